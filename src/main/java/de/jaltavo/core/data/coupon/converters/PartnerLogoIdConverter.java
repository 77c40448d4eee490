/*
 * Supplies the partner logo reference as the image URL getImageUrl returns for key 3, the same key
 * FilterKeysConverter and GroupingKeyConverter use for affiliates; the classified case is ignored.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

public class PartnerLogoIdConverter extends AbstractFieldConverter {

    public PartnerLogoIdConverter(Context context) {
        super(context);
    }

    @Override
    public Object convert(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return getPartnerLogoId(type, item);
    }


    public String getPartnerLogoId(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return ((AbstractConverterUtil) util).getImageUrl(item.coupon, 3);
    }
}
