package de.jaltavo.core.data.teaser;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetFeedTeaserResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.TeaserListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts models/DTO for Modular Teaser from server to teaser entity for caching purposes
 */
public class TeaserConverter {

    /**
     * Converts modular teaser response to list of teaser database items
     * @param response teaser response from server
     * @param savingKey the key under which the teasers are cached
     * @return converted list, never null
     */
    public static List<TeaserListItem> convertTeasers(GetFeedTeaserResponse response, String savingKey)
    {
        // Always a new list: a null response or a null item list gives an empty list, never null,
        // so callers can store or iterate it without checks.
        final List<TeaserListItem> teasers = new ArrayList<>();

        if (response != null && response.teaserListItem != null) {
            for (TeaserListItem teaserItem : response.teaserListItem) {
                // Each item is copied with savingKey attached, so the database query can later
                // select the teasers cached under this key.
                teasers.add(new TeaserListItem(teaserItem.getTeaserTypeShortName(), teaserItem.getTreatmentID(), teaserItem.getTreatmentHeadline(), teaserItem.getTreatmentSubline(), teaserItem.getAppURL(), teaserItem.getImageID(), savingKey));
            }
        }

        return teasers;
    }
}
