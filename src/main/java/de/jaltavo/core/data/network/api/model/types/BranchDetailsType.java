/*
 * Plain data holder for one branch in a coupon branch list: its postal address, WGS84 position and
 * display context name.
 */
package de.jaltavo.core.data.network.api.model.types;

import de.jaltavo.core.common.internal.data.network.api.model.types.BranchDisplayContextType;
import de.jaltavo.core.common.internal.data.network.api.model.types.WGS84PositionType;

/**
 * This object contains generated representation of BranchDetailsType.
 */
public class BranchDetailsType {

    public OrganizationPostalAddressType postalAddress;
    public WGS84PositionType position;
    public BranchDisplayContextType name;
}
