/*
 * Returns the content-set image URL under key 19, or an empty string when the display
 * classification is 1.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class BigCouponImageIdConverter extends AbstractFieldConverter {

    public BigCouponImageIdConverter(final Context context) {
        super(context);
    }

    @Override
    public Object convert(final CouponClassifier.Case aCase, final GetCouponsResponse.CouponListItem coupon) {
        return getImageId(aCase, coupon);
    }

    public String getImageId(final CouponClassifier.Case aCase, final GetCouponsResponse.CouponListItem coupon) {
        // Validation runs first, so a display classification outside 1 to 4 fails before any
        // lookup; a missing key 19 also yields an empty string.
        return util.validateCouponDisplayClassification(coupon.coupon) != 1 ? util.getImageUrl(coupon.coupon,
                19) :
                "";
    }
}
