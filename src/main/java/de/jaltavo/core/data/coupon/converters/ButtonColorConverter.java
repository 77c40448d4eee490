/*
 * Turns a classification case into a numeric button color code. Most cases map straight to a fixed
 * code; CASE_1 is reclassified as active, and cases 16, 17, 19, 22 and 23 are reclassified
 * ignoring usage, each then resolved again through the same switch.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class ButtonColorConverter extends AbstractFieldConverter {

    public ButtonColorConverter(final Context context) {
        super(context);
    }

    @Override
    public Object convert(final CouponClassifier.Case aCase, final GetCouponsResponse.CouponListItem coupon) {
        return getButtonColor(aCase, coupon);
    }

    public Integer getButtonColor(final CouponClassifier.Case aCase, final GetCouponsResponse.CouponListItem coupon) {

        switch (aCase) {
            case CASE_1:
                // Resolving can take two reclassifications: a usage case whose ignoring-usage
                // result is CASE_1 goes on through classifyAsActive before the final code is
                // chosen.
                return getColorForClassification(coupon);
            case CASE_2:
                return 5;
            case CASE_3:
            case CASE_4:
            case CASE_5:
            case CASE_6:
                return 6;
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
                return 4;
            case CASE_11:
            case CASE_12:
                return 7;

            // All three usage groups take the same path; classifyIgnoringUsage temporarily forces
            // display classification 1, and usage condition 1 unless it is 2.
            case CASE_16:
            case CASE_17:
                return getColorForUsage(coupon);
            case CASE_19:
                return getColorForUsage(coupon);
            case CASE_22:
            case CASE_23:
                return getColorForUsage(coupon);
            // Covers UNKNOWN and any case not listed, giving 100.
            default:
                return 100;
        }
    }

    private Integer getColorForClassification(GetCouponsResponse.CouponListItem coupon) {
        CouponClassifier.Case aCase = util.classifyAsActive(coupon);
        return getButtonColor(aCase, coupon);
    }

    private Integer getColorForUsage(GetCouponsResponse.CouponListItem coupon) {
        CouponClassifier.Case aCase = util.classifyIgnoringUsage(coupon);
        return getButtonColor(aCase, coupon);
    }
}
