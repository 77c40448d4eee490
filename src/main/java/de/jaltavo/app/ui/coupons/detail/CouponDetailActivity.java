/*
 * Supplies an OfferDetailFragment for the coupon id as BaseCouponDetailActivity's content.
 */
package de.jaltavo.app.ui.coupons.detail;

import android.support.v4.app.Fragment;

public class CouponDetailActivity extends BaseCouponDetailActivity {

    @Override
    protected Fragment createFragment(String couponId) {
        return OfferDetailFragment.newInstance(couponId);
    }
}
