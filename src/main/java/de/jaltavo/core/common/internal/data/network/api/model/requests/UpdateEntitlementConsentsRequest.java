/*
 * Sets several entitlement consents in one call under a member token; each list entry names an
 * entitlement, its partner and an int status code.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.EntitlementConsentType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

import java.util.List;

/**
 * Request body of updateentitlementconsents.
 */
public class UpdateEntitlementConsentsRequest extends AuthorisedRequest {
    public MemberTokenAuthenticationType authentication;
    public List<EntitlementConsentType> entitlementConsentListItem;
}
