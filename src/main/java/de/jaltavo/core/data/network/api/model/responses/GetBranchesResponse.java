/*
 * Carries a list of branches found for a query, each with details, position, distance and
 * redeemable coupon count, plus flags telling whether a result limit was exceeded and for which
 * partners. It is a plain data holder with no behaviour.
 */
package de.jaltavo.core.data.network.api.model.responses;

import de.jaltavo.core.common.internal.data.network.api.model.responses.MessageResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.DistanceWithUnitType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerContextType;
import de.jaltavo.core.common.internal.data.network.api.model.types.WGS84PositionType;
import de.jaltavo.core.data.network.api.model.types.BranchInfoType;

import java.math.BigDecimal;
import java.util.List;

/**
 * This object contains generated representation of GetBranchesResponse.
 */
public class GetBranchesResponse extends MessageResponse {

    public List<BranchList> branchList;
    public Boolean limitExceeded;
    public List<PartnerContextType> limitExceededForPartner;

    // representation of inner class
    public static class BranchList {

        public BranchInfoType branchInfo;
        public WGS84PositionType branchPosition;
        /**
         * The distance appears twice: as a bare number here and with its unit in the next field.
         */
        public BigDecimal branchDistance;
        public DistanceWithUnitType branchDistanceWithUnit;
        public Integer redeemableCouponCount;
        public Boolean matchesExceededLimit;
    }
}
