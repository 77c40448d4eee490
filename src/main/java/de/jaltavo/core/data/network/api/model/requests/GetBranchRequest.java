/*
 * Request body for RestInterface.getBranch, naming a single branch through one BranchContextType
 * value.
 */
package de.jaltavo.core.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.requests.AuthorisedRequest;
import de.jaltavo.core.common.internal.data.network.api.model.types.BranchContextType;

public class GetBranchRequest extends AuthorisedRequest
{
    public BranchContextType branch;
}
