/*
 * Turns a collect-event details response into an EventDetail by pairing the caller's receipt
 * number and partner short name with the first item description that StringUtils.isBlank rejects.
 * It returns null when the response, its collectEvent or its item list is null, or when no item
 * qualifies.
 */
package de.jaltavo.core.data.accountbalance;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCollectEventDetailsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.CollectEventItemDisplayType;
import de.jaltavo.core.common.internal.util.StringUtils;

public class EventDetailConverter {

  public static EventDetail convert(String receiptNumber, String partherShortName,
      GetCollectEventDetailsResponse detailsResponse) {
    if (detailsResponse == null || detailsResponse.collectEvent == null
        || detailsResponse.collectEvent.eventItemListItem == null) {
      return null;
    }

    // Use the first item that has a description.
    for (CollectEventItemDisplayType item : detailsResponse.collectEvent.eventItemListItem) {
      if (!StringUtils.isBlank(item.description)) {
        return new EventDetail(receiptNumber, partherShortName, item.description);
      }
    }

    return null;
  }
}
