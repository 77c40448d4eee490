/*
 * Fetches member data; the member token authentication is the only field and so alone says which
 * member is meant.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

/**
 * Request body of getmember.
 */
public class GetMemberRequest extends AuthorisedRequest {
    public MemberTokenAuthenticationType authentication;
}
