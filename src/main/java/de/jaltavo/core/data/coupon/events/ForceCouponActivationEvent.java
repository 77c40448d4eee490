/*
 * Carries one Coupon in a final field and returns it unchanged from getCoupon.
 */
package de.jaltavo.core.data.coupon.events;

import de.jaltavo.core.data.coupon.Coupon;

public class ForceCouponActivationEvent {

    private final Coupon mCoupon;

    public ForceCouponActivationEvent(Coupon pCoupon) {
        mCoupon = pCoupon;
    }

    public final Coupon getCoupon() {
        return mCoupon;
    }
}
