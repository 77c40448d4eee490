/*
 * Holds only a member token authentication; nothing else in the body says whose subscriptions are
 * asked for.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

/**
 * Request body of getcontentsubscriptions.
 */
public class GetContentSubscriptionsRequest extends AuthorisedRequest {
    public MemberTokenAuthenticationType authentication;
}
