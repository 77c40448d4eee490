package de.jaltavo.core.data.teaser;

/**
 * Teaser types passed as request parameter when loading teasers.
 */
public enum TeaserTypeListItem {
    TEASER_ONLINE_SHOPPING, TEASER_REWARDS, TEASER_GENERIC;

    static {
        // Each constant gets its short name here, so getShortName returns non-null for all three.
        TEASER_ONLINE_SHOPPING.shortName = "OnlineShopping";
        TEASER_REWARDS.shortName = "Rewards";
        TEASER_GENERIC.shortName = "Generic";
    }

    private String shortName;

    public String getShortName() {
        return shortName;
    }
}
