/*
 * Turns a feed structure response into TileItem objects after dropping tiles whose type reports it
 * should not be shown.
 */
package de.jaltavo.core.data.feed;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetFeedStructureResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FeedConverter {

    /**
     * Returns an empty list for a null response or a null tile list. The hidden-tile filter
     * removes entries from the response's own list, so the caller's response object is changed
     * too.
     */
    public static List<TileItem> convert(GetFeedStructureResponse feedStructureResponse) {
        final List<TileItem> result = new ArrayList<>();

        if (feedStructureResponse != null && feedStructureResponse.tileListItem != null) {
            removeHidden(feedStructureResponse.tileListItem);

            for (GetFeedStructureResponse.TileListItem tileListItem : feedStructureResponse.tileListItem) {
                result.add(new TileItem(tileListItem.tileCategoryShortName, tileListItem.tileTypeShortName, tileListItem.filter, tileListItem.tileHeadline, tileListItem.score));
            }
        }

        return result;
    }

    /**
     * Removes through the iterator, because removing through the list during a for-each would
     * throw ConcurrentModificationException. The list passed in must support remove.
     */
    private static void removeHidden(List<GetFeedStructureResponse.TileListItem> feedStructureResponse) {
        final Iterator<GetFeedStructureResponse.TileListItem> iterator = feedStructureResponse.iterator();
        while (iterator.hasNext()) {
            final TileType tileType = TileType.fromValue(iterator.next().tileTypeShortName);
            if (!tileType.shouldShow()) {
                iterator.remove();
            }
        }
    }
}
