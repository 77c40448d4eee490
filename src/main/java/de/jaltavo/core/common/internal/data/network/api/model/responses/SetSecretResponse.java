/*
 * Adds a token string and a refresh token string to the faultMessage inherited from
 * MessageResponse.
 */
package de.jaltavo.core.common.internal.data.network.api.model.responses;

/**
 * Response of setsecret. A new secret starts a new session: the tokens replace the stored ones.
 */
public class SetSecretResponse extends MessageResponse {
    public String token;
    public String refreshToken;
}
