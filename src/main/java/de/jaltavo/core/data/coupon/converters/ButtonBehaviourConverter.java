/*
 * Produces a button's behaviour text from the coupon's content set, but only for acceptance types
 * 2 and 3; other acceptance types give null.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;
import android.support.annotation.Nullable;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class ButtonBehaviourConverter extends AbstractFieldConverter {

    public ButtonBehaviourConverter(final Context context) {
        super(context);
    }

    @Override
    @Nullable
    public Object convert(final CouponClassifier.Case aCase, final GetCouponsResponse.CouponListItem coupon) {
        return getButtonBehaviour(aCase, coupon);
    }

    @Nullable
    public String getButtonBehaviour(final CouponClassifier.Case aCase, final GetCouponsResponse.CouponListItem coupon) {

        // CASE_1 is first reclassified as active and the method reruns with that case; the
        // acceptance-type check itself does not depend on the case.
        if (aCase.equals(CouponClassifier.Case.CASE_1)) {
            return getButtonBehaviour(util.classifyAsActive(coupon), coupon);
        } else {
            if (coupon.coupon.acceptanceType == 2 ||
                    coupon.coupon.acceptanceType == 3) {
                return getBehaviourText(coupon);
            } else {
                return null;
            }
        }
    }


    private String getBehaviourText(GetCouponsResponse.CouponListItem coupon) {
        String result = util.getTextValue(coupon.coupon, 13);
        final String buttonActive = util.getTextValue(coupon.coupon, 16);
        final String buttonInactive = util.getTextValue(coupon.coupon, 17);
        // Fallback order is key 13, then 16, then 17: with 13 and 16 blank and 17 holding text,
        // that text is returned; all three blank gives an empty string, never null.
        if (StringUtils.isBlank(result)) {
            result = !StringUtils.isBlank(buttonActive) ? buttonActive : (!StringUtils.isBlank(buttonInactive) ? buttonInactive : "");
        }
        return result;
    }
}
