/*
 * Converts a coupon's acceptance type into a whitelisted code and maps that code to a string
 * resource; the classification case plays no part.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class AcceptanceTypeConverter extends AbstractFieldConverter {

    public AcceptanceTypeConverter(final Context context) {
        super(context);
    }

    @Override
    public Object convert(final CouponClassifier.Case aCase, final GetCouponsResponse.CouponListItem coupon) {
        return getAcceptanceType(aCase, coupon);
    }

    /**
     * Values 1, 2 and 3 pass through unchanged; anything else, such as 0 or 7, becomes 0.
     */
    public Integer getAcceptanceType(final CouponClassifier.Case aCase, final GetCouponsResponse.CouponListItem coupon) {

        switch (coupon.coupon.acceptanceType) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Static, so it needs no instance; 0 and any other value outside 1 to 3 fall out of the switch
     * and give 0.
     */
    public static int getAcceptanceTypeStringRes(final int acceptanceType) {
        //@formatter:off
        switch (acceptanceType) {
            case 1 : return R.string.adb_offline;
            case 2 : return R.string.adb_online;
            case 3 : return R.string.adb_both;
        }
        //@formatter:on
        return 0;
    }
}
