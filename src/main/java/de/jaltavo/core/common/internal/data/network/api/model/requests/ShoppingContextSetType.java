/*
 * Nests a PartnerShortnameType, a category, a tracking reference and campaign information;
 * CampaignInformationType is not imported and so resolves from this requests package.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

/**
 * Shopping context to be created for a partner.
 */
public class ShoppingContextSetType {
    public PartnerShortnameType partner;
    /**
     * Fixed to "android" by the request generator.
     */
    public String category;
    public String trackingReference;
    public CampaignInformationType campaignInformation;
}
