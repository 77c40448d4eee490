/*
 * Carries the branches listed for a coupon and a total result size held as its own field, not
 * derived from the list.
 */
package de.jaltavo.core.data.network.api.model.responses;

import de.jaltavo.core.common.internal.data.network.api.model.responses.MessageResponse;
import de.jaltavo.core.data.network.api.model.types.BranchDetailsType;

import java.util.List;

/**
 * This object contains generated representation of GetCouponBranchesResponse.
 */
public class GetCouponBranchesResponse extends MessageResponse {

    public List<BranchDetailsType> branchListItem;
    public Integer totalResultSize;
}
