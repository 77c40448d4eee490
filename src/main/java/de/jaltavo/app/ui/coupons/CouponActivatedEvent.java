/*
 * Wraps a single activated coupon so that it can be passed around as an event object.
 */
package de.jaltavo.app.ui.coupons;

import de.jaltavo.core.data.coupon.Coupon;

public class CouponActivatedEvent {

    private Coupon mCoupon;

    public CouponActivatedEvent(Coupon coupon) {
        mCoupon = coupon;
    }

    public Coupon getCoupon() {
        return mCoupon;
    }

}
