/*
 * Supplies the logo reference as the image URL that AbstractConverterUtil.getImageUrl returns for
 * key 4; convert forwards to getFmcgLogoId, which ignores the classified case.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class FmcgLogoIdConverter extends AbstractFieldConverter {

    public FmcgLogoIdConverter(Context context) {
        super(context);
    }

    @Override
    public Object convert(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return getFmcgLogoId(type, item);
    }

    public String getFmcgLogoId(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return ((AbstractConverterUtil) util).getImageUrl(item.coupon, 4);
    }
}
