/*
 * Maps a coupon's acceptance type to an overlay mode and to the string resource that the overlay
 * formats with a partner name.
 */
package de.jaltavo.app.ui.coupons.overlay;

import android.support.annotation.StringRes;

import de.jaltavo.app.R;
import de.jaltavo.core.data.coupon.Coupon;

public enum ActivationOverlayStatus {

    OFFLINE(1, R.string.coupons_flipside_offline_label),
    ONLINE(2, R.string.coupons_flipside_jts_btn),
    BOTH(3, R.string.coupons_flipside_both_label),
    /**
     * UNDEFINED carries -1 for both values, so its text resource is not a valid id;
     * ActivationOverlay hides itself for this status instead.
     */
    UNDEFINED(-1, -1);

    ActivationOverlayStatus(final int acceptanceType, final int textResId) {
        mAcceptanceType = acceptanceType;
        mTextResId = textResId;
    }

    private final int mAcceptanceType;
    @StringRes
    private final int mTextResId;

    public int getAcceptanceType() {
        return mAcceptanceType;
    }

    public int getTextResId() {
        return mTextResId;
    }

    /**
     * A linear search over the constants: type 2 returns ONLINE, while a null coupon, a null type
     * or an unmatched value such as 5 returns UNDEFINED.
     */
    public static ActivationOverlayStatus fromValue(final Coupon coupon) {
        if (coupon == null || coupon.getAcceptanceType() == null) {
            return ActivationOverlayStatus.UNDEFINED;
        }

        for (ActivationOverlayStatus status : values()) {
            if (status.getAcceptanceType() == coupon.getAcceptanceType()) {
                return status;
            }
        }
        return ActivationOverlayStatus.UNDEFINED;
    }
}
