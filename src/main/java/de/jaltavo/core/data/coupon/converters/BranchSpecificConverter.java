/*
 * Passes the server coupon's branchSpecific value through unchanged as the converted field.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class BranchSpecificConverter extends AbstractFieldConverter {

    public BranchSpecificConverter(final Context context) {
        super(context);
    }

    @Override
    public Object convert(final CouponClassifier.Case aCase, final GetCouponsResponse.CouponListItem coupon) {
        return getBranchSpecific(aCase, coupon);
    }

    public Integer getBranchSpecific(final CouponClassifier.Case aCase, final GetCouponsResponse.CouponListItem coupon) {

        // No mapping or range check is applied here, unlike the acceptance type; the
        // classification case is ignored.
        return coupon.coupon.branchSpecific;
    }
}
