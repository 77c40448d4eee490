package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Authenticates a member by session token.
 */
public class MemberTokenAuthenticationType extends AuthenticationType {
    /**
     * Session token from authenticate or refreshauthentication.
     */
    public String token;
}
