/*
 * Coupon query body that extends AuthorisedRequest with member token authentication and filter
 * fields for period, coupon attributes, display classification and location. The two nested
 * classes group the display-context and location parameters into objects of their own.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.CouponClassificationCriteriaType;
import de.jaltavo.core.common.internal.data.network.api.model.types.CouponFilterType;
import de.jaltavo.core.common.internal.data.network.api.model.types.CouponPeriodType;
import de.jaltavo.core.common.internal.data.network.api.model.types.DistanceWithUnitType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.WGS84PositionType;

import java.math.BigDecimal;
import java.util.List;

public class GetCouponsRequest extends AuthorisedRequest {

    public static class LocationFilter {
        /**
         * The distance exists both as a bare BigDecimal and as a value paired with its unit,
         * beside the WGS84 position.
         */
        public BigDecimal searchDistance;
        public DistanceWithUnitType searchDistanceWithUnit;
        public WGS84PositionType position;
    }

    public static class CouponDisplayContext {
        /**
         * The classification criteria sit in a wrapper object rather than directly on the request.
         */
        public List<CouponClassificationCriteriaType> couponClassificationCriteria;
    }

    public MemberTokenAuthenticationType authentication;
    /**
     * This is a list, so several period filters can be sent at once.
     */
    public List<CouponPeriodType> couponPeriodFilter;
    public CouponFilterType couponFilter;
    public CouponDisplayContext couponDisplayContext;
    public LocationFilter locationFilter;
}
