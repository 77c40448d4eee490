/*
 * Passes through the coupon's raw couponViewStatus as an Integer; unlike CouponStatusConverter, no
 * validate method of util is involved, and the classified case is ignored.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class ViewStatusConverter extends AbstractFieldConverter {

    public ViewStatusConverter(Context context) {
        super(context);
    }

    @Override
    public Object convert(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return getViewStatus(type, item);
    }

    public Integer getViewStatus(CouponClassifier.Case classifiedCase, GetCouponsResponse.CouponListItem couponListItem) {
        return couponListItem.coupon.couponViewStatus;
    }
}
