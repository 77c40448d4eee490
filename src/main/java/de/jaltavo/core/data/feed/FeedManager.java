/*
 * Serves the feed tile list either from the local database or from the network, choosing by user
 * context change, a force flag and a stored update time. loadFeed picks the source. fetchFeed
 * requests the structure, converts it, replaces every stored TileItem row and then records the
 * fetch time in config under a sha1-derived key that isFeedFresh reads back. resetUpdateTimes and
 * clearCachedTiles let callers invalidate the time stamps or the stored tiles.
 */
package de.jaltavo.core.data.feed;

import android.content.Context;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetFeedStructureResponse;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.usercontext.ContextCaching;
import de.jaltavo.core.data.usercontext.UserContext;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.reactive.Transformers;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Response;

public class FeedManager {

    private final FeedLoader feedLoader;
    private final DatabasePersister persister;
    protected final PaybackConfig config;
    protected final UserContextManager userContextManager;
    private final Context context;

    public FeedManager(FeedLoader feedLoader,
                       DatabasePersister persister,
                       PaybackConfig config,
                       UserContextManager userContextManager,
                       Context context) {
        this.feedLoader = feedLoader;
        this.persister = persister;
        this.config = config;
        this.userContextManager = userContextManager;
        this.context = context;
    }

    /**
     * A changed user context is recorded in config before the source is chosen. The network is
     * used when the context changed, refresh is forced or the feed is stale. Otherwise stored
     * tiles are emitted, with a fallback to the network when the table is empty.
     */
    public Maybe<List<TileItem>> loadFeed(String tileTypeKey, boolean forceRefresh) {
        final ContextCaching contextCaching = userContextManager.createCaching("FEED_USER_CONTEXT_VALUE");
        if (contextCaching.hasChanged()) {
            config.put("FEED_USER_CONTEXT_VALUE", contextCaching.getKey(), true);
        }

        return contextCaching.hasChanged() || forceRefresh || !isFeedFresh(contextCaching.getKey())
                ? fetchFeed(tileTypeKey, contextCaching.getContext(), contextCaching.getKey())
                : loadFromDatabase().switchIfEmpty(fetchFeed(tileTypeKey, contextCaching.getContext(), contextCaching.getKey()));
    }

    /**
     * Checks whether the stored feed is younger than the max age and from today.
     *
     * @param key cache key
     * @return <code>true</code> when the stored feed is still fresh, otherwise <code>false</code>
     */
    private boolean isFeedFresh(String key) {
        // Must be built the same way as in fetchFeed and resetUpdateTimes, or the stored time is
        // never found.
        final String feedUpdateTimeKey = StringUtils.sha1(key + "FEED_UPDATE_TIME");

        // without a key there is no stored update time
        if (StringUtils.isBlank(feedUpdateTimeKey)) {
            return false;
        }

        final DateTime now = DateTime.now();
        // Defaults to the epoch when nothing is stored, which fails the same-day test and forces a
        // fetch.
        final DateTime validTimeInterval = config.get(feedUpdateTimeKey, DateTime.class, new DateTime(0L));
        // The resource is read as seconds and converted to milliseconds. If it were 3600, a stamp
        // at 10:00 is fresh at 10:30. A stamp at 23:50 is still within the hour at 00:10 but fails
        // the same-day check.
        final boolean newerThanMaxAge =
                validTimeInterval.plus(config.getIntegerResource(R.integer.feedstructure_max_age) * 1000L).isAfter(now);
        final DateTime today = now.withTime(0, 0, 0, 0);
        final boolean sameDay = today.equals(validTimeInterval.withTime(0, 0, 0, 0));
        return newerThanMaxAge && sameDay;
    }

    /**
     * An empty table becomes an empty Maybe, so the switchIfEmpty in loadFeed falls through to the
     * network.
     */
    private Maybe<List<TileItem>> loadFromDatabase() {
        return persister.query(TileItem.class)
                .toList()
                .flatMapMaybe(list -> list.isEmpty() ? Maybe.empty() : Maybe.just(list));
    }

    /**
     * Conversion and the database writes run on the io scheduler. The update time is written only
     * when convertAndStore emits a list, so a response without a tile list leaves the old time in
     * place.
     */
    private Maybe<List<TileItem>> fetchFeed(final String tileTypeKey, final UserContext userContext, final String key) {
        final String feedUpdateTimeKey = StringUtils.sha1(key + "FEED_UPDATE_TIME");
        return feedLoader.fetchFeedStructure(tileTypeKey, userContext)
                .compose(Transformers.withErrorHandling(context))
                .observeOn(Schedulers.io())
                .map(Response::body)
                .toMaybe()
                .flatMap(feedStructureResponse -> convertAndStore(feedStructureResponse))
                .doOnSuccess(feed -> {
                    if (!StringUtils.isBlank(feedUpdateTimeKey)) {
                        config.put(feedUpdateTimeKey, DateTime.now(), true);
                    }
                });
    }

    /**
     * Writes the epoch for every user context, so isFeedFresh fails for each and the next loadFeed
     * fetches. Stored tiles are kept.
     */
    public void resetUpdateTimes() {
        for (UserContext value : UserContext.values()) {
            final String timeKey = userContextManager.createCachingWithContext("FEED_USER_CONTEXT_VALUE", value).getKey();
            final String feedUpdateTimeKey = StringUtils.sha1(timeKey + "FEED_UPDATE_TIME");
            config.put(feedUpdateTimeKey, new DateTime(0L), true);
        }
    }

    public Completable clearCachedTiles() {
        return Completable.fromAction(() -> {
            persister.deleteAll(TileItem.class);
        });
    }

    public void removeTile(final TileItem tileItem) {
        if (tileItem != null) {
            persister.delete(tileItem);
        }
    }

    /**
     * Replaces the whole TileItem table by deleting first and then saving. A response whose tiles
     * are all hidden still clears the table and emits an empty list, which stamps the fetch time;
     * a later loadFeed then finds no rows and fetches again.
     */
    private Maybe<List<TileItem>> convertAndStore(GetFeedStructureResponse response) {
        return response != null && response.tileListItem != null
                ? Maybe.just(response)
                .map(FeedConverter::convert)
                .doOnSuccess(tileItems -> {
                    persister.deleteAll(TileItem.class);
                    persister.saveAll(tileItems);
                })
                : Maybe.empty();
    }

}
