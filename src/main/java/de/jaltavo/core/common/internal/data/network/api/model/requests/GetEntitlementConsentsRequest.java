/*
 * Entitlement consent request body. Unlike the sibling requests, it takes the general
 * AuthenticationType rather than a member token type.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.AuthenticationType;

public class GetEntitlementConsentsRequest extends AuthorisedRequest {

    public AuthenticationType authentication;
}
