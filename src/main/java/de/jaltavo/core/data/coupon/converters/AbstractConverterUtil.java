/*
 * Shared helpers that turn coupon data into display values: relative activation and validity texts
 * built from Joda-Time values and Android string resources, numeric button and eyecatcher codes
 * mapped to resource ids, and key lookups in a server coupon's content set. Status, usage
 * condition and display classification are range-checked through Guards. The two classify methods
 * run CouponClassifier.classify on the caller's item with some coupon fields overwritten, then
 * write the saved values back.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.ContentSetType;
import de.jaltavo.core.common.internal.util.Guards;
import de.jaltavo.core.common.internal.util.TimeConvertUtils;
import de.jaltavo.core.data.coupon.Coupon;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Duration;

/**
 * Holds no fields, so one instance can serve all callers; the only mutation done here is to the
 * item passed into the classify methods.
 */
abstract class AbstractConverterUtil {

    AbstractConverterUtil() {
    }

    /**
     * activationDate is epoch milliseconds read in the default time zone; whole calendar days pick
     * the in-days, tomorrow or same-day branch, and only the same-day branch looks at the exact
     * time gap.
     */
    public String formatActivationTime(final Context context, final long activationDate) {
        String result;

        final DateTime now = DateTime.now();
        final DateTime activationDateTime = new DateTime(activationDate);

        // Cutting both instants to midnight makes the difference count calendar days: now 23:30
        // and activation 00:30 the next day give 1, tomorrow, although they are only an hour
        // apart.
        final DateTime nowNoTime = now.withTimeAtStartOfDay();
        final DateTime activationDateTimeNoTime = activationDateTime.withTimeAtStartOfDay();

        // calculate difference in days
        final int differenceInDays = Days.daysBetween(nowNoTime, activationDateTimeNoTime).getDays();

        if (differenceInDays > 1) { // later than tomorrow
            // Example: an activation three calendar days ahead gives differenceInDays 3, passed as
            // the text 3 into the in-days resource.
            result = context.getResources().getString(R.string.coupons_btn_activate_in_days, String.valueOf(
                    differenceInDays));
        } else if (differenceInDays == 1) { // tomorrow
            result = context.getString(R.string.coupons_btn_activate_tomorrow);
        } else { // today or earlier
            // Also reached for past activations, whose negative duration is below 3600 seconds and
            // so reads as shortly.
            final Duration diff = new Duration(now, activationDateTime);
            final long diffInSeconds = diff.getStandardSeconds();
            if (diffInSeconds < (60 * 60)) { // < 1h
                result = context.getString(R.string.coupons_btn_activate_shortly);
            } else if (diffInSeconds < (60 * 60 * 2)) { // >= 1h < 2h
                result = context.getString(R.string.coupons_btn_activate_in_one_hour);
            } else { // >= 2h
                // getStandardHours truncates, so a gap of 5 h 59 min is shown as 5 hours.
                result = context.getString(R.string.coupons_btn_activate_in_hours, String.valueOf(
                        diff.getStandardHours()));
            }
        }
        return result;
    }

    public String getActivationTime(final Context context, final long activationTime) {
        return formatActivationTime(context, activationTime);
    }

    /**
     * @return the button drawable, or 0 for an unknown button icon
     */
    @DrawableRes
    public int getButtonIconRes(final Coupon coupon) {
        //@formatter:off
        switch(coupon.getButtonIcon()) {
            // Codes come in groups of ten: 1 to 3 activate drawables, 10 and 11 barcode, 20 and 21
            // check, 30 and 31 shop; a code such as 4 or 12 gives 0.
            case 1 : return R.drawable.btn_ecoupon_activate_red;
            case 2 : return R.drawable.btn_ecoupon_activate_blue;
            case 3 : return R.drawable.btn_ecoupon_activate_gold;
            case 10: return R.drawable.btn_ecoupon_barcode_blue;
            case 11: return R.drawable.btn_ecoupon_barcode_gold;
            case 20: return R.drawable.btn_ecoupon_check_grey;
            case 21: return R.drawable.btn_ecoupon_check_gold;
            case 30: return R.drawable.btn_ecoupon_shop_blue;
            case 31: return R.drawable.btn_ecoupon_shop_gold;
            default: return 0;
        }
        //@formatter:on
    }

    /**
     * @return the color resource, or 0 for an unknown button color
     */
    public int getButtonColorRes(final Coupon coupon) {
        //@formatter:off
        switch(coupon.getButtonColor()) {
            // Codes 1 to 4 map to the same color resources as getEyecatcherColorRes, but read from
            // the button color.
            case 1            : return R.color.red_100;
            case 2            : return R.color.blue_100;
            case 3            : return R.color.gold_100;
            case 4            : return R.color.grey_75;
            default           : return 0;
        }
        //@formatter:on
    }

    /**
     * @return the eyecatcher drawable, or 0 for an unknown eyecatcher color
     */
    @DrawableRes
    public int getEyecatcherRes(final Coupon coupon) {
        //@formatter:off
        switch(coupon.getEyecatcherColor()) {
            case 1            : return R.drawable.eyecatcher_red;
            case 2            : return R.drawable.eyecatcher_blue;
            case 3            : return R.drawable.eyecatcher_golden;
            case 4            : return R.drawable.eyecatcher_grey;
            default           : return 0;
        }
        //@formatter:on
    }

    /**
     * @return the color resource, or 0 for an unknown eyecatcher color
     */
    public int getEyecatcherColorRes(final Coupon coupon) {
        //@formatter:off
        switch(coupon.getEyecatcherColor()) {
            case 1            : return R.color.red_100;
            case 2            : return R.color.blue_100;
            case 3            : return R.color.gold_100;
            case 4            : return R.color.grey_75;
            default           : return 0;
        }
        //@formatter:on
    }

    public String getValidityText(final Context context, final Coupon coupon) {
        final String result;
        // Validity is shown from validFrom on, inclusive: exactly at validFrom isBefore is false,
        // so the text is built.
        if (!DateTime.now().isBefore(coupon.getValidFrom())) {
            result = context.getString(R.string.coupons_validity,
                    TimeConvertUtils.formatLongDate(coupon.getValidTo()));
        } else {
            result = "";
        }
        return result;
    }

    /**
     * validity text for coupon detail dialog
     */
    public String getDetailValidityText(final Context context, final Coupon coupon) {
        final String result;
        if (!DateTime.now().isBefore(coupon.getValidFrom())) {
            result = context.getString(R.string.coupons_detail_validity,
                    TimeConvertUtils.formatDateTime(coupon.getValidTo()));
        } else {
            result = "";
        }
        return result;
    }

    /**
     * activation info text for coupon detail dialog
     */
    public String getActivatedOnText(final Context context, final Coupon coupon) {
        final String result;
        // Needs both status 2, the status classifyAsActive forces, and an activation time, which
        // is passed on as epoch milliseconds.
        if (coupon.getCouponStatus() == 2 && coupon.getActivatedAt() != null) {
            result = context.getString(R.string.coupons_detail_activated_on,
                    TimeConvertUtils.formatLongDate(coupon.getActivatedAt().toDate().getTime()));
        } else {
            result = "";
        }
        return result;
    }

    public boolean hasTextItem(final GetCouponsResponse.CouponType coupon, final int textKey) {
        // A null coupon or content set gives false; once the content set exists, its textItem list
        // must not be null.
        if (coupon != null && coupon.couponContentSet != null) {
            for (final ContentSetType.TextItem item : coupon.couponContentSet.textItem) {
                if (textKey == item.textKey) {
                    return true;
                }
            }
        }
        return false;
    }

    @NonNull
    public String getImageUrl(final GetCouponsResponse.CouponType coupon, final int imageItemKey) {
        if (coupon != null && coupon.couponContentSet != null) {
            // The first matching key wins, so a later duplicate is never returned.
            for (final ContentSetType.ImageItem item : coupon.couponContentSet.imageItem) {
                if (imageItemKey == item.imageKey) {
                    return item.imageURL;
                }
            }
        }

        return "";
    }

    @NonNull
    public String getTextValue(final GetCouponsResponse.CouponType coupon, final int textKey) {
        if (coupon != null && coupon.couponContentSet != null) {
            for (final ContentSetType.TextItem item : coupon.couponContentSet.textItem) {
                if (textKey == item.textKey) {
                    return item.textValue;
                }
            }
        }

        return "";
    }


    @NonNull
    public int validateCouponStatus(final GetCouponsResponse.CouponType coupon) {
        Guards.requireNonNull(coupon);
        // Accepts 1 to 5 inclusive: status 3 is returned, while 0 or 6 fails with the value in the
        // message.
        Guards.checkArgument(coupon.couponStatus > 0 && coupon.couponStatus <= 5,
                "couponStatus is outside of valid range (" + coupon.couponStatus + ")");
        return coupon.couponStatus;
    }

    @NonNull
    public int validateCouponUsageCondition(final GetCouponsResponse.CouponType couponType) {
        Guards.requireNonNull(couponType);
        // Accepts usage conditions 1 to 3 inclusive; 4 fails the check.
        Guards.checkArgument(couponType.couponUsageCondition > 0 && couponType.couponUsageCondition <= 3,
                "couponUsage is outside of valid range (" + couponType.couponUsageCondition +
                        ")");
        return couponType.couponUsageCondition;

    }

    // classifies with temporarily adjusted coupon fields and restores them afterwards
    public CouponClassifier.Case classifyIgnoringUsage(final GetCouponsResponse.CouponListItem item) {
        // All three fields are saved before any is overwritten, so the restore below puts back the
        // server values.
        final int savedCouponDisplayClassification = item.coupon.couponDisplayClassification;
        final int savedCouponUsageCondition = item.coupon.couponUsageCondition;
        final int savedCouponStatus = item.coupon.couponStatus;

        item.coupon.couponDisplayClassification = 1;

        // Trace: usage 3 with status 4 is classified as display 1, usage 1, status 2; usage 2 is
        // kept and its status left alone.
        if (savedCouponUsageCondition != 2) {
            item.coupon.couponUsageCondition = 1;
        }

        if (savedCouponUsageCondition == 3) {
            item.coupon.couponStatus = 2;
        }

        final CouponClassifier.Case aCase = CouponClassifier.classify(item, 1);

        // Restoring matters because the item is the caller's own response object, which other
        // converters read after this call.
        item.coupon.couponDisplayClassification = savedCouponDisplayClassification;
        item.coupon.couponUsageCondition = savedCouponUsageCondition;
        item.coupon.couponStatus = savedCouponStatus;

        return aCase;
    }

    // classifies with temporarily adjusted coupon fields and restores them afterwards
    public CouponClassifier.Case classifyAsActive(GetCouponsResponse.CouponListItem item) {
        // Unlike classifyIgnoringUsage, the display classification is left as sent; only usage
        // condition and status are forced.
        final int couponUsageCondition = item.coupon.couponUsageCondition;
        final int couponStatus = item.coupon.couponStatus;
        item.coupon.couponUsageCondition = 1;
        item.coupon.couponStatus = 2;

        final CouponClassifier.Case aCase = CouponClassifier.classify(item, 1);

        item.coupon.couponUsageCondition = couponUsageCondition;
        item.coupon.couponStatus = couponStatus;
        return aCase;

    }


    public int validateCouponDisplayClassification(final GetCouponsResponse.CouponType coupon) {
        Guards.requireNonNull(coupon);
        Guards.checkArgument(coupon.couponDisplayClassification > 0 && coupon.couponDisplayClassification <= 4,
                "couponStatus is outside of valid range (" + coupon.couponDisplayClassification + ")");
        return coupon.couponDisplayClassification;
    }
}
