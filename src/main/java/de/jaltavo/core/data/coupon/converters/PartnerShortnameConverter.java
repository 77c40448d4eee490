/*
 * Collects every partner's short name for a coupon list item, in partner-list order; convert
 * forwards to getPartnerShortNames, which ignores the case.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerDisplayContextType;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

import java.util.ArrayList;
import java.util.List;

public class PartnerShortnameConverter extends AbstractFieldConverter {

    public PartnerShortnameConverter(Context context) {
        super(context);
    }

    @Override
    public Object convert(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return getPartnerShortNames(type, item);
    }

    public List<String> getPartnerShortNames(CouponClassifier.Case classifiedCase, GetCouponsResponse.CouponListItem couponListItem) {
        List<String> names = new ArrayList<>();
        // A null or empty partner list gives an empty list. Otherwise each entry must be non-null
        // and adds one element, null short names included, and nothing is deduplicated, unlike
        // FilterKeysConverter's set.
        if (couponListItem.coupon.partner != null && !couponListItem.coupon.partner.isEmpty()) {
            for (PartnerDisplayContextType partnerDisplayContextType : couponListItem.coupon.partner) {
                names.add(partnerDisplayContextType.partnerShortName);
            }
        }
        return names;
    }
}
