/*
 * Body asking the backend for an authorization code for a client, with the member identified by
 * token; state travels with the request.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

/**
 * Request body of createauthorizationcode.
 */
public class CreateAuthorizationCodeRequest extends AuthorisedRequest {
    public MemberTokenAuthenticationType authentication;
    public String clientID;
    public int responseType;
    public String state;
}
