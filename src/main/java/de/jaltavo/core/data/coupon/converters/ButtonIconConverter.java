/*
 * Turns a classification case into a numeric button icon code, with the same case grouping as
 * ButtonColorConverter but its own codes: 100, 41, 101, 20 and 51 for the fixed cases. CASE_1 is
 * resolved again after classifyAsActive, and cases 16, 17, 19, 22 and 23 after
 * classifyIgnoringUsage.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class ButtonIconConverter extends AbstractFieldConverter {

    public ButtonIconConverter(final Context context) {
        super(context);
    }

    @Override
    public Object convert(final CouponClassifier.Case aCase, final GetCouponsResponse.CouponListItem item) {
        return getButtonIcon(aCase, item);
    }

    public Integer getButtonIcon(final CouponClassifier.Case aCase, final GetCouponsResponse.CouponListItem coupon)  {

        switch (aCase) {
            case CASE_1:
                // If classifyAsActive yields CASE_9, the recursive call returns 20 for this CASE_1
                // coupon.
                return getIconForClassification(coupon);
            case CASE_2:
                return 100;
            case CASE_3:
            case CASE_4:
            case CASE_5:
            case CASE_6:
                return 41;
            case CASE_7:
            case CASE_8:
            case CASE_10:
            case CASE_13:
            case CASE_14:
            case CASE_15:
            case CASE_18:
            case CASE_20:
            case CASE_21:
                return 101;
            case CASE_9:
                return 20;
            case CASE_11:
            case CASE_12:
                return 51;
            // Cases 16, 17, 19, 22 and 23 take the same path; classifyIgnoringUsage has already
            // restored the item's fields when the recursive call runs.
            case CASE_16:
            case CASE_17:
                return getIconForUsage(coupon);
            case CASE_19:
                return getIconForUsage(coupon);
            case CASE_22:
            case CASE_23:
                return getIconForUsage(coupon);
            // UNKNOWN and unlisted cases share the CASE_2 icon code 100.
            default:
                return 100;
        }
    }

    private Integer getIconForClassification(GetCouponsResponse.CouponListItem coupon) {
        CouponClassifier.Case aCase = util.classifyAsActive(coupon);
        return getButtonIcon(aCase, coupon);
    }

    private Integer getIconForUsage(GetCouponsResponse.CouponListItem coupon) {
        CouponClassifier.Case aCase = util.classifyIgnoringUsage(coupon);
        return getButtonIcon(aCase, coupon);
    }
}
