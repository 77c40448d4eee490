/*
 * Requests a member's external references under a member token; the filter wraps a list of integer
 * reference type codes, such as the 2 described on ExternalMemberReferenceType.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.ExternalReferenceType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

/**
 * Request body of getexternalmemberreferences.
 */
public class GetExternalMemberReferencesRequest extends AuthorisedRequest {
    public MemberTokenAuthenticationType authentication;
    /**
     * Optional; without it every reference is returned.
     */
    public ExternalReferenceType externalMemberReferenceFilter;
}
