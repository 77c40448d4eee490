/*
 * Logout body with a single public string field, null until the caller assigns the session token.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

/**
 * Request body of logout. The token goes in directly, not as an authentication object.
 */
public class LogoutRequest extends AuthorisedRequest {
    public String token;
}
