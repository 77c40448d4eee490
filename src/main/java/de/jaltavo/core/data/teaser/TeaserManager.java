package de.jaltavo.core.data.teaser;

import android.content.Context;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetFeedTeaserResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.TeaserListItem;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.feed.FeedLoader;
import de.jaltavo.core.data.feed.TileItem;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.usercontext.ContextCaching;
import de.jaltavo.core.data.usercontext.UserContext;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.reactive.Transformers;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Serves all known teaser tiles from one shared request. Each tile subscribes, and the request is
 * connected only once the last expected tile has subscribed.
 */
public class TeaserManager {

    private final FeedLoader feedLoader;
    private final DatabasePersister databasePersister;
    private final PaybackConfig paybackConfig;
    private final UserContextManager userContextManager;
    private final Context context;

    private ConnectableObservable<List<TeaserListItem>> teaserObservable;
    /**
     * Number of tiles subscribed in the current round. It is reset to 0 after connecting, which
     * makes the next call build a new request.
     */
    private int subscriberCount = 0;
    /**
     * Number of tiles with a recognised TeaserType. loadTeasers connects when subscriberCount
     * reaches exactly this value.
     */
    private int tileCount = 0;

    public TeaserManager(FeedLoader feedLoader, DatabasePersister databasePersister, PaybackConfig paybackConfig, UserContextManager userContextManager, Context context) {
        this.feedLoader = feedLoader;
        this.databasePersister = databasePersister;
        this.paybackConfig = paybackConfig;
        this.userContextManager = userContextManager;
        this.context = context;
    }

    /**
     * Must run for the current tile list before loadTeasers. Blank or unrecognised type names are
     * not counted. Example: 3 tiles, one unknown, gives a tileCount of 2.
     */
    public void countKnownTiles(List<TileItem> tiles) {
        tileCount = 0;
        for (TileItem item : tiles) {
            if (!TeaserType.UNKNOWN.equals(TeaserType.fromValue(item.getTileTypeShortName()))) {
                tileCount++;
            }
        }
    }

    /**
     * Tries to load teasers either from cache or from network
     * 
     * @param placeId the place id which should be used to load the teasers for
     * @param teasers the teaser which have to be loaded.
     * @param shouldRefresh if non-fresh cache should be ignored
     * @param observer the place where the teaser response should be forwarded to
     */
    public void loadTeasers(String placeId, TeaserTypeListItem[] teasers, final boolean shouldRefresh, Observer<List<TeaserListItem>> observer) {
        // Without known teaser tiles there is nothing to load
        if (tileCount == 0) {
            // The observer is not subscribed on this path, so it receives no callbacks at all.
            return;
        }

        // Create the shared request only once for all tiles subscribing in one round
        if (teaserObservable == null || subscriberCount == 0) {
            // Get the caching info for the current user context
            final ContextCaching caching = userContextManager.createCaching("TEASER_USER_CONTEXT_VALUE");
            
            // Store new context in cache for comparison
            if (caching.hasChanged()) {
                paybackConfig.put("TEASER_USER_CONTEXT_VALUE", caching.getKey(), true);
            }
            
            // If a refresh is needed or a caching state changed cache should be ignored
            final boolean ignoreStoredData = shouldRefresh || caching.hasChanged();

            // Now get the teasers either from network or loaded by cache
            teaserObservable = fetchTeasersOrCached(placeId, caching.getContext(), caching.getKey(), teasers, ignoreStoredData)
                    .compose(Transformers.maybeTransformer())
                    .toObservable()
                    .publish();
        }

        // Subscribe the observer to the shared connectable observable
        teaserObservable.subscribe(observer);

        // Increase subscriberCount to connect after all tiles are added
        subscriberCount++;

        // The connect happens only on exact equality, so the number of tiles calling loadTeasers
        // per round has to match the last countKnownTiles result.
        if (subscriberCount == tileCount) {
            // Connecting so all subscribers receive the observed value and reset
            teaserObservable.connect();
            subscriberCount = 0;
        }
    }

    /**
     * Get either cached data or it loads the data from the network if a refresh has been triggered.
     * Stores the data to cache if loaded from network.
     *
     * @param placeId the place id which should be used to load the teasers for
     * @param userContext the userContext which should be used for filtering the relevant teasers
     * @param savingKey the key under which all teasers are saved
     * @param teasers the teaser types which should load the teaser for
     * @param ignoreStoredData if true the cache is skipped and the teasers are loaded from network
     * @return The maybe to get the teasers.
     */
    private Maybe<List<TeaserListItem>> fetchTeasersOrCached(final String placeId, final UserContext userContext, String savingKey, TeaserTypeListItem[] teasers, final boolean ignoreStoredData) {
        // The network is used when a refresh is forced, the context changed or the cache is stale.
        // Otherwise the database result is used, and the network Maybe is passed in as the
        // alternative.
        return ignoreStoredData || !isCacheFresh(savingKey)
                ? fetchTeasersFromNetwork(placeId, userContext, savingKey, teasers)
                : loadTeasersFromDatabase(savingKey).switchIfEmpty(fetchTeasersFromNetwork(placeId, userContext, savingKey, teasers));
    }
    
    /**
     * The cache is fresh while the last stored update time plus teasers_max_age seconds is still
     * after now. Example: stored at 10:00 with a max age of 3600 gives fresh until 11:00. With no
     * stored time, the default of epoch 0 makes the cache stale.
     */
    private boolean isCacheFresh(final String savingKey) {
        // If today - cachingDate is longer than the max storing time, the cache is not longer valid and needs to be updated
        final String updateTimeKey = StringUtils.sha1(savingKey + "TEASER_UPDATE_TIME");
        // Without a usable key no update time can be read, so the cache is treated as stale.
        if (StringUtils.isBlank(updateTimeKey)) {
            return false;
        }

        // Get the current updateTime to compare in cache validity
        final DateTime updateTime = DateTime.now();
        // teasers_max_age is in seconds. Multiplying by 1000L is done in long, so large ages do
        // not overflow int.
        final DateTime maxAge = paybackConfig
                .get(updateTimeKey, DateTime.class, new DateTime(0L))
                // Add max age in milliseconds
                .plus(paybackConfig.getIntegerResource(R.integer.teasers_max_age) * 1000L);

        // An expiry exactly equal to now already counts as stale.
        return maxAge.isAfter(updateTime);
    }

    /**
     * Load teaser items from stored database.
     *
     * @param savingKey the saving key used for caching the user's teaser
     * @return the maybe to load the teaser, emitting nothing if no item has been found for the savingKey
     */
    private Maybe<List<TeaserListItem>> loadTeasersFromDatabase(String savingKey) {
        // Matches savingKey ignoring case, and a null savingKey matches nothing. An empty result
        // becomes an empty Maybe, so an empty cache is treated like no cache.
        return databasePersister.query(TeaserListItem.class)
                .filter((Predicate<TeaserListItem>) item -> savingKey != null && item.getSavingKey().equalsIgnoreCase(savingKey))
                .toList()
                .flatMapMaybe(teaserList -> teaserList.isEmpty() ? Maybe.empty() : Maybe.just(teaserList));
    }

    /**
     * Fetch teasers from the network and saves the data.
     *
     * @param placeId the place id which should be used to load the teasers for
     * @param userContext the userContext which should be used for filtering the relevant teasers
     * @param savingKey the key under which all teasers are saved
     * @param teasers the teaser types which should load the teaser for
     *
     * @return the maybe to get the teasers.
     */
    private Maybe<List<TeaserListItem>> fetchTeasersFromNetwork(final String placeId, final UserContext userContext, String savingKey, TeaserTypeListItem[] teasers) {
        String[] teaserString = new String[teasers.length];
        for (int i = 0; i < teasers.length; i++) {
            teaserString[i] = String.valueOf(teasers[i]);
        }

        Timber.d("in fetchTeaserFromNetwork");
        // A null place id from the user context manager is sent as an empty string.
        final String manualPlaceId = userContextManager.getPlaceId() != null ? userContextManager.getPlaceId() : "";

        // This is the same hashed key that isCacheFresh reads, so the time written below decides
        // freshness for this savingKey.
        final String teaserUpdateTimeKey = StringUtils.sha1(savingKey + "TEASER_UPDATE_TIME");

        return feedLoader.fetchFeedTeaser(placeId, userContext, teaserString, manualPlaceId)
                .compose(Transformers.withErrorHandling(context))
                .observeOn(Schedulers.io())
                .map(Response::body)
                .toMaybe()
                .flatMap(getFeedTeaserResponse -> storeTeasers(getFeedTeaserResponse, savingKey))
                .doOnSuccess(teasers1 -> {
                    // The update time is written after the teasers were stored. If the hashed key
                    // is blank, the write is skipped and the cache stays stale.
                    if (!StringUtils.isBlank(teaserUpdateTimeKey)) {
                        paybackConfig.put(teaserUpdateTimeKey, DateTime.now(), true);
                    }
                });
    }

    public Completable clearTeasers() {
        return Completable.fromAction(() -> databasePersister.deleteAll(TeaserListItem.class));
    }

    /**
     * Stores teasers from network response in database with savingKey
     * @param  response teaser response from network, this model is specific for modular teaser
     * @param savingKey the key under which the teasers are cached
     * @return teasers list parsed from network model. Can be an empty list if no teasers received
     */
    private Maybe<List<TeaserListItem>> storeTeasers(GetFeedTeaserResponse response, String savingKey)
    {
        // A null response or item list yields an empty Maybe, and the database is not touched.
        if (response != null && response.teaserListItem != null) {
            return Maybe
                .just(response)
                .map(getFeedTeaserResponse -> TeaserConverter.convertTeasers(getFeedTeaserResponse, savingKey))
                .doOnSuccess((Consumer<List>) teasers -> {
                    // Before storing clear old teasers
                    databasePersister.deleteAll(TeaserListItem.class);
                    // The items already carry savingKey from TeaserConverter.
                    databasePersister.saveAll(teasers);
                });
        } else {
            return Maybe.empty();
        }
    }
}
