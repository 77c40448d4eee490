/*
 * Supplies the data for the digital card screen: point balances, the card number, a barcode code,
 * and an alias type used to release a protected alias. The public load methods resolve the user
 * from UserManager, build an Rx chain on the inherited api, and add the subscription to the
 * inherited disposables; a missing user triggers logout, and the observer then gets no callback.
 * The barcode chain serves a cached response from shared preferences when offline. Online it asks
 * the backend and falls back to a member-alias check or to the cache, and it reports failures as
 * DigitalCardException codes. The saved alias type lives under a preferences key that a successful
 * release removes.
 */
package de.jaltavo.app.ui.digitalcard;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.google.gson.Gson;

import de.jaltavo.app.R;
import de.jaltavo.core.common.data.accountbalance.AccountBalance;
import de.jaltavo.core.common.internal.data.network.api.model.requests.AliasFilter;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetMemberAliasesResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasBlockedStatusType;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasItem;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.network.api.model.responses.GetAliasBarcodeCodeResponse;
import de.jaltavo.core.data.network.api.model.types.GeneratedAliasType;
import de.jaltavo.core.data.persistence.cache.CachePolicy;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.reactive.manager.RestApiCoreManager;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.util.networking.NetworkUtils;

import io.reactivex.MaybeObserver;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import retrofit2.Response;

import timber.log.Timber;

public abstract class AbstractDigitalCardRepository extends RestApiCoreManager {

    protected TransactionOverviewManager transactionManager;
    protected UserManager userManager;
    protected NetworkUtils networkUtils;
    private PaybackConfig config;
    private SharedPrefManager prefManager;
    private LogoutSubject logoutSubject;
    private final SnackbarEventManager snackbarManager;
    protected TransformersInjectable transformers;

    @Retention(RetentionPolicy.SOURCE)
    @interface ErrorCode {}

    public AbstractDigitalCardRepository(RestApiCore restApiCore,
                                         Provider<ErrorCommand> errorCommand,
                                         Gson gson,
                                         @ForApplication Context context,
                                         TransactionOverviewManager transactionOverviewManager,
                                         UserManager userManager,
                                         NetworkUtils networkUtils,
                                         PaybackConfig config,
                                         SharedPrefManager prefManager,
                                         LogoutSubject logoutSubject,
                                         SnackbarEventManager snackbarEventManager,
                                         TransformersInjectable transformers) {
        // The api, context, getDisposables and getErrorCommand used below are inherited rather
        // than declared here.
        super(restApiCore, errorCommand, gson, context);
        this.transactionManager = transactionOverviewManager;
        this.userManager = userManager;
        this.networkUtils = networkUtils;
        this.config = config;
        this.prefManager = prefManager;
        this.logoutSubject = logoutSubject;
        this.snackbarManager = snackbarEventManager;
        this.transformers = transformers;
    }

    /**
     * @param observer on success the available points amount is returned
     */
    public <T extends MaybeObserver<Integer> & Disposable> void loadAvailablePoints(T observer) {
        try {
            User user = userManager.getUser();

            getDisposables().add(transactionManager.getBalanceOrFetch(user)
                    .compose(Transformers.maybeTransformer())
                    .map((AccountBalance balance) -> balance.getAvailablePointsAmount().intValue())
                    .subscribeWith(observer));

        } catch (UserMissingException e) {
            // A missing user ends in logout; the observer is never subscribed, so it receives no
            // callback at all.
            logout();
        }
    }

    /**
     * @param observer on success the blocked points amount is returned
     */
    public <T extends MaybeObserver<Integer> & Disposable> void loadBlockedPoints(T observer) {
        try {
            User user = userManager.getUser();

            getDisposables().add(transactionManager.getBalanceOrFetch(user)
                    .compose(Transformers.maybeTransformer())
                    .map((AccountBalance balance) -> balance.getBlockedPointsAmount().intValue())
                    .subscribeWith(observer));

        } catch (UserMissingException e) {
            logout();
        }
    }


    /**
     * Each missing-user path in this class ends here.
     */
    public void logout() {
        logoutSubject.logout();
    }


    /**
     * Returns the user's card number, or an empty string if no user is available.
     *
     * @return card number
     */
    public String getCardNumber() {
        try {
            final User user = userManager.getUser();
            return user.getCardNumber();
        } catch (UserMissingException e) {
            logout();
            return "";
        }
    }


    //region Barcode load and release

    /**
     * @param observer on success the barcode code is returned
     */
    public <T extends SingleObserver<String> & Disposable> void loadBarcode(T observer) {

        try {
            final User user = userManager.getUser();

            // Offline, only the cached response is used; it is delivered synchronously and not
            // added to the disposables, and code 2 reports that no usable barcode is cached.
            if (networkUtils.isOffline()) {
                final GetAliasBarcodeCodeResponse response = getCachedBarcodeResponse();
                if (hasBarcode(response)) {
                    Single.just(getBarcodeCode(response)).subscribe(observer);
                } else {
                    Single.<String>error(new DigitalCardException(2)).subscribe(observer);
                }
            } else {
                // Online, the chain may still end with a cached value; errors reach the shared
                // error command before the observer.
                getDisposables().add(fetchBarcode(user)
                        .doOnError(getErrorCommand())
                        .subscribeWith(observer));
            }
        } catch (UserMissingException e) {
            logout();
        }
    }

    /**
     * Returns a possible cached barcode response.
     * @return null if no cached barcode response found
     */
    @Nullable
    private GetAliasBarcodeCodeResponse getCachedBarcodeResponse() {
        String key = config.getStringResource(R.string.ALIASBARCODE_RESPONSE_PERSISTANCE_KEY);
        return prefManager.getOrDefault(key, GetAliasBarcodeCodeResponse.class, null);
    }

    /**
     * Checks whether response has an AliasBarcodeCode object and
     * returns whether the aliasCode is blank or not.
     * If aliasCode is blank, then the response is invalid and thus false is returned.
     *
     * @param response getAliasBarcodeCodeResponse
     * @return true if response has not blank aliasCode
     */
    protected boolean hasBarcode(@Nullable final GetAliasBarcodeCodeResponse response) {
        // Example: an aliasCode holding only spaces counts as no barcode; aliasCode is
        // null-checked before getBarcodeCode dereferences it.
        return response != null &&
               response.aliasCode != null &&
               !StringUtils.isBlank(getBarcodeCode(response));
    }

    private Single<String> fetchBarcode(final User user) {
        // The normal load allows the cache and does not force a refresh.
        return loadBarcodeFromBackend(user, CachePolicy.USE_CACHE, false);
    }

    private Single<String> loadBarcodeFromBackend(final User user, CachePolicy cachePolicy, boolean forceRefresh) {
        // Errors are logged as warnings before the recovery steps below.
        Single<Response<GetAliasBarcodeCodeResponse>> single = api.getAliasBarcodeCode(user.getToken(), cachePolicy)
                .compose(transformers.singleTransformer())
                .doOnError((Consumer<Throwable>) Timber::w);

        if (forceRefresh) {
            single.compose(transformers.withErrorHandling());
        }

        // Any backend error becomes an empty response here, so it reaches checkMemberAliases
        // rather than the cache fallback. Trace: a network error gives a null aliasCode,
        // hasBarcode returns false, and checkMemberAliases ends in code 0 or 1. A null body from
        // map raises an error instead, which goes to the fallback.
        return single.onErrorResumeNext(error -> Single.just(Response.success(new GetAliasBarcodeCodeResponse())))
                .map(Response::body)
                .flatMap((Function<GetAliasBarcodeCodeResponse, SingleSource<? extends String>>) response -> {
                    if (this.hasBarcode(response)) {
                        saveBarcodeResponse(user, response);
                        return Single.just(getBarcodeCode(response));
                    } else {
                        // checkMemberAliases never succeeds, so a response without a barcode
                        // always ends in an error.
                        return this.checkMemberAliases(user);
                    }
                })
                .onErrorResumeNext(throwable -> {
                    // DigitalCardException passes through unchanged, which keeps codes 0 and 1
                    // from the alias check. Other failures, such as a failed alias request, try
                    // the cached response and otherwise become code 3.
                    if (throwable instanceof DigitalCardException) {
                        return Single.error(throwable);
                    }
                    GetAliasBarcodeCodeResponse cachedBarcodeResponse = getCachedBarcodeResponse();
                    if (hasBarcode(cachedBarcodeResponse)) {
                        Timber.i(throwable, "Get barcode from backend failed. Returning outdated cached value.");
                        return Single.just(getBarcodeCode(cachedBarcodeResponse));
                    } else {
                        Timber.i(throwable, "Get barcode from backend failed. No cached value available.");
                        return Single.error(new DigitalCardException(3));
                    }
                });
    }

    /**
     * Callers must ensure aliasCode is non-null; hasBarcode checks it before calling.
     */
    protected String getBarcodeCode(GetAliasBarcodeCodeResponse response) {
        return response.aliasCode.aliasBarcodeCode;
    }


    /**
     * Releases the member's protected alias and then reloads the barcode code.
     *
     * @param observer on success the new barcode code is returned
     */
    public <T extends SingleObserver<String> & Disposable> void releaseAndLoadBarcode(final String sourceName, final T observer) {
        try {
            final User user = userManager.getUser();

            if (networkUtils.isOffline()) {
                // Offline, code 2 goes to the observer and an offline snackbar is shown; no
                // request is made.
                Single.<String>error(new DigitalCardException(2)).subscribe(observer);
                snackbarManager.showOfflineError(false);
                return;
            }
            getDisposables().add(releaseProtectedAlias(user, sourceName)
                    .doOnError(getErrorCommand())
                    .subscribeWith(observer));

        } catch (UserMissingException e) {
            logout();
        }
    }


    /**
     * Releases the protected alias using the saved alias type and reloads the barcode code without cache.
     *
     * @param user the member
     * @return on success the new barcode code
     */
    @VisibleForTesting
    private Single<String> releaseProtectedAlias(final User user, final String sourceName) {
        // Without a saved alias type the release fails with code 3 before any request is sent.
        final GeneratedAliasType aliasType = getSavedAliasType();
        if (aliasType == null) {
            return Single.error(new DigitalCardException(3));
        }
        return api.releaseProtectedAlias(user.getToken(), aliasType, sourceName)
                .compose(transformers.withErrorHandling())
                .compose(transformers.singleTransformer()).doOnError((Consumer<Throwable>) Timber::w)
                .flatMap((Function<Response, SingleSource<? extends String>>) response -> loadBarcodeFromBackend(user, CachePolicy.NO_CACHE, true))
                .doOnSuccess(newBarcode -> {
                    // The new code is stored on the user, and removing the saved alias key makes
                    // hasSavedAlias return false afterwards.
                    user.setAliasBarcodeCode(newBarcode);
                    this.userManager.saveUser(user);
                    // the reorder is done: the card shows its barcode again instead of the activation form
                    prefManager.remove(context.getString(R.string.REORDER_CARD_ALIAS_SAVED_KEY));
                });
    }

    private void saveBarcodeResponse(final User user, final GetAliasBarcodeCodeResponse response) {
        // Keeps the whole response on the user and persists the user through UserManager.
        user.setAliasBarcodeCode(response);
        userManager.saveUser(user);
    }

    /**
     * Asks for aliases of type 6 only and always ends in an error: code 0 when the list has
     * entries, code 1 when it is null or empty. Example: one alias returned gives code 0.
     */
    private Single<String> checkMemberAliases(final User user) {
        List<Integer> aliasTypeListItem = new ArrayList<>();
        final int aliasType = 6;
        aliasTypeListItem.add(aliasType);
        return api.getMemberAliases(user.getToken(), new AliasFilter(aliasTypeListItem))
                .compose(transformers.singleTransformer())
                .map(Response::body)
                .flatMap((Function<GetMemberAliasesResponse, SingleSource<? extends String>>) response -> {
                    if (response.aliasListItem != null && !response.aliasListItem.isEmpty()) {
                        return Single.error(new DigitalCardException(0));
                    }

                    return Single.error(new DigitalCardException(1));
                });
    }
    //endregion

    //region SavedAlias

    /**
     *  Returns whether an alias name was already previously saved.
     */
    public boolean hasSavedAlias() {
        // Checks only that the key exists, not whether the stored value can be read.
        return prefManager.contains(context.getString(R.string.REORDER_CARD_ALIAS_SAVED_KEY));
    }

    /**
     * Returns the saved alias type if saved previously. NULL will be returned otherwise.
     *
     * @return saved aliasType else NULL
     */
    public GeneratedAliasType getSavedAliasType() {
        // Reads the same key that fetchAliasType fills and releaseProtectedAlias removes.
        return (GeneratedAliasType) prefManager.get(context.getString(R.string.REORDER_CARD_ALIAS_SAVED_KEY), GeneratedAliasType.class);
    }

    /**
     * Returns the saved alias type if there is one, otherwise loads it from the backend.
     * Only a protected alias is accepted.
     *
     * @param observer on success an alias type is returned
     */
    public <T extends SingleObserver<GeneratedAliasType> & Disposable> void loadSavedAliasType(final T observer) {
        try {
            AliasFilter aliasFilter = new AliasFilter();
            aliasFilter.aliasTypeListItem = new ArrayList<>();
            // Filters for alias type 1; the UserMissingException caught below can only come from
            // fetchAliasType, which looks up the user only when nothing is saved.
            aliasFilter.aliasTypeListItem.add(1);

            getDisposables().add(fetchAliasType(aliasFilter)
                    .doOnError(getErrorCommand())
                    .subscribeWith(observer));

        } catch (UserMissingException e) {
            logout();
        }
    }

    private Single<GeneratedAliasType> fetchAliasType(AliasFilter aliasFilter) throws UserMissingException {
        // A saved alias type short-circuits the request, so neither the user lookup nor a network
        // call happens.
        GeneratedAliasType aliasType = (GeneratedAliasType) prefManager.get(getContext().getString(R.string.REORDER_CARD_ALIAS_SAVED_KEY), GeneratedAliasType.class);
        if (aliasType != null) {
            return Single.just(aliasType);
        }
        return api.getMemberAliases(userManager.getUser().getToken(), aliasFilter)
                .compose(transformers.singleTransformer())
                .flatMap((Function<Response, SingleSource<? extends GeneratedAliasType>>) response -> {
                    GetMemberAliasesResponse aliasResponse = (GetMemberAliasesResponse) response.body();
                    // Only the first listed alias is examined; an empty list makes get(0) throw,
                    // and that error reaches the observer.
                    AliasItem aliasItem = aliasResponse.aliasListItem.get(0);

                    // A protected alias is copied into a GeneratedAliasType and saved under the
                    // reorder key, so later calls return it from preferences; any other blocked
                    // status gives code 3.
                    if (aliasItem.aliasBlockedStatus == AliasBlockedStatusType.PROTECTED.getAliasType()) {
                        GeneratedAliasType alias = new GeneratedAliasType();
                        alias.alias = aliasItem.alias;
                        alias.generatedAliasType = aliasItem.aliasType;
                        prefManager.put(context.getString(R.string.REORDER_CARD_ALIAS_SAVED_KEY), alias);

                        return Single.just(alias);
                    }

                    return Single.error(new DigitalCardException(3));
                });
    }

    //endregion


    boolean supportsKitKat() {
        // True on API 19 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }


    /**
     * Indicates whether the locally cached barcode response is expired.
     *
     * @return TRUE if the cached barcode response is out of date.
     */
    public boolean isBarcodeExpired() {
        GetAliasBarcodeCodeResponse cachedBarcodeResponse = getCachedBarcodeResponse();
        // With nothing cached this returns false; expiry itself is decided by the response's
        // isExpired using the config and the USE_CACHE policy.
        return cachedBarcodeResponse != null && cachedBarcodeResponse.isExpired(config, CachePolicy.USE_CACHE);
    }
}
