/*
 * Feed layout response: an ordered list of tiles, each giving its type, headline, category, filter
 * and a float score.
 */
package de.jaltavo.core.common.internal.data.network.api.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFeedStructureResponse extends MessageResponse {

    public static class TileListItem {
        /**
         * The JSON key is the snake_case "teaser_id", while the Java field uses camelCase.
         */
        @SerializedName("teaser_id")
        public String teaserId;
        public String tileTypeShortName;
        public String tileHeadline;
        public String tileCategoryShortName;
        public String filter;
        public float score;

    }

    public List<TileListItem> tileListItem;
}
