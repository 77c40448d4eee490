/*
 * Chooses the button label for a coupon list item from the case the classifier assigned it.
 * convert forwards to getButtonText, which maps each case to a string resource, a formatted start
 * time, a server text value or a fixed string. Two paths re-enter getButtonText. CASE_1 does so
 * after reclassifying through util.classifyAsActive. CASE_16 to CASE_23 do so when the server text
 * is blank, after util.classifyIgnoringUsage. The call therefore ends only if those classifiers
 * return a case that does not lead back into the same branch.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class ButtonTextConverter extends AbstractFieldConverter {
    public ButtonTextConverter(Context context) {
        super(context);
    }

    @Override
    public Object convert(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return getButtonText(type, item);
    }

    /**
     * Switching on a null type throws NullPointerException before any case is tried; the default
     * branch fires only for enum constants not listed here.
     */
    public String getButtonText(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        String buttonText;
        switch (type) {
            case CASE_1:
                // Reclassifies and recurses; classifyAsActive must not yield CASE_1 again, or the
                // call never returns.
                buttonText = getDefaultButtonText(item);
                break;
            case CASE_2:
                buttonText = formatValidity(item.coupon);
                break;
            case CASE_3:
                buttonText = string(R.string.coupons_btn_offline_published);
                break;
            case CASE_4:
            case CASE_5:
            case CASE_6:
            case CASE_7:
            case CASE_8:
                buttonText = string(R.string.coupons_btn_online_published);
                break;
            case CASE_9:
                buttonText = string(R.string.coupons_btn_offline_activated);
                break;
            case CASE_10:
                buttonText = string(R.string.coupons_btn_offline_activated_registeratpos);
                break;
            case CASE_11:
                buttonText = string(R.string.coupons_btn_online_activated_url);
                break;
            case CASE_12:
                buttonText = string(R.string.coupons_btn_online_activated_telnumber);
                break;
            case CASE_13:
                buttonText = string(R.string.coupons_btn_online_activated_email);
                break;
            case CASE_14:
                buttonText = string(R.string.coupons_btn_online_activated_nourl);
                break;
            case CASE_15:
                buttonText = "";
                break;
            case CASE_16:
            case CASE_17:
            case CASE_18:
            case CASE_19:
            case CASE_20:
            case CASE_21:
            case CASE_22:
            case CASE_23:
                // The value from validateCouponStatus picks which text key is tried: 24 when it equals
                // 2, otherwise 23.
                if (util.validateCouponStatus(item.coupon) == 2) {
                    buttonText = getTextOrDefault(item, 24);
                } else {
                    buttonText = getTextOrDefault(item, 23);
                }
                break;
            case UNKNOWN:
                buttonText = "UNKNOWN";
                break;
            default:
                throw new IllegalStateException("should not be reached");
        }
        return buttonText;
    }

    private String formatValidity(GetCouponsResponse.CouponType coupon) {
        // Reads the raw validFrom of the coupon's validity, so validity must be non-null;
        // util.getActivationTime does the formatting.
        return util.getActivationTime(getContext(), coupon.validity.validFrom);
    }

    private String getDefaultButtonText(final GetCouponsResponse.CouponListItem item) {
        CouponClassifier.Case type = util.classifyAsActive(item);
        return getButtonText(type, item);
    }

    private String getTextOrDefault(GetCouponsResponse.CouponListItem item, int field) {
        // Reads the text stored under the given key. A blank result, for example when key 24 is
        // absent, falls back to the label of the case classifyIgnoringUsage returns; that case
        // must not again be one of CASE_16 to CASE_23 with blank text.
        String textValue = ((AbstractConverterUtil) util).getTextValue(item.coupon, field);
        if (StringUtils.isBlank(textValue)) {
            CouponClassifier.Case type = util.classifyIgnoringUsage(item);
            textValue = getButtonText(type, item);
        }
        return textValue;
    }
}
