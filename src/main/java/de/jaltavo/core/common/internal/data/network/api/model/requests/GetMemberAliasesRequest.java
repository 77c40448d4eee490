/*
 * Lists a member's aliases under a member token; each entry comes back as an AliasItem whose type
 * and blocked status are int codes.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

/**
 * Request body of getmemberaliases.
 */
public class GetMemberAliasesRequest extends AuthorisedRequest {
    public MemberTokenAuthenticationType authentication;
    /**
     * Optional; without it every alias is returned.
     */
    public AliasFilter aliasFilter;
}
