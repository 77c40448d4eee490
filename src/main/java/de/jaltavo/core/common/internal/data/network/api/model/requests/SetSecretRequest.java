/*
 * Changes the member's secret: authenticates with the current token and carries the new secret;
 * the answer, SetSecretResponse, returns a fresh token and refresh token.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.MemberSecuritySetType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

/**
 * Request body of setsecret.
 */
public class SetSecretRequest extends AuthorisedRequest {
    public MemberTokenAuthenticationType authentication;
    public MemberSecuritySetType newSecret;
}
