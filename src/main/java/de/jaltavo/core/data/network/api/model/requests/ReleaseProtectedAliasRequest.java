/*
 * Request body for RestInterface.releaseProtectedAlias. It names the generated alias,
 * authenticates the member by token and adds the security code for the release.
 */
package de.jaltavo.core.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.requests.AuthorisedRequest;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;
import de.jaltavo.core.data.network.api.model.types.GeneratedAliasType;

public class ReleaseProtectedAliasRequest extends AuthorisedRequest
{
    public GeneratedAliasType alias;

    public MemberTokenAuthenticationType authentication;

    public String securityCode;
}
