/*
 * Combines the user context's short name with a partner display context into one filter.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Selects the teasers of a user context.
 */
public class TeaserFilter {
    public String userContextShortName;
    /**
     * Optional; limits the teasers to one partner.
     */
    public PartnerDisplayContextType partner;
}
