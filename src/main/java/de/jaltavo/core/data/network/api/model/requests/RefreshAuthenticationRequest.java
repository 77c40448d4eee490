/*
 * Request body for RestInterface.refreshAuthentication, carrying only a refresh token beyond what
 * AuthorisedRequest supplies.
 */
package de.jaltavo.core.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.requests.AuthorisedRequest;

public class RefreshAuthenticationRequest extends AuthorisedRequest
{
    public String refreshToken;
}
