/*
 * Maps teaser type strings to enum constants, with UNKNOWN as the fallback for any blank or
 * unmatched value.
 */
package de.jaltavo.core.data.teaser;

import de.jaltavo.core.common.internal.util.StringUtils;

public enum TeaserType {
    CAMPAIGN("campaign_teaser"),
    GENERIC("generic_teaser"),
    LCM("lcm_teaser"),
    ONLINE_SHOPPING("online_shopping_teaser"),
    PAY("pay_teaser"),
    REWARDS("reward_teaser"),
    UNKNOWN("");

    private final String mTeaserType;
    
    TeaserType(String value) {
        this.mTeaserType = value;
    }

    /**
     * Blank input skips the scan, so UNKNOWN's empty value is never matched; matching is exact and
     * case-sensitive, e.g. "pay_teaser" gives PAY but "Pay_teaser" gives UNKNOWN.
     */
    public static TeaserType fromValue(String value) {
        if (!StringUtils.isBlank(value)) {
            for (TeaserType tileType : TeaserType.values()) {
                if (tileType.mTeaserType.equals(value)) {
                    return tileType;
                }
            }
        }

        return UNKNOWN;
    }
    
    public String getValue() {
        return mTeaserType;
    }
}
