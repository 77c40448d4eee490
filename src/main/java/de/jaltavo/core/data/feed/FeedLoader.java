/*
 * Passes feed structure and feed teaser requests to the REST API and returns the Single of the raw
 * Retrofit response without subscribing to it.
 */
package de.jaltavo.core.data.feed;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetFeedStructureResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetFeedTeaserResponse;
import de.jaltavo.core.data.network.api.GeneralRestApiCore;
import de.jaltavo.core.data.usercontext.UserContext;

import io.reactivex.Single;

import retrofit2.Response;

/*
 * Feed Loader is responsible for the networking layer of the feed.
 */
public class FeedLoader {

    private final GeneralRestApiCore api;

    public FeedLoader(GeneralRestApiCore api) {
        this.api = api;
    }

    /**
     * Only userContext reaches the API; tileTypeKey is not forwarded.
     */
    public Single<Response<GetFeedStructureResponse>> fetchFeedStructure(String tileTypeKey, UserContext userContext) {
        return api.fetchFeedStructure(userContext);
    }

    /**
     * keys, offset and tileTypeKey are accepted here, but only userContext is passed on.
     */
    public Single<Response<GetFeedTeaserResponse>> fetchFeedTeaser(String tileTypeKey, UserContext userContext, String[] keys, String offset) {
        return api.fetchFeedTeaser(userContext);
    }
}
