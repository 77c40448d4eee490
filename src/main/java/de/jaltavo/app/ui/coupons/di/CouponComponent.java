/*
 * Dagger subcomponent in the coupon activity scope; it injects the coupon list fragment and the
 * coupon filter activity with their dependencies.
 */
package de.jaltavo.app.ui.coupons.di;

import dagger.Subcomponent;

import de.jaltavo.app.ui.couponfilter.CouponFilterActivity;
import de.jaltavo.app.ui.coupons.list.CouponsFragment;

@CouponActivityScope
@Subcomponent
public interface CouponComponent {
    void injectCouponsFragment(CouponsFragment couponsFragment);

    void injectCouponFilterActivity(CouponFilterActivity couponFilterActivity);
}
