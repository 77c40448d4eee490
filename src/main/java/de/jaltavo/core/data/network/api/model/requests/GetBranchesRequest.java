/*
 * Request body for RestInterface.getBranches. It combines blacklist and coupon filters, result
 * limits, a partner selection, and a search position with a radius.
 */
package de.jaltavo.core.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.requests.AuthorisedRequest;
import de.jaltavo.core.common.internal.data.network.api.model.types.DistanceWithUnitType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerContextType;
import de.jaltavo.core.common.internal.data.network.api.model.types.WGS84PositionType;
import de.jaltavo.core.data.network.api.model.types.BranchBlacklistFilterType;
import de.jaltavo.core.data.network.api.model.types.BranchCouponFilterType;

import java.math.BigDecimal;
import java.util.List;

public class GetBranchesRequest extends AuthorisedRequest
{
    public MemberTokenAuthenticationType authentication;

    public BranchBlacklistFilterType branchBlacklistFilter;

    public BranchCouponFilterType branchCouponFilter;

    /**
     * Both limits are boxed Integers, so an unset limit stays null instead of falling back to 0
     * the way a primitive int would.
     */
    public Integer matchLimit;

    public Integer matchLimitPerPartner;

    public List<PartnerContextType> partner;

    public WGS84PositionType position;

    /**
     * The radius can be given as a bare BigDecimal here or with an explicit unit in
     * searchDistanceWithUnit. Either object may be left null.
     */
    public BigDecimal searchDistance;

    public DistanceWithUnitType searchDistanceWithUnit;
}
