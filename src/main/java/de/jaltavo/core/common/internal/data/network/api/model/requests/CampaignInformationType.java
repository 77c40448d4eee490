/*
 * Internal and external campaign codes, both plain strings.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

/**
 * Campaign codes passed with a shopping context.
 */
public class CampaignInformationType {
    public String internalCampaignCode;
    public String externalCampaignCode;
}
