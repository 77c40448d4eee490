/*
 * Chooses a coupon's title from its classified case, using helpers inherited from
 * AbstractTitleConverter. CASE_1 delegates to getTitleByClassification. CASE_2 to CASE_14 and
 * CASE_16 to CASE_23 both format the coupon's incentivations. CASE_15 yields an empty string and
 * UNKNOWN the literal text UNKNOWN.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class TitleConverter extends AbstractTitleConverter {

    public TitleConverter(Context context) {
        super(context);
    }

    @Override
    public Object convert(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return getTitle(type, item);
    }

    @Override
    public String getTitle(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {

        String title;
        // A null type throws NullPointerException at the switch. default catches only enum
        // constants not listed, so a new CouponClassifier.Case without a branch here makes
        // getTitle throw.
        switch (type) {
            case CASE_1:
                title = getTitleByClassification(item);
                break;
            case CASE_2:
            case CASE_3:
            case CASE_4:
            case CASE_5:
            case CASE_6:
            case CASE_7:
            case CASE_8:
            case CASE_9:
            case CASE_10:
            case CASE_11:
            case CASE_12:
            case CASE_13:
            case CASE_14:
                title = formatIncentive(item.coupon.incentivations);
                break;
            case CASE_15:
                title = "";
                break;
            case CASE_16:
            case CASE_17:
            case CASE_18:
            case CASE_19:
            case CASE_20:
            case CASE_21:
            case CASE_22:
            case CASE_23:
                title = formatIncentive(item.coupon.incentivations);
                break;
            case UNKNOWN:
                title = "UNKNOWN";
                break;
            default:
                throw new IllegalStateException("should not be reached");
        }
        return title;

    }
}
