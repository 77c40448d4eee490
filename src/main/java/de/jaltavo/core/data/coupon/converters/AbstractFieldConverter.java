package de.jaltavo.core.data.coupon.converters;

import android.content.Context;
import android.support.annotation.StringRes;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

/**
 * base class for conversion of coupons as returned by the server
 *
 * @param <T> the target type into which the server coupon is converted by a concrete converter
 */
public abstract class AbstractFieldConverter<T> {

    /**
     * One ConverterUtil is shared by every converter instance.
     */
    protected final static ConverterUtil util = new ConverterUtil();

    protected final Context context;

    public AbstractFieldConverter(final Context context) {
        this.context = context;
    }

    /**
     * convert server coupon into the target type
     *
     * @param item which is to convert
     * @return the converted value
     */
    public abstract T convert(final CouponClassifier.Case aCase, final GetCouponsResponse.CouponListItem item);

    /**
     * @return plain Context used for getting resources
     */
    protected Context getContext() {
        return context;
    }

    /**
     * Formats with String.format, which uses the JVM default locale instead of resource
     * formatting.
     */
    protected String string(@StringRes final int resId, final Object... formatArgs) {
        return String.format(context.getResources().getString(resId), formatArgs);
    }
}
