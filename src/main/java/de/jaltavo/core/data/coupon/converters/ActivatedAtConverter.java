/*
 * Derives a coupon's activation time from its status history, ignoring the classification case.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

import org.joda.time.DateTime;

public class ActivatedAtConverter extends AbstractFieldConverter {

    public ActivatedAtConverter(final Context context) {
        super(context);
    }

    @Override
    public Object convert(final CouponClassifier.Case aCase, final GetCouponsResponse.CouponListItem coupon) {
        return getActivatedAt(aCase, coupon);
    }

    public DateTime getActivatedAt(final CouponClassifier.Case aCase, final GetCouponsResponse.CouponListItem coupon) {
        if (coupon.couponStatusHistoryItem != null) {
            // Walks the history in list order and returns the date of the first entry with status
            // 2, so a later repeat is ignored; an empty list, no status 2 or no list at all gives
            // null.
            for (final GetCouponsResponse.StatusHistoryItem statusHistoryItem : coupon.couponStatusHistoryItem) {
                if (statusHistoryItem.couponStatus == 2) {
                    return statusHistoryItem.statusDate;
                }
            }
            return null;
        } else {
            return null;
        }
    }

}
