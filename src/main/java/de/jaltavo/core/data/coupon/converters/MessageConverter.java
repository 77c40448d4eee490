/*
 * Returns the coupon's message as the text value stored under key 5, read via
 * AbstractConverterUtil.getTextValue; convert forwards to getMessage, which ignores the classified
 * case.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class MessageConverter extends AbstractFieldConverter {

    public MessageConverter(Context context) {
        super(context);
    }

    @Override
    public Object convert(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return getMessage(type, item);
    }

    public String getMessage(CouponClassifier.Case classifiedCase, GetCouponsResponse.CouponListItem couponListItem) {
        return ((AbstractConverterUtil) util).getTextValue(couponListItem.coupon, 5);
    }
}
