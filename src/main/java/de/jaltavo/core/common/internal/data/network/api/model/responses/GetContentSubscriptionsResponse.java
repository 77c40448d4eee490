/*
 * Content subscriptions with display texts, one ContentSubscriptionDisplayType per item.
 */
package de.jaltavo.core.common.internal.data.network.api.model.responses;

import java.util.List;

public class GetContentSubscriptionsResponse extends MessageResponse {

    public List<ContentSubscriptionDisplayType> contentSubscriptionListItem;
}
