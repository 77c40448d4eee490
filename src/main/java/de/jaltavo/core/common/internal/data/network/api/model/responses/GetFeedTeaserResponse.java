/*
 * Feed teasers as a list of TeaserListItem entries, plus the inherited faultMessage.
 */
package de.jaltavo.core.common.internal.data.network.api.model.responses;

import de.jaltavo.core.common.internal.data.network.api.model.types.TeaserListItem;

import java.util.List;

public class GetFeedTeaserResponse extends MessageResponse {

    public List<TeaserListItem> teaserListItem;
}
