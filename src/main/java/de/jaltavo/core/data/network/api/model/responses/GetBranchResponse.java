/*
 * Carries one branch's descriptive details and its WGS84 position alongside the shared message
 * response fields; it has no cache or expiry logic.
 */
package de.jaltavo.core.data.network.api.model.responses;

import de.jaltavo.core.common.internal.data.network.api.model.responses.MessageResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.WGS84PositionType;
import de.jaltavo.core.data.network.api.model.types.BranchInfoType;

/**
 * This object contains generated representation of GetBranchResponse.
 */
public class GetBranchResponse extends MessageResponse {

    public BranchInfoType branchInfo;
    public WGS84PositionType branchPosition;
}
