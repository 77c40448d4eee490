/*
 * Supplies a coupon's usage-condition value. convert forwards to getUsage, which delegates to
 * util.validateCouponUsageCondition and returns the Integer as Object. Unlike the getters that
 * cast util to AbstractConverterUtil, this one calls util through its declared type.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class CouponUsageConverter extends AbstractFieldConverter {

    public CouponUsageConverter(Context context) {
        super(context);
    }

    @Override
    public Object convert(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return getUsage(type, item);
    }

    /**
     * The usage value is whatever validateCouponUsageCondition yields for the coupon; type is ignored.
     */
    public Integer getUsage(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return util.validateCouponUsageCondition(item.coupon);
    }
}
