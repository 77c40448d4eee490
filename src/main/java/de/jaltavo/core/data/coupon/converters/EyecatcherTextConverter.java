/*
 * Yields the limited-stores label for branch-specific coupons and an empty string otherwise;
 * convert forwards to getEyecatcherText, which ignores the classified case.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class EyecatcherTextConverter extends AbstractFieldConverter {

    public EyecatcherTextConverter(Context context) {
        super(context);
    }

    @Override
    public Object convert(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return getEyecatcherText(type, item);
    }

    public String getEyecatcherText(CouponClassifier.Case classifiedCase, GetCouponsResponse.CouponListItem couponListItem) {
        // Only the exact value 1 selects the label; 0 or any other value yields the empty string.
        if (couponListItem.coupon.branchSpecific == 1) {
            return getContext().getString(R.string.offer_label_limited_stores);
        } else {
            return "";
        }
    }
}
