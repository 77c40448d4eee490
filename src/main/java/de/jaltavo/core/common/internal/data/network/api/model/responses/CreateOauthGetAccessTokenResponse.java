package de.jaltavo.core.common.internal.data.network.api.model.responses;

/**
 * OAuth access token and its token type, named with snake_case fields.
 */
public class CreateOauthGetAccessTokenResponse extends MessageResponse {

    public String token_type;
    public String access_token;

}
