/*
 * Passes the coupon's couponID string through unchanged; convert forwards to getCouponId, which
 * ignores the classified case and reads item.coupon directly, so the item must carry a non-null
 * coupon.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class CouponIdConverter extends AbstractFieldConverter {

    public CouponIdConverter(Context context) {
        super(context);
    }

    @Override
    public Object convert(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return getCouponId(type, item);
    }

    public String getCouponId(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return item.coupon.couponID;
    }
}
