/*
 * Request body for RestInterface.replaceCard, naming the generated alias to replace together with
 * the member token authentication.
 */
package de.jaltavo.core.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.requests.AuthorisedRequest;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;
import de.jaltavo.core.data.network.api.model.types.GeneratedAliasType;

public class ReplaceCardRequest extends AuthorisedRequest
{
    public MemberTokenAuthenticationType authentication;

    public GeneratedAliasType generatedAlias;

    /**
     * Both settings are primitive ints, so they hold 0 when not set, unlike the boxed limits in
     * GetBranchesRequest, which stay null.
     */
    public int protectAliasForShipment;

    public int replacementReason;
}
