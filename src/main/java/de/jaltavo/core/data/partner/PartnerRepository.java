package de.jaltavo.core.data.partner;

import android.content.Context;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.responses.PartnerListResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerList;
import de.jaltavo.core.common.internal.util.StringUtils;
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.joda.time.DateTime;

import retrofit2.Response;

import timber.log.Timber;

/**
 * A repository for handling partner related data coming from the backend or elsewhere.
 */
public class PartnerRepository extends GeneralRestApiCoreManager {
    private final TransformersInjectable transformers;
    private final DatabasePersister databasePersister;
    private final PaybackConfig config;
    private final GsonParser gsonParser;

    @Inject
    public PartnerRepository(@ForApplication Context context, GeneralRestApiCore api, Provider<ErrorCommand> errorCommandProvider, TransformersInjectable transformers, DatabasePersister databasePersister, GsonParser gsonParser, PaybackConfig config) {

        super(context, api, errorCommandProvider);
        this.transformers = transformers;
        this.databasePersister = databasePersister;
        this.config = config;
        this.gsonParser = gsonParser;
    }

    /**
     * A method for getting partner data asynchronously and performing some useful transformations
     * on the records.
     *
     * @param responseReceiver the observer that will receive the formatted data.
     * @param <T> the interface supporting dispose behaviors for better lifecycle handling.
     */
    public final <T extends DisposableSingleObserver<LinkedHashMap<String, List<OnlineShoppingElement>>> & Disposable> void loadOnlineShoppingElements(T responseReceiver) {
        // The subscription goes into getDisposables(), so disposing the manager also cuts it off.
        // responseReceiver gets the grouped map, not the flat list.
        getDisposables().add(getPartnerLists().compose(transformers.singleTransformer()) // Handle errors
                .doOnError(getErrorCommand()) // Manage errors
                .observeOn(Schedulers.io())
                .flatMap(list -> groupPartnerList(list))
                .observeOn(AndroidSchedulers.mainThread()) // back to main thread
                .subscribeWith(responseReceiver));
    }

    /**
     * The cache is tried first and the network only if the cache yields an empty list. Because of
     * the age filter, that happens when there are no rows and also when the rows are too old.
     */
    public Single<List<PartnerList>> getPartnerLists() {
        return getCachedPartnerList(false).flatMap(list -> {
            /**
             * Try to get partner data from the server if no valid partner data is found in the DB.
             * @see de.jaltavo.core.data.partner.PartnerRepository#fetchPartnerListFromNetwork()
             */
            if (list.isEmpty()) {
                // A network error is logged and the cached rows are returned regardless of their
                // age, so stale data is preferred over an error.
                return fetchPartnerListFromNetwork().onErrorResumeNext(e -> {
                    Timber.i(e);
                    /**
                     * Retrieve old cached data when not able to perform successful server call,
                     * even if its outdated.
                     * @see de.jaltavo.core.data.partner.PartnerRepository#getCachedPartnerList(boolean);
                     */
                    return getCachedPartnerList(true);
                });
            }
            // Cached data within its age limit is returned without any network call.
            return Single.just(list);
        });
    }

    /**
     * The age check ignores the row it is given, so the filter keeps either all rows or none of
     * them.
     */
    private Single<List<PartnerList>> getCachedPartnerList(boolean ignoreCache) {
        return databasePersister.query(OriginalPartnerList.class)
                .map(list -> (PartnerList) gsonParser.deserialize(list.getData(), PartnerList.class)) // Deserialize DB result
                .filter(list -> shouldRefreshPartnerList(ignoreCache)) // Keep cached data only while it may be used
                .toList();
    }

    /**
     * Logic = Data in the cache may be used if its age is to be ignored OR
     * it is not older than the configured maximum age AND
     * it was updated on the current day (Midnight not passed).
     *
     * @param ignoreCache Flag for using the cache data regardless of its age.
     */
    private boolean shouldRefreshPartnerList(boolean ignoreCache) {
        // Set only for the fallback after a failed network call; it skips both the age and the
        // same-day check.
        if (ignoreCache) {
            return true;
        } else {
            DateTime now = DateTime.now();
            // With no stored update time, the default epoch value fails the same-day check, so the
            // cache counts as unusable.
            DateTime prevSavedDate = config.get("PARTNER_LAST_UPDATE_TIME", DateTime.class, new DateTime(0L));
            // partner_max_age is in seconds and multiplying by 1000L keeps the product in long
            // arithmetic; e.g. 3600 lets data saved at 10:00 be used until 11:00. outdated is true
            // while that limit is still in the future.
            boolean outdated = prevSavedDate.plus(config.getIntegerResource(R.integer.partner_max_age) * 1000L).isAfter(now);
            // Both times are cut to midnight in the default time zone, so data saved at 23:50
            // stops counting at 00:00 even if max age is not reached.
            boolean sameDay = now.withTime(0, 0, 0, 0).equals(prevSavedDate.withTime(0, 0, 0, 0));
            // Both conditions must hold; either one failing sends getPartnerLists to the network.
            return sameDay & outdated;
        }
    }

    /**
     * Routine to retrieve partner data from the network API and sort it before returning the data.
     * Data is added to the database again after successfully returning the response.
     *
     * @return prepared list of partner websites and their properties.
     * @see de.jaltavo.core.data.partner.PartnerRepository#cachePartnerList(PartnerListResponse response)
     * @see de.jaltavo.core.data.partner.PartnerCollectionSorter
     */
    private Single<List<PartnerList>> fetchPartnerListFromNetwork() {
        return api.fetchPartnerList()
                .observeOn(Schedulers.io()) // Switch to background
                .compose(transformers.httpErrorOnly()) // Retrofit error handling
                .map(Response::body) // Get Response<> body
                .flatMap(response -> sortPartnerList(response)) // Sort partner data
                .flatMap(response -> cachePartnerList(response)) // Cache received data to DB
                .doOnSuccess(response -> {
                    // This is the time shouldRefreshPartnerList measures age and day against.
                    config.put("PARTNER_LAST_UPDATE_TIME", DateTime.now(), true);
                });
    }

    /**
     * A null response or null partner list gives an empty response object instead of an error.
     */
    private Single<PartnerListResponse> sortPartnerList(PartnerListResponse response) {
        if (response != null && response.partnerList != null) {

            // Assign display letter (upper case)
            for (PartnerList partnerList : response.partnerList) {
                // partnerDisplayName must be non-null and non-empty, or charAt(0) throws. E.g.
                // "über" becomes "Ü", then "U" after stripping accents.
                String firstLetter = partnerList.partnerDisplayName.toUpperCase().charAt(0) + "";
                partnerList.normalizedFirstLetter = StringUtils.stripAccents(firstLetter); // remove accents
            }

            PartnerCollectionSorter.sort(response.partnerList);

            return Single.just(response);

        } else {
            return Single.just(new PartnerListResponse());
        }
    }

    /**
     * Start group operation of a {@link PartnerList} transformation to a {@link LinkedHashMap}
     * that will be returned to the caller.
     *
     * @see de.jaltavo.core.data.partner.PartnerListConverter#groupByFirstLetter(List list)
     */
    private Single<LinkedHashMap<String, List<OnlineShoppingElement>>> groupPartnerList(List<PartnerList> list) {
        // LinkedHashMap keeps insertion order, so the letter groups follow the order of the sorted
        // list.
        return Single.fromCallable(() -> PartnerListConverter.groupByFirstLetter(list));
    }

    /**
     * Each partner is stored as its short name plus its serialized JSON; getCachedPartnerList
     * reads back only the JSON. The response's own list is returned, and a null response or list
     * stores nothing and yields an empty list.
     */
    private Single<List<PartnerList>> cachePartnerList(PartnerListResponse response) {
        return response != null && response.partnerList != null
                ? Observable.fromIterable(response.partnerList)
                .map(partner -> {
                    OriginalPartnerList originalPartnerList = new OriginalPartnerList();
                    originalPartnerList.setPartnerShortName(partner.partnerShortName);
                    originalPartnerList.setData(gsonParser.serialize(partner));
                    return originalPartnerList;
                })
                .toList()
                .doOnSuccess(items -> {
                    databasePersister.deleteAll(OriginalPartnerList.class);
                    databasePersister.saveAll(items);
                })
                .flatMap(items -> Single.just(response.partnerList))
                : Single.just(new ArrayList<>());
    }

    /** Empties DB data saved for {@link de.jaltavo.core.data.partner.OriginalPartnerList} */
    public Completable clearCache() {
        return Completable.fromAction(() -> databasePersister.deleteAll(OriginalPartnerList.class));
    }
}
