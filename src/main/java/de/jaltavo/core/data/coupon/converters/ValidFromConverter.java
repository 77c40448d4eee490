/*
 * Returns the coupon's raw validity start as a Long, read straight from
 * item.coupon.validity.validFrom; the classified case is ignored, and coupon and validity must be
 * non-null.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class ValidFromConverter extends AbstractFieldConverter {

    public ValidFromConverter(Context context) {
        super(context);
    }

    @Override
    public Object convert(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return getValidFrom(type, item);
    }

    public Long getValidFrom(CouponClassifier.Case classifiedCase, GetCouponsResponse.CouponListItem couponListItem) {
        return couponListItem.coupon.validity.validFrom;
    }
}
