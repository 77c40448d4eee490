/*
 * Carries a member token authentication and a pagination setting; both are public fields with no
 * defaults, so the caller fills them before sending.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PaginationType;

/**
 * Request body of getadvertisements.
 */
public class GetAdvertisementsRequest extends AuthorisedRequest {
    public MemberTokenAuthenticationType authentication;
    public PaginationType pagination;
}
