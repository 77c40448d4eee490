package de.jaltavo.core.data.network.api.model.types;

import de.jaltavo.core.common.internal.data.network.api.model.types.WGS84PositionType;

/**
 * This object contains generated representation of CouponBranchesFilterType.
 */
public class CouponBranchesFilterType {

    /**
     * The same position type as the WGS84 fields in the branch responses.
     */
    public WGS84PositionType position;
}
