/*
 * Request body for updating content subscriptions. It reuses ContentSubscriptionType from the
 * responses package, where each item gives a content short name and its per-channel subscription
 * states.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.responses.ContentSubscriptionType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

import java.util.List;

public class UpdateContentSubscriptionsRequest extends AuthorisedRequest {

    public List<ContentSubscriptionType> contentSubscriptionListItem;
    public MemberTokenAuthenticationType authentication;
}
