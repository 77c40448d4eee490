/*
 * Serves coupons from a local database, falling back to the server, and keeps both in step.
 * getCoupons hands out one of two shared observables built in the constructor: the cached one
 * reads stored rows while a timestamp in the config is fresh, and the updated one always goes to
 * the server. A server fetch replaces two tables, raw JSON as OriginalCoupon and converted Coupon
 * rows, and then records the update time. Activation rebuilds a coupon from its stored JSON
 * through the converter. Coupon codes are fetched on demand and saved onto the stored coupon.
 */
package de.jaltavo.core.data.coupon;

import android.content.Context;
import android.os.AsyncTask;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.errors.PaybackError;
import de.jaltavo.core.common.internal.data.network.api.model.responses.ActivateCouponResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponCodeResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.reactive.ApiError;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.util.ErrorCode;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import retrofit2.Response;

import timber.log.Timber;

public class CouponManager {

    /**
     * Wraps AsyncTask's serial executor, so tasks observed on it run one at a time in submission
     * order. storeCoupons uses it for its delete-then-save blocks.
     */
    private final Scheduler scheduler = Schedulers.from(AsyncTask.SERIAL_EXECUTOR);
    private final RestApiCore api;
    private final DatabasePersister persister;
    protected final PaybackConfig config;
    private final CouponConverter converter;
    private final UserManager userManager;
    private GsonParser gsonParser;
    private final Context context;
    /**
     * This field and updatedCoupons are built once and shared by every caller of getCoupons with
     * the matching flag.
     */
    private Observable<List<Coupon>> cachedCoupons;
    private Observable<List<Coupon>> updatedCoupons;

    public CouponManager(RestApiCore api, DatabasePersister persister, PaybackConfig config, CouponConverter converter, GsonParser gsonParser, Context context, UserManager userManager) {
        this.api = api;
        this.persister = persister;
        this.config = config;
        this.converter = converter;
        this.gsonParser = gsonParser;
        this.context = context;
        this.userManager = userManager;

        cachedCoupons = createCouponsObservable(false);
        updatedCoupons = createCouponsObservable(true);
    }

    /**
     * Reads the database only when the cache is fresh and alwaysQuery is false, with newest local
     * activation first. Otherwise it emits nothing, and fetchCoupons falls back to the server; a
     * fresh but empty table also leads there.
     */
    private Observable<Coupon> getLocalCoupons(final boolean alwaysQuery) {
        if (isCacheFresh() && !alwaysQuery) {
            return persister.queryWithFilter(Coupon.class, "1=1 ORDER BY local_activated_at DESC").toObservable();
        }
        return Observable.empty();
    }

    /**
     * Fresh only when both tests hold: the last update plus coupon_max_age seconds is later than
     * now, and the last update falls on today's date in the default time zone. Example with a max
     * age of 3600: updated at 23:30 and checked at 00:10 the next day, the age test passes but the
     * dates differ, so the result is false. The default of epoch 0 is never fresh.
     */
    public boolean isCacheFresh() {
        DateTime currentTime = DateTime.now();
        final DateTime lastUpdate = config.get("COUPON_LAST_UPDATE_TIME", DateTime.class, new DateTime(0L));
        int intervalInSeconds = config.getIntegerResource(R.integer.coupon_max_age);
        boolean shouldUpdate = true;
        // The interval is widened to long before multiplying by 1000, so large second counts
        // cannot overflow int.
        shouldUpdate &= lastUpdate.plus(((long) intervalInSeconds) * 1000).isAfter(currentTime);
        shouldUpdate &= currentTime.withTime(0, 0, 0, 0).equals(lastUpdate.withTime(0, 0, 0, 0));
        return shouldUpdate;
    }

    public Observable<List<Coupon>> getCoupons(final boolean alwaysQueryData) {
        if (alwaysQueryData) {
            return updatedCoupons;
        } else {
            return cachedCoupons;
        }
    }

    /**
     * Emits a single list, holding either the stored coupons or those just fetched and stored from
     * the server.
     */
    private Observable<List<Coupon>> fetchCoupons(final boolean alwaysQueryServer) {
        Timber.d("Get all called");
        return getLocalCoupons(alwaysQueryServer)
                .switchIfEmpty(fetchCouponsFromServer())
                .toList()
                .toObservable();
    }

    /**
     * defer delays the freshness check and the user lookup until subscription instead of running
     * them in the constructor. Subscribers present at the same time share one upstream fetch, and
     * the replay buffer keeps emissions for at most seven seconds.
     */
    private Observable<List<Coupon>> createCouponsObservable(final boolean alwaysQueryServer) {
        return Observable
                .defer(() -> fetchCoupons(alwaysQueryServer))
                .replay(7L, TimeUnit.SECONDS)
                .refCount()
                .doOnTerminate(() -> Timber.d("Get all served"));
    }

    /**
     * Writing epoch 0 makes the next isCacheFresh false, so the next cached read goes to the
     * server. Stored rows are left untouched.
     */
    public void invalidateCache() {
        config.put("COUPON_LAST_UPDATE_TIME", new DateTime(0L), true);
    }

    /**
     * Returns the stored coupon with this ID if there is one. Otherwise it fetches the full list,
     * replacing all stored coupons, and picks the match. It completes empty if the server does not
     * return the coupon either.
     */
    public Maybe<Coupon> getCoupon(final String couponId) {
        return persister
                .queryWithFilter(Coupon.class, "coupon_id=?", couponId)
                .toObservable()
                .switchIfEmpty(fetchCouponsFromServer())
                .filter((Predicate<Coupon>) coupon -> coupon.getCouponID().equals(couponId))
                .firstElement();
    }

    /**
     * True only when the number of stored coupons whose IDs appear among the arguments equals the
     * argument count. For example, ("a","b") with both stored gives 2 == 2, so true; ("a","a")
     * with one stored "a" gives 1 against 2, so false.
     */
    public Single<Boolean> hasCoupons(final String... couponIds) {
        if (couponIds.length == 0) {
            return Single.just(false);
        }

        final List<String> couponIdList = Arrays.asList(couponIds);
        return persister
                .queryWithFilter(Coupon.class, "1=1")
                .filter((Predicate<Coupon>) coupon -> couponIdList.contains(coupon.getCouponID()))
                .count()
                .map(count -> count == couponIds.length);
    }

    /**
     * A missing coupon or a blank stored code falls through to the server. fetchCouponCode is
     * evaluated when this method is called, so its user lookup happens then, even if a stored code
     * is found later.
     */
    public Maybe<String> getCouponCode(final String couponId) {
        return persister
                .queryWithFilter(Coupon.class, "coupon_id=?", couponId)
                .firstElement()
                .flatMap((Function<Coupon, MaybeSource<String>>) coupon -> {
                    if (coupon != null && !StringUtils.isBlank(coupon.getCouponCode())) {
                        return Maybe.just(coupon.getCouponCode());
                    } else {
                        return Maybe.empty();
                    }
                })
                .switchIfEmpty(fetchCouponCode(couponId));
    }

    /**
     * Zips the first server code's externalCodeNumber with the stored coupon. If the response has
     * no code or the coupon is not stored, the result is empty. A missing user becomes an error
     * Maybe instead of a thrown exception.
     */
    private Maybe<String> fetchCouponCode(final String couponId) {
        Maybe<String> fetchCouponCodeObservable;
        try {

            User user = userManager.getUser();

            fetchCouponCodeObservable = Maybe.zip(api
                    .getCouponCode(user.getToken(), couponId)
                    .compose(Transformers.withErrorHandling(context))
                    .toMaybe()
                    .flatMap((Function<Response<GetCouponCodeResponse>, MaybeSource<? extends String>>) response -> {
                        if (response != null && response.body().couponCode != null
                                && !response.body().couponCode.isEmpty()
                                && response.body().couponCode.get(0) != null) {
                            return Maybe.just(response.body().couponCode.get(0).externalCodeNumber);
                        } else {
                            return Maybe.empty();
                        }

                    }), persister.queryWithFilter(Coupon.class, "coupon_id=?", couponId).firstElement(), (s1, coupon) -> {
                // Saves the server code only onto a coupon that has none yet. If the stored coupon
                // already has a code, or the server code is empty, the result is "" rather than an
                // empty Maybe.
                if (!s1.isEmpty() && StringUtils.isBlank(coupon.getCouponCode())) {
                    coupon.setCouponCode(s1);
                    persister.save(coupon);
                } else {
                    s1 = "";
                }
                return s1;
            });
        } catch (UserMissingException e) {
            fetchCouponCodeObservable = Maybe.error(new PaybackError(PaybackError.ErrorCodes.USER_NOT_SET));
        }
        return fetchCouponCodeObservable;
    }

    /**
     * Completion runs after storeCoupons has replaced both tables. It then stamps the current
     * time, which makes isCacheFresh true. An error leaves the old time in place.
     */
    private Observable<Coupon> fetchCouponsFromServer() {
        Observable<Coupon> fetchCouponsFromServerObservable;

        try {
            User user = userManager.getUser();

            fetchCouponsFromServerObservable = api
                    .getCoupons(user.getToken(), null)
                    .compose(Transformers.withErrorHandling(context))
                    .map(Response::body)
                    .toObservable()
                    .flatMap(this::storeCoupons)
                    .doOnComplete(() -> config.put("COUPON_LAST_UPDATE_TIME", DateTime.now(), true));
        } catch (UserMissingException e) {
            fetchCouponsFromServerObservable = Observable.error(new PaybackError(PaybackError.ErrorCodes.USER_NOT_SET));
        }
        return fetchCouponsFromServerObservable;
    }

    /**
     * The activate flag goes only to the API call. After a success or a tolerated error, the
     * stored JSON is re-read and the status and its single history entry are set to 2 for either
     * flag value. The JSON is then converted into the caller's own Coupon object, which is stamped
     * with the local activation time that orders local reads, and saved. With no stored
     * OriginalCoupon, the result is empty.
     */
    public Maybe<Coupon> activateCoupon(final Coupon coupon, final boolean activate) {
        Maybe<Coupon> activateCouponMaybe;

        try {
            User user = userManager.getUser();
            activateCouponMaybe = api
                    .activateCoupon(user.getToken(), coupon, activate)
                    .compose(Transformers.withErrorHandling(context))
                    .map(Response::body)
                    .onErrorResumeNext(this::handleActivationError)
                    .flatMapMaybe(activateCouponResponse -> {
                        return persister.queryWithFilter(OriginalCoupon.class, "coupon_id = ?", coupon.getCouponID()).firstElement();
                    })
                    .map(originalCoupon -> {
                        GetCouponsResponse.CouponListItem couponListItem = (GetCouponsResponse.CouponListItem) gsonParser.deserialize(originalCoupon.getData(), GetCouponsResponse.CouponListItem.class);

                        couponListItem.coupon.couponStatus = 2;
                        couponListItem.couponStatusHistoryItem = new ArrayList<>();
                        GetCouponsResponse.StatusHistoryItem statusHistoryItem = new GetCouponsResponse.StatusHistoryItem();
                        statusHistoryItem.couponStatus = 2;
                        couponListItem.couponStatusHistoryItem.add(statusHistoryItem);

                        Coupon coupon1 = converter.convertItem(coupon, couponListItem);
                        coupon1.setLocalActivatedAt(DateTime.now());

                        persister.save(coupon1);
                        return coupon1;

                    });
        } catch (UserMissingException e) {
            activateCouponMaybe = Maybe.error(new PaybackError(PaybackError.ErrorCodes.USER_NOT_SET));
        }

        return activateCouponMaybe;
    }

    /**
     * The three listed codes become an empty ActivateCouponResponse, so the local update still
     * runs. Every other error, including those that are not ApiError, propagates.
     */
    private Single<? extends ActivateCouponResponse> handleActivationError(final Throwable throwable) {
        if (throwable instanceof ApiError &&
                (((ApiError) throwable).getErrorCode().equals(ErrorCode.CAM00016) ||
                        ((ApiError) throwable).getErrorCode().equals(ErrorCode.CAM00085) ||
                        ((ApiError) throwable).getErrorCode().equals(ErrorCode.CAM00086))) {
            return Single.just(new ActivateCouponResponse());
        } else {
            return Single.error(throwable);
        }
    }

    /**
     * Deletes every row of both tables regardless of age; the summed count is discarded by the
     * Completable. The update time is not reset, but an empty table still sends fetchCoupons to
     * the server.
     */
    public Completable deleteOutdatedCoupons() {
        return Completable.fromCallable(() -> deleteAllOfType(Coupon.class) + deleteAllOfType(OriginalCoupon.class));
    }

    private <T> int deleteAllOfType(Class<T> clazz) {
        int deletedCouponsCount = persister.deleteAll(clazz);
        Timber.d("Deleted old coupons of type " + clazz.getName() + " count #" + deletedCouponsCount);
        return deletedCouponsCount;
    }


    /**
     * A null response or a null list gives an empty stream with no database change, though the
     * caller still stamps the update time. A non-null empty list still wipes both tables. Coupon
     * rows are replaced by freshly converted objects, so values held only on the old rows are not
     * carried over.
     */
    private Observable<Coupon> storeCoupons(GetCouponsResponse response) {
        if (response != null && response.couponListItem != null) {
            return Observable
                    .fromIterable(response.couponListItem)
                    .map(item -> {
                        OriginalCoupon originalCoupon = new OriginalCoupon();
                        originalCoupon.setCouponID(item.coupon.couponID);
                        originalCoupon.setData(gsonParser.serialize(item));
                        return originalCoupon;
                    })
                    .toList()
                    .observeOn(scheduler)
                    .doOnSuccess(couponList -> {
                        deleteAllOfType(OriginalCoupon.class);
                    })
                    .doOnSuccess((Consumer<List<OriginalCoupon>>) persister::saveAll)
                    .flatMap((Function<List<OriginalCoupon>, SingleSource<List<Coupon>>>) couponList -> Single.just(converter.convertResponse(response)))
                    .observeOn(scheduler)
                    .doOnSuccess(couponList -> {
                        deleteAllOfType(Coupon.class);
                    })
                    .doOnSuccess((Consumer<List<Coupon>>) persister::saveAll)
                    .toObservable()
                    .flatMap(Observable::fromIterable);
        } else {
            return Observable.empty();
        }
    }

    /**
     * Saves the given objects as they are, with no conversion and no change to the update time.
     */
    public void saveCoupons(List<Coupon> coupons) {
        persister.saveAll(coupons);
    }

}
