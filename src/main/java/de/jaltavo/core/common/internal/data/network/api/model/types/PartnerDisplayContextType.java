/*
 * Pairs short and display names for a partner and its branch; TeaserFilter holds one to limit
 * teasers.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Names of a partner and, where known, of its branch.
 */
public class PartnerDisplayContextType {
    public String partnerShortName;
    public String partnerDisplayName;
    public String branchShortName;
    public String branchDisplayName;
}
