/*
 * Alternative to token authentication: an alias identification plus a security object, under the
 * AuthenticationType base.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Authenticates a member by alias and secret.
 */
public class MemberAliasAuthenticationType extends AuthenticationType {
    public MemberIdentificationType identification;
    public MemberSecurityType security;
}
