/*
 * Builds the set of filter keys for a coupon list item from its partners. convert forwards to
 * getFilterKeys, whose HashSet collapses duplicate keys and keeps no order.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerDisplayContextType;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;
import de.jaltavo.core.ui.couponfilter.PartnerMappings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterKeysConverter extends AbstractFieldConverter {

    public FilterKeysConverter(Context context) {
        super(context);
    }

    @Override
    public Object convert(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return getFilterKeys(type, item);
    }

    public Set<String> getFilterKeys(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        Set<String> filterKeys = new HashSet<>();

        // A null or empty partner list, or a null first entry, leaves the set empty; only the
        // first partner decides which branch runs.
        if (item.coupon.partner != null && !item.coupon.partner.isEmpty() && item.coupon.partner.get(0) != null) {

            String partnerName = item.coupon.partner.get(0).partnerShortName;

            // Affiliates are keyed by the image URL under key 3, as in GroupingKeyConverter.
            if (PartnerMappings.isAnAffiliate(partnerName)) {
                filterKeys.add(((AbstractConverterUtil) util).getImageUrl(item.coupon, 3));
            } else if (!PartnerMappings.getMappedMasterShortName(partnerName).isEmpty()) {

                // With a master mapping, each partner's own short name becomes a key, not the
                // master name GroupingKeyConverter uses; every entry after the first must then be
                // non-null.
                List<String> coupons = new ArrayList<>();
                for (PartnerDisplayContextType cc : item.coupon.partner) {
                    coupons.add(cc.partnerShortName);
                }
                filterKeys.addAll(coupons);

            } else {
                filterKeys.add(item.coupon.partner.get(0).partnerShortName);
            }
        }
        return filterKeys;
    }


}
