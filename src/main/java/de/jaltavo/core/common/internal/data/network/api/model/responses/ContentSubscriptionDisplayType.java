package de.jaltavo.core.common.internal.data.network.api.model.responses;

import java.util.List;

/**
 * Display form of a content subscription: names and description, plus one
 * ContentChannelSubscriptionType per channel.
 */
public class ContentSubscriptionDisplayType {

    public String contentDisplayName;
    public String contentShortName;
    public String contentDescription;
    public List<ContentChannelSubscriptionType> channelSubscriptionListItem;
}
