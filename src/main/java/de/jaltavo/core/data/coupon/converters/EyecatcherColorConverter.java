/*
 * Maps a coupon to an eyecatcher color code, 5 or 2, from its branchSpecific flag and its
 * validated display classification.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class EyecatcherColorConverter extends AbstractFieldConverter {

    public EyecatcherColorConverter(Context context) {
        super(context);
    }

    @Override
    public Object convert(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return getEyecatcherColor(type, item);
    }

    public Integer getEyecatcherColor(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        // Example: classification 3 with branchSpecific 1 gives 5; classification 1 with
        // branchSpecific 1, or any classification with branchSpecific 0, gives 2.
        final int eyecatcher = ((AbstractConverterUtil) util).validateCouponDisplayClassification(item.coupon);
        // branch specific coupons get their own color unless the display classification is 1
        if (eyecatcher != 1 && item.coupon.branchSpecific == 1) {
            return 5;
        }
        return 2;
    }
}
