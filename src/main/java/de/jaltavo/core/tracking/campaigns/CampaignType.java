/*
 * Campaign types whose lowercase names ("incid", "excid", "nlcid") serve as query parameter names
 * and as stored type text.
 */
package de.jaltavo.core.tracking.campaigns;

/**
 * contains all possible campaignTypes.
 *
 */
public enum CampaignType {
    INCID, EXCID, NLCID;

    /**
     * Returns null when nothing matches, including for null input.
     */
    public static CampaignType valueOfCaseInsensitiv(String string) {
        for (CampaignType eachValue : values()) {
            if (eachValue.toString().equalsIgnoreCase(string)) {
                return eachValue;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return super.toString().toLowerCase();
    }
}
