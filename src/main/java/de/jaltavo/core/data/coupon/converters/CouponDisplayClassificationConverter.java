/*
 * Exposes the coupon's display classification as util.validateCouponDisplayClassification computes
 * it, not as the raw couponDisplayClassification field; convert forwards to
 * getDisplayClassification, which ignores the case. util is cast to AbstractConverterUtil, so it
 * must hold that type.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class CouponDisplayClassificationConverter extends AbstractFieldConverter {

    public CouponDisplayClassificationConverter(Context context) {
        super(context);
    }

    @Override
    public Object convert(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return getDisplayClassification(type, item);
    }

    public Integer getDisplayClassification(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return ((AbstractConverterUtil) util).validateCouponDisplayClassification(item.coupon);
    }
}
