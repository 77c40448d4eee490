package de.jaltavo.core.common.internal.data.network.api.model.responses;

import java.util.List;

/**
 * Content subscription keyed by short name, with its channel states but without display texts.
 */
public class ContentSubscriptionType {

    public String contentShortName;
    public List<ContentChannelSubscriptionType> channelSubscriptionListItem;
}
