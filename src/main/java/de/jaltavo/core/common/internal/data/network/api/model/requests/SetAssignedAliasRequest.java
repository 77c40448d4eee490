/*
 * Request body that sets a single assigned alias for the member, authenticated by member token.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

public class SetAssignedAliasRequest extends AuthorisedRequest {

    /* Fixed communication channel code */
    public String communicationChannel = "2";

    /**
     * Resolves to requests.AssignedAliasType (alias plus type string), not the types class that
     * GetMemberResponse uses.
     */
    public AssignedAliasType assignedAlias;
    public MemberTokenAuthenticationType authentication;
}
