/*
 * Collects the display names of all of a coupon's partners into a new list, in partner-list order;
 * convert forwards to getPartnerDisplayNames, which ignores the case.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerDisplayContextType;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

import java.util.ArrayList;

public class PartnerDisplayNameConverter extends AbstractFieldConverter {

    public PartnerDisplayNameConverter(Context context) {
        super(context);
    }

    @Override
    public Object convert(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return getPartnerDisplayNames(type, item);
    }

    public ArrayList<String> getPartnerDisplayNames(CouponClassifier.Case classifiedCase, GetCouponsResponse.CouponListItem couponListItem) {
        ArrayList<String> names = new ArrayList<>();
        // A null or empty partner list yields an empty list. Otherwise every entry must be
        // non-null, and a partner without a display name still adds a null element, so the list
        // length equals the partner count.
        if (couponListItem.coupon.partner != null && !couponListItem.coupon.partner.isEmpty()) {
            for (PartnerDisplayContextType partnerDisplayContextType : couponListItem.coupon.partner) {
                names.add(partnerDisplayContextType.partnerDisplayName);
            }
        }
        return names;
    }
}
