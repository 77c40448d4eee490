/*
 * Picks a coupon's landing page URL from its raw server fields, trying two rules in order and
 * otherwise returning an empty string.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class LandingpageUrlConverter extends AbstractFieldConverter {

    public LandingpageUrlConverter(Context context) {
        super(context);
    }

    @Override
    public Object convert(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return getLandingpageUrl(type, item);
    }

    public String getLandingpageUrl(CouponClassifier.Case classifiedCase, GetCouponsResponse.CouponListItem couponListItem) {

        // The first rule needs display classification 1, 3 or 4, acceptance type 1 or 3,
        // couponStatus 2 and a text item under key 13. It reads the raw fields, not the validate
        // methods. Example: classification 3, acceptance 1 and status 2 with key 13 present give
        // text 13.
        if ((couponListItem.coupon.couponDisplayClassification == 1 ||
                couponListItem.coupon.couponDisplayClassification == 3 ||
                couponListItem.coupon.couponDisplayClassification == 4) &&
                (couponListItem.coupon.acceptanceType == 1 ||
                        couponListItem.coupon.acceptanceType == 3) &&
                couponListItem.coupon.couponStatus == 2 &&
                ((AbstractConverterUtil) util).hasTextItem(couponListItem.coupon, 13)
                ) {
            return ((AbstractConverterUtil) util).getTextValue(couponListItem.coupon, 13);
        }


        // Failing that, classification 3 or 4 alone yields text 22, so the same coupon with status
        // 1 gets text 22, while classification 1 gets the empty string.
        if (couponListItem.coupon.couponDisplayClassification == 3 ||
                couponListItem.coupon.couponDisplayClassification == 4) {
            return ((AbstractConverterUtil) util).getTextValue(couponListItem.coupon, 22);
        }


        return "";
    }
}
