/*
 * Builds a coupon's title string from its classification case: most cases format the coupon's
 * first incentive through a string resource picked by incentive type, cases 16 to 21 prefer the
 * coupon's own text under key 5, CASE_15 gives an empty title and CASE_1 is reclassified as active
 * and resolved again. The static SparseIntArray maps incentive types 1 to 6 to string resources
 * and is filled once when the class loads.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.OfferIncentiveInformationType;
import de.jaltavo.core.common.internal.util.Guards;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

import java.util.List;

/**
 * baseclass for creating title string associated with a coupon
 */
public abstract class AbstractTitleConverter extends AbstractFieldConverter {

    /**
     * SparseIntArray.get returns 0 for a missing key, which is why formatIncentive treats a 0
     * result as an unknown incentive type.
     */
    private static final SparseIntArray incentiveTitleResIds = new SparseIntArray();

    static {
        incentiveTitleResIds.put(1, R.string.coupons_incentivetype_fixed);
        incentiveTitleResIds.put(2, R.string.coupons_incentivetype_multiplier);
        incentiveTitleResIds.put(3, R.string.coupons_incentivetype_loyalty_discount);
        incentiveTitleResIds.put(4, R.string.coupons_incentivetype_percentage_discount);
        incentiveTitleResIds.put(5, R.string.coupons_incentivetype_value_discount);
        incentiveTitleResIds.put(6, R.string.coupons_incentivetype_item_discount);
    }

    protected AbstractTitleConverter(final Context context) {
        super(context);
    }

    @Override
    public Object convert(final CouponClassifier.Case aCase, final GetCouponsResponse.CouponListItem item) {
        return getTitle(aCase, item);
    }

    public String getTitle(final CouponClassifier.Case aCase, GetCouponsResponse.CouponListItem item) {
        String result;

        // Looked up on every call although only cases 16 to 21 use it; a missing key 5 gives an
        // empty string, which counts as blank.
        final String textValue2 = util.getTextValue(item.coupon, 5);

        switch (aCase) {
            case CASE_1:
                // Reclassifies the item as active and runs getTitle again with that case.
                result = getTitleByClassification(item);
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
                result = formatIncentive(item.coupon.incentivations);
                break;
            case CASE_15:
                result = "";
                break;
            case CASE_16:
            case CASE_17:
            case CASE_18:
            case CASE_19:
            case CASE_20:
            case CASE_21:
                // The key 5 text wins when it is not blank; otherwise the incentive is formatted
                // as for cases 2 to 14.
                if (StringUtils.isBlank(textValue2)) {
                    result = formatIncentive(item.coupon.incentivations);
                } else {
                    result = textValue2;
                }
                break;
            case CASE_22:
            case CASE_23:
                result = formatIncentive(item.coupon.incentivations);
                break;
            case UNKNOWN:
                result = "UNKNOWN";
                break;
            // Reached only by enum values not listed above.
            default:
                throw new IllegalStateException("should not be reached");

        }
        return result;
    }

    protected String formatIncentive(@NonNull final List<GetCouponsResponse.Incentivations> incentivations) {
        // Only the first incentivation and its first incentive information are used; further
        // entries never affect the title.
        Guards.checkArgument(incentivations.size() >= 1 && incentivations.get(0).incentiveInformation != null && incentivations.get(0).incentiveInformation.size() >= 1,
                "invalid incentivation data");

        Guards.requireNonNull(incentivations, "incentivations is null");

        final OfferIncentiveInformationType offerIncentiveInformationType = incentivations.get(0).incentiveInformation.get(0);

        final int incentiveTitleResId = incentiveTitleResIds.get(offerIncentiveInformationType.incentiveType);
        Guards.checkArgument(incentiveTitleResId > 0, "unknown incentive type " + offerIncentiveInformationType.incentiveType);
        // Types 1 and 5 get StringUtils.groupDigits, the others plain String.valueOf; either way
        // longValue drops any fraction, so 12.9 becomes 12.
        final boolean groupDigits = 1 == offerIncentiveInformationType.incentiveType ||
                5 == offerIncentiveInformationType.incentiveType;
        final String value = groupDigits ?
                StringUtils.groupDigits(offerIncentiveInformationType.incentiveValue.longValue()) :
                String.valueOf(offerIncentiveInformationType.incentiveValue.longValue());

        // The chosen resource receives value as its format argument.
        return getContext().getString(incentiveTitleResId, value);
    }


    /**
     * determine the title for the given coupon
     *
     * @param item which is to convert
     * @return the title
     */
    protected String getTitleByClassification(GetCouponsResponse.CouponListItem item) {
        // Convert as if the coupon were active
        CouponClassifier.Case aCase = util.classifyAsActive(item);
        return getTitle(aCase, item);
    }
}
