/*
 * Derives one grouping key per coupon from its first partner. Affiliates get the image URL under
 * key 3; a partner with a mapped master gets the master short name; any other partner gets its own
 * short name. A missing or empty partner list, or a null first entry, leaves the empty string.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;
import de.jaltavo.core.ui.couponfilter.PartnerMappings;

public class GroupingKeyConverter extends AbstractFieldConverter {

    public GroupingKeyConverter(Context context) {
        super(context);
    }

    @Override
    public Object convert(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return getGroupingKey(type, item);
    }

    public String getGroupingKey(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {

        String groupingKey = "";

        if (item.coupon.partner != null && !item.coupon.partner.isEmpty() && item.coupon.partner.get(0) != null) {

            groupingKey = item.coupon.partner.get(0).partnerShortName;

            if (PartnerMappings.isAnAffiliate(groupingKey)) {
                groupingKey = ((AbstractConverterUtil) util).getImageUrl(item.coupon, 3);
            } else if (!PartnerMappings.getMappedMasterShortName(groupingKey).isEmpty()) {
                // Example: a partner that maps to a master is grouped under that master name,
                // whereas FilterKeysConverter keys the same coupon by its partners' own short
                // names.
                groupingKey = PartnerMappings.getMappedMasterShortName(groupingKey);
            }

        }
        return groupingKey;
    }
}
