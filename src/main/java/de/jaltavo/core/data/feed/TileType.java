/*
 * Maps the type strings that tiles carry onto known tile kinds, each with a flag read by
 * shouldShow(). Some strings are literals and the rest are taken from AddonType or TeaserType
 * values. Any string that matches no constant becomes UNKNOWN.
 */
package de.jaltavo.core.data.feed;

import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.addon.AddonType;
import de.jaltavo.core.data.teaser.TeaserType;

public enum TileType {
    ACCOUNT_OVERVIEW("point_balance_variation", false),
    AD("adtile", false),
    ADDON_GEO(AddonType.GEO.getValue(), false),
    ADDON_BLUETOOTH(AddonType.BLUETOOTH.getValue(), false),
    ADDON_PUSH(AddonType.PUSH.getValue(), false),
    ADDON_RATING("app_rating", false),
    CAMPAIGN(TeaserType.CAMPAIGN.getValue(), true),
    COUPONS("coupon_fan", true),
    GENERIC(TeaserType.GENERIC.getValue(), true),
    LCM(TeaserType.LCM.getValue(), true),
    ONLINE_SHOPPING(TeaserType.ONLINE_SHOPPING.getValue(), true),
    PAY(TeaserType.PAY.getValue(), true),
    PAY_HINT("pay_hint", false),
    REWARDS(TeaserType.REWARDS.getValue(), true),
    REWARDS_SPECIAL("reward_teaser_special", false),
    PERMISSION("newsletter", false),
    PERMISSION_PROFILING_CONSENT("profiling_consent", false),
    UNKNOWN("", false),
    ;

    private final String mTileType;
    private final boolean mShouldShow;

    TileType(String type, boolean shouldShow) {
        mTileType = type;
        mShouldShow = shouldShow;
    }

    /**
     * Null or blank input returns UNKNOWN at once, so UNKNOWN's own empty string is never reached
     * in the loop. Otherwise the match is exact and case-sensitive in declaration order, so if two
     * constants share a string the earlier one wins. For example, "adtile" gives AD, while
     * "AdTile" gives UNKNOWN.
     */
    public static TileType fromValue(String type) {
        if (StringUtils.isBlank(type)) {
            return UNKNOWN;
        }
        for (TileType tileType : values()) {
            if (tileType.mTileType.equals(type)) {
                return tileType;
            }
        }
        return UNKNOWN;
    }

    public String getTileType() {
        return mTileType;
    }

    public boolean shouldShow() {
        return mShouldShow;
    }
}
