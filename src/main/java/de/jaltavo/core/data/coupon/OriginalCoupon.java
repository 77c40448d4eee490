/*
 * Database row holding one coupon's server JSON under its coupon ID, so CouponManager can rebuild
 * a Coupon from it after activation.
 */
package de.jaltavo.core.data.coupon;

import nl.qbusict.cupboard.annotation.Column;

@SuppressWarnings("unused")
public class OriginalCoupon {
    private Long _id;


    @Column("coupon_id")
    private String mCouponID;

    @Column("coupon_data")
    private String mData;

    public String getCouponID() {
        return mCouponID;
    }

    public void setCouponID(String couponID) {
        mCouponID = couponID;
    }

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        this.mData = data;
    }
}
