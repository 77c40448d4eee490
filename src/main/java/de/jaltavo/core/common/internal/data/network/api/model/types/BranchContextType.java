/*
 * Three short names that together select a branch; all are strings and start null.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Identifies a branch of a partner.
 */
public class BranchContextType {
    public String partnerShortName;
    public String branchShortName;
    public String businessUnitShortName;
}
