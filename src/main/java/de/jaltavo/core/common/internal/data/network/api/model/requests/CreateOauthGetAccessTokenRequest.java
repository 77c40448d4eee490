/*
 * Body exchanging a code for an access token; it has no member token, only the inherited consumer
 * identification.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

/**
 * Request body of oauthgetaccesstoken.
 */
public class CreateOauthGetAccessTokenRequest extends AuthorisedRequest {
    public String code;
    /**
     * Upper case, e.g. AUTHORIZATION_CODE.
     */
    public String grantType;
}
