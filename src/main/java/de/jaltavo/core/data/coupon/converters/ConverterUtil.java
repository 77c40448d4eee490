/*
 * Formats validity texts and eyecatcher values for a stored Coupon, overriding
 * AbstractConverterUtil. Both validity methods compare the current time with the coupon's start.
 * Before it, they show when the coupon becomes available; from that moment on, they show the end
 * date or a day count.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;
import android.support.annotation.DrawableRes;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.TimeConvertUtils;
import de.jaltavo.core.data.coupon.Coupon;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class ConverterUtil extends AbstractConverterUtil {


    @Override
    public String getDetailValidityText(Context context, Coupon coupon) {

        // Uses the device's current time in Joda's default zone; at exactly validFrom isBefore is
        // false, so the validity text is shown.
        if (DateTime.now().isBefore(coupon.getValidFrom())) {
            return context.getString(R.string.coupons_detail_availability,
                    TimeConvertUtils.formatDate(coupon.getValidFrom()));
        }
        return context.getString(R.string.coupons_detail_validity,
                    TimeConvertUtils.formatDate(coupon.getValidTo()));
    }

    @Override
    public String getValidityText(Context context, Coupon coupon) {
        if (DateTime.now().isBefore(coupon.getValidFrom())) {
            return formatActivationTime(context, coupon.getValidFrom());
        }
            return formatDaysUntil(context, coupon.getValidTo());
    }

    private String formatDaysUntil(Context c, long timestamp) {
        DateTime today = DateTime.now();
        DateTime target = new DateTime(timestamp);

        // Both instants are cut to midnight, so only calendar days count. Example: now at 23:00
        // with validTo at 00:30 two days later gives 2 and the count text. A validTo later today
        // gives 0 and the today text, as does any past date, which yields a negative count.
        int daysBetween = Days.daysBetween(today.withTimeAtStartOfDay(), target.withTimeAtStartOfDay()).getDays();
        if (daysBetween > 1) {
            return c.getString(R.string.coupons_validity, String.valueOf(daysBetween));
        }
        if (daysBetween == 1) {
            return c.getString(R.string.coupons_validity_tomorrow);
        }
        return c.getString(R.string.coupons_validity_today);
    }

    /**
     * Returns the eyecatcher model that might be shown together with this coupon.
     *
     * @see #getEyecatcherColorRes(Coupon)
     */
    @Override
    @DrawableRes
    public int getEyecatcherRes(Coupon coupon) {
        return -1;
    }

    @Override
    public int getEyecatcherColorRes(Coupon coupon) {
        return R.color.btn_primary_blue_text_color;
    }

    @Override
    public String getActivationTime(Context c, long activationTime) {
        return super.getActivationTime(c, activationTime);
    }

}
