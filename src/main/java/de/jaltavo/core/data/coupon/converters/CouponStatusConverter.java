package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class CouponStatusConverter extends AbstractFieldConverter {


    public CouponStatusConverter(Context context) {
        super(context);
    }

    @Override
    public Object convert(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return getStatus(type, item);
    }

    /**
     * The status is whatever validateCouponStatus yields. ButtonTextConverter compares that same value
     * with 2 to choose a text key.
     */
    public Integer getStatus(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return util.validateCouponStatus(item.coupon);
    }
}
