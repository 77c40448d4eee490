/*
 * Authentication result: an access token and a refresh token, plus the inherited faultMessage.
 */
package de.jaltavo.core.common.internal.data.network.api.model.responses;

public class AuthenticateResponse extends MessageResponse {
    public String token;
    public String refreshToken;
}
