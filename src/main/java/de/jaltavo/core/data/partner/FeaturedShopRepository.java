package de.jaltavo.core.data.partner;

import android.content.Context;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.responses.PartnerListResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerList;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.network.api.GeneralRestApiCore;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.reactive.manager.GeneralRestApiCoreManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.joda.time.DateTime;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Serves featured partner lists from the local DB when they are fresh and fetches them from the
 * API otherwise. The last fetch time is kept in PaybackConfig.
 */
public class FeaturedShopRepository extends GeneralRestApiCoreManager {

    /**
     * Config key for the time of the last successful API fetch. Stale and fallback decisions
     * depend on it.
     */
    private static final String FEATURED_SHOP_LAST_UPDATE_TIME = "FEATURED_SHOP_LAST_UPDATE_TIME";

    private final TransformersInjectable transformers;
    private final DatabasePersister databasePersister;
    private final PaybackConfig config;
    private final GsonParser gsonParser;

    @Inject
    public FeaturedShopRepository(@ForApplication Context context, GeneralRestApiCore api,
            Provider<ErrorCommand> errorCommandProvider,
            TransformersInjectable transformers,
            DatabasePersister databasePersister,
            GsonParser gsonParser, PaybackConfig config) {
        super(context, api, errorCommandProvider);
        this.transformers = transformers;
        this.databasePersister = databasePersister;
        this.config = config;
        this.gsonParser = gsonParser;
    }

    /**
     * Partner lists are converted to shopping elements before they reach the given observer. The
     * observer is also added to getDisposables().
     */
    public final <T extends DisposableSingleObserver<List<OnlineShoppingElement>> & Disposable> void loadFeaturedShops(
            T disposable) {
        getDisposables().add(
                loadPartnerLists()
                        .compose(transformers.singleTransformer())
                        .doOnError(getErrorCommand())
                        .observeOn(Schedulers.io())
                        .flatMap((Function<List<PartnerList>, Single<List<OnlineShoppingElement>>>) partnerLists ->
                                convertToShoppingElements(partnerLists))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(disposable));
    }

    /**
     * This method will first try to load cached partner lists from local DB. If there is no cache, or the cache
     * was not stored today or is older than the configured maximum cache age (see R.integer.partner_max_age),
     * it will try to fetch new data from API.
     *
     * If API call fails, this method will return the cached partner lists regardless of their age.
     *
     * If API call succeeds, this method will return the data, but before returning it clears previous
     * partner lists from DB, caches the fetched ones into the DB and updates the last update time.
     *
     * @return Single which will emit partner lists
     */
    private Single<List<PartnerList>> loadPartnerLists() {
        // A null or empty result from the fresh-cache read counts as a miss. The fallback after a
        // failed fetch can still emit an empty list if the DB holds nothing.
        return loadCachedPartnerLists(/*ignoreCacheFreshness*/ false)
                .flatMap((Function<List<PartnerList>, SingleSource<? extends List<PartnerList>>>) cachedPartnerLists -> {
                    if (cachedPartnerLists != null && !cachedPartnerLists.isEmpty()) {
                        return Single.just(cachedPartnerLists);
                    } else {
                        return fetchPartnerLists()
                                .onErrorResumeNext(throwable -> {
                                    Timber.i(throwable);
                                    return loadCachedPartnerLists(/*ignoreCacheFreshness*/ true);
                        });
                    }
                });
    }

    /**
     * The filter ignores the item itself, so all cached lists either pass together or are dropped
     * together.
     */
    private Single<List<PartnerList>> loadCachedPartnerLists(final boolean ignoreCacheFreshness) {
        return databasePersister
                .query(OriginalFeaturedShopList.class)
                .map(original -> (PartnerList) gsonParser
                        .deserialize(original.getData(), PartnerList.class))
                .filter((Predicate<PartnerList>) partnerList -> isCacheStale(ignoreCacheFreshness))
                .toList();
    }

    // Returns true if the cache may be used: always when freshness is ignored, otherwise only if it
    // was stored today and is still within the maximum age.
    private boolean isCacheStale(boolean ignoreCacheFreshness) {
        if (ignoreCacheFreshness) {
            return true;
        }

        final DateTime now = DateTime.now();
        // With no stored time, the default is epoch 0, so the first run always counts as expired.
        final DateTime lastUpdateTime = config.get(FEATURED_SHOP_LAST_UPDATE_TIME,
                DateTime.class, new DateTime(0L));

        // partner_max_age is taken as seconds, for example 3600 gives one hour after the last
        // fetch. The 1000L keeps the multiplication in long.
        final boolean isWithinMaxAge =
                lastUpdateTime.plus(config.getIntegerResource(R.integer.partner_max_age)
                * 1000L).isAfter(now);

        // Both checks must hold, so lists fetched before midnight are refetched even if they are
        // still within the max age.
        final boolean isSameDay = now.withTime(0, 0, 0, 0)
                .equals(lastUpdateTime.withTime(0, 0, 0, 0));

        return isWithinMaxAge & isSameDay;
    }

    /**
     * The timestamp is written only after cacheResponse succeeds. A response with no partner list
     * still counts as a fetch and updates the timestamp.
     */
    private Single<List<PartnerList>> fetchPartnerLists() {
        return api.fetchFeaturedPartnerList()
                .observeOn(Schedulers.io())
                .compose(transformers.httpErrorOnly())
                .map(Response::body)
                .flatMap(this::cacheResponse)
                .doOnSuccess(partners -> config.put(FEATURED_SHOP_LAST_UPDATE_TIME, DateTime.now(), true));
    }

    private Single<List<OnlineShoppingElement>> convertToShoppingElements(
            List<PartnerList> partners) {
        return Single.fromCallable(() -> {
            return PartnerListConverter.convert(partners);
        });
    }

    /**
     * Cleans up DB and saves fetched partner lists to DB.
     */
    private Single<List<PartnerList>> cacheResponse(final PartnerListResponse response) {
        // A null response or a null partner list leaves the DB untouched and emits an empty list.
        if (response != null && response.partnerList != null) {
            return Observable.fromIterable(response.partnerList)
                    .map(partnerList -> {
                        final OriginalFeaturedShopList original =
                                new OriginalFeaturedShopList();
                        // Only the serialized JSON in data is read back by loadCachedPartnerLists.
                        original.setPartnerShortName(partnerList.partnerShortName);
                        original.setData(gsonParser.serialize(partnerList));
                        return original;
                    })
                    .toList()
                    .doOnSuccess(originalPartnerLists -> {
                        // This call runs before saveAll. clearCache uses the same call.
                        databasePersister.deleteAll(OriginalFeaturedShopList.class);
                        databasePersister.saveAll(originalPartnerLists);
                    })
                    .flatMap((Function<List<OriginalFeaturedShopList>, SingleSource<List<PartnerList>>>) d ->
                            Single.just(response.partnerList));
        } else {
            return Single.just(new ArrayList<>());
        }
    }

    public Completable clearCache() {
        return Completable.fromAction(() -> databasePersister.deleteAll(OriginalFeaturedShopList.class));
    }
}
