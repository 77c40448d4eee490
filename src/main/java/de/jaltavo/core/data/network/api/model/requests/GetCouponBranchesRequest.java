/*
 * Request body for RestInterface.getCouponBranches. It asks for the branches of one coupon id,
 * narrowed by a location filter and split into pages by the pagination settings.
 */
package de.jaltavo.core.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.requests.AuthorisedRequest;
import de.jaltavo.core.common.internal.data.network.api.model.types.PaginationType;
import de.jaltavo.core.data.network.api.model.types.CouponBranchesFilterType;

public class GetCouponBranchesRequest extends AuthorisedRequest
{
    public String couponID;

    public CouponBranchesFilterType locationFilter;

    public PaginationType pagination;
}
