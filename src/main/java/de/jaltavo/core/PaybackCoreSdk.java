/*
 * Holds the single core SDK object for the process. Init creates it once from a dependency
 * component, which fills its injected fields. The constructor then configures Firebase from the
 * current environment and subscribes to the logout signal. A logout signal of 1 runs a fixed
 * chain: stop proximity scanning, drop sticky events and web data, unregister the push token and
 * end the server session if a token is stored, clear caches, relaunch the app, then empty and
 * refill the local database. Server steps fall back to empty success responses, so the chain keeps
 * going.
 */
package de.jaltavo.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.Gson;

import dagger.Lazy;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.app.database.AppDatabase;
import de.jaltavo.app.database.DatabaseInitUtil;
import de.jaltavo.core.common.internal.data.errors.PaybackRuntimeError;
import de.jaltavo.core.common.internal.data.network.api.model.responses.LogoutResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.SetPushTokenResponse;
import de.jaltavo.core.common.internal.util.DateConverter;
import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.Environment;
import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;
import de.jaltavo.core.data.coupon.CouponConverter;
import de.jaltavo.core.data.coupon.CouponManager;
import de.jaltavo.core.data.feed.FeedManager;
import de.jaltavo.core.data.network.api.GeneralRestApiCore;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.partner.FeaturedShopRepository;
import de.jaltavo.core.data.partner.PartnerDetailRepository;
import de.jaltavo.core.data.partner.PartnerRepository;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.persistence.encryption.interfaces.Encryption;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.teaser.TeaserManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.proximity.ProximityManager;
import de.jaltavo.core.push.paceconnection.PushTokenManager;
import de.jaltavo.core.qrcode.zxing.EAN13CodeGenerator;
import de.jaltavo.core.qrcode.zxing.QRCodeGenerator;
import de.jaltavo.core.reactive.Command;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.TrackerDelegate;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class PaybackCoreSdk{
    /**
     * Set only by init and never reset here; getInstance throws while it is still null.
     */
    private static PaybackCoreSdk instance;
    /**
     * The component given to init; it filled this object's fields and is handed out again by
     * getComponent.
     */
    private CountrySpecificCoreComponent component;

    /**
     * Cached answer of isRunningUnderTest; it stays null until the first call computes it.
     */
    private static Boolean underTest;

    @Inject EnvironmentManager environmentManager;
    @Inject SharedPrefManager sharedPrefManager;
    @Inject EAN13CodeGenerator ean13CodeGenerator;
    @Inject QRCodeGenerator qrCodeGenerator;
    /**
     * Lazy, so the tracker is not created during injection but on the first getTracker call, and
     * every later get returns that same object.
     */
    @Inject Lazy<TrackerDelegate> trackerDelegate;
    @Inject CouponManager couponManager;
    @Inject CouponConverter couponConverter;
    @Inject RestApiCore restApiCore;
    /**
     * Also lazy, but observeLogout calls getErrorCommand while the constructor runs, so it is
     * resolved right after injection.
     */
    @Inject Lazy<ErrorCommand> errorCommand;
    @Inject GsonParser gsonParser;
    @Inject PaybackConfig config;
    @Inject DateConverter dateConverter;
    @Inject Gson gson;
    @Inject UserManager userManager;
    @Inject GeneralRestApiCore generalRestApiCore;
    @Inject DatabasePersister databasePersister;
    @Inject PartnerRepository partnerRepository;
    @Inject FeaturedShopRepository featuredShopRepository;
    @Inject PartnerDetailRepository partnerDetailRepository;
    @Inject TransactionOverviewManager transactionOverviewManager;
    @Inject FeedManager feedManager;
    @Inject UserContextManager userContextManager;
    @Inject TeaserManager teaserManager;
    @Inject Encryption encryption;
    @Inject ProximityManager proximityManager;
    @Inject PushTokenManager pushTokenManager;
    @Inject Application application;
    @Inject LogoutSubject logoutSubject;
    @Inject AppDatabase database;
    @Inject ResourceHelper resourceHelper;

    /**
     * The order is required: bindComponent must come first because initFirebase reads
     * environmentManager and observeLogout reads logoutSubject, and both are null before
     * injection.
     */
    private PaybackCoreSdk(CountrySpecificCoreComponent component){
        bindComponent(component);
        initFirebase(component.getApplicationContext());
        observeLogout();
    }

    /**
     * Throws PaybackRuntimeError with ERROR_CORE_SDK_INIT_MISSING instead of returning null, so
     * code that runs before init fails at once with an explicit error code.
     */
    public static PaybackCoreSdk getInstance() {
        if(instance == null) {
            throw new PaybackRuntimeError(PaybackRuntimeError.ErrorCodes.ERROR_CORE_SDK_INIT_MISSING, "PaybackCoreSdk not initialized, did you forget to call init?");
        }
        return instance;
    }

    /**
     * Only the first call builds the instance. Later calls ignore their component argument and
     * return the existing object, so Firebase setup and the logout subscription happen once while
     * the instance lives.
     */
    public static PaybackCoreSdk init(CountrySpecificCoreComponent component){
        if(instance == null) {
            instance = new PaybackCoreSdk(component);
        }
        return instance;
    }

    private void bindComponent(CountrySpecificCoreComponent component){
        this.component = component;
        this.component.inject(this);
    }

    public CountrySpecificCoreComponent getComponent(){
        return component;
    }

    /**
     * Copies the five Firebase settings of the environment that environmentManager reports as
     * current into FirebaseOptions and initialises Firebase with them. It is called only from the
     * constructor, so a later environment change does not reach Firebase from here.
     */
    private void initFirebase(Context context){
        final Environment environment = environmentManager.getCurrentEnvironment();
        final FirebaseOptions.Builder builder = new FirebaseOptions.Builder();
        builder.setApplicationId(environment.getFirebase().getApplicationId());
        builder.setApiKey(environment.getFirebase().getApiKey());
        builder.setDatabaseUrl(environment.getFirebase().getDatabaseUrl());
        builder.setGcmSenderId(environment.getFirebase().getGcmDefaultSenderId());
        builder.setStorageBucket(environment.getFirebase().getStorageBucket());
        FirebaseApp.initializeApp(context, builder.build());
    }

    /**
     * Computed once and then cached. It is true when the system property run-under-test equals
     * "true", or when java.vendor does not contain "Android", as on a plain JVM running unit
     * tests. For example, an Android vendor string with no run-under-test property gives false.
     */
    public static boolean isRunningUnderTest(){
        if (underTest == null) {
            underTest = "true".equals(System.getProperty("run-under-test", "false")) ||
                    !System.getProperty("java.vendor").contains("Android");
        }
        return underTest;
    }

    /**
     * Subscribed once, from the constructor. throttleFirst passes the first signal and drops any
     * others for the next 5 seconds, so a burst of logout signals starts the cleanup only once.
     * For example, signals at 0 s, 2 s and 6 s let through the ones at 0 s and 6 s.
     */
    public void observeLogout(){
        logoutSubject.getSubject()
                .throttleFirst(5L, TimeUnit.SECONDS)
                .compose(Transformers.observableTransformer())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        // Only the value 1 starts the logout chain; the log line below records
                        // every value.
                        if (integer == 1) {
                            // Each later stage is joined with concatMap, so it starts only after
                            // the previous stage emits. That gives a strict order: local cleanup,
                            // server logout, cache clearing, relaunch, database reset.
                            Observable.just(application)
                                    //stop proximity manager
                                    .doOnNext(new Consumer<Context>() {
                                        @Override
                                        public void accept(Context context) {
                                            // stop is called only while scanning is active.
                                            if (proximityManager.isNearby()) {
                                                proximityManager.stop();
                                            }
                                        }
                                    })
                                    //clear sticky events
                                    .doOnNext(new Consumer<Context>() {
                                        @Override
                                        public void accept(Context context) {
                                            EventBus.getDefault().removeAllStickyEvents();
                                        }
                                    })
                                    .doOnNext(new Consumer<Context>() {
                                        @Override
                                        public void accept(Context context) {
                                            clearWebData();
                                        }
                                    })
                                    .concatMap(new Function<Application, ObservableSource<?>>() {
                                        @Override
                                        public ObservableSource<?> apply(Application application) {
                                            // If no user is stored, a new User is used as the
                                            // default, and its token goes through the blank check
                                            // below.
                                            final User user = sharedPrefManager.getOrDefault("User", User.class, new User());
                                            // Writes the PAYBACK_FIRST_LOGIN entry before the
                                            // relaunch; the value is a note that the initial login
                                            // screen should not be shown again.
                                            sharedPrefManager.put("PAYBACK_FIRST_LOGIN", (Object) "do not show initial login screen again.");
                                            final String token = user.getToken();

                                            // With no token there is no server session to end, so
                                            // the push and logout calls are skipped and the
                                            // application itself is passed to the next stage.
                                            if (StringUtils.isBlank((CharSequence) token)) {
                                                return Observable.just(application);
                                            }
                                            // The server logout waits for the push-token call.
                                            // Because registerPushToken turns timeouts and errors
                                            // into an empty success, logoutUser still runs with
                                            // the token read above when unregistering fails.
                                            return registerPushToken(application)
                                                    .flatMap(new Function<Response<SetPushTokenResponse>, SingleSource<Response<LogoutResponse>>>() {
                                                        @Override
                                                        public SingleSource<Response<LogoutResponse>> apply(Response<SetPushTokenResponse> response) {
                                                            return logoutUser(token);
                                                        }
                                                    })
                                                    .toObservable();
                                        }
                                    })
                                    .concatMap(new Function<Object, ObservableSource<?>>() {
                                        @Override
                                        public ObservableSource<?> apply(Object o) {
                                            // Waits until all caches are cleared, then re-emits
                                            // the previous stage's item so the chain can go on. A
                                            // failing clear step ends the chain in the error
                                            // handler below, so no relaunch happens.
                                            return clearCachedData().toSingleDefault(o).toObservable();
                                        }
                                    })
                                    // restart the app
                                    .concatMap(new Function<Object, ObservableSource<Context>>() {
                                        @Override
                                        public ObservableSource<Context> apply(Object o) {
                                            // The relaunch is started before the database is
                                            // reset; clearDatabase runs in the next stage once
                                            // restartApp has emitted the context.
                                            return restartApp(application);
                                        }
                                    })
                                    .concatMap(new Function<Context, ObservableSource<?>>() {
                                        @Override
                                        public ObservableSource<?> apply(Context context) {
                                            return clearDatabase().toObservable();
                                        }
                                    })
                                    .subscribe(new Consumer<Object>() {
                                        @Override
                                        public void accept(Object o) {
                                            Timber.d("Logout completed");
                                        }
                                    }, new Command<Throwable>() {
                                        @Override
                                        protected Result process(Throwable e) {
                                            // An error from any stage of the inner chain ends up
                                            // here and is only logged; the stages after it do not
                                            // run.
                                            Timber.d(e, "Pay Core Nested sub error");
                                            return Result.Return;
                                        }
                                    });
                        }
                        // Logs every received value, so a value other than 1 leaves only this log
                        // entry.
                        Timber.i("Logout signal received in Core SDK: %s", integer.toString());
                    }
                }, new Command<Throwable>() {
                    @Override
                    protected Result process(Throwable t) {
                        // Errors on the outer subscription are logged and then passed on to the
                        // lazily created ErrorCommand via setNext.
                        Timber.d(t, "logout could not be handled in Core SDK");
                        return Result.Continue;
                    }
                }.setNext(getErrorCommand()));
    }

    /**
     * Calls unregisterToken, whatever the method name says. A reply slower than 3 seconds is
     * replaced by an empty successful SetPushTokenResponse. Any error still left after the shared
     * error-handling transformer is tracked as an error event with its error code and then turned
     * into the same empty success.
     */
    @NonNull
    public Single<Response<SetPushTokenResponse>> registerPushToken(final Application application) {
        return pushTokenManager.unregisterToken()
                                .timeout(3L, TimeUnit.SECONDS, Single.just(Response.success(new SetPushTokenResponse())))
                                .compose(Transformers.withErrorHandling(application))
                                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<SetPushTokenResponse>>>() {
                                    @Override
                                    public SingleSource<? extends Response<SetPushTokenResponse>> apply(Throwable throwable) {
                                        getTracker().omnitureAction(R.string.adb_error)
                                                .setViewId(R.string.adb_more_overview)
                                                .withString("page.errorcode", ErrorCommand.toErrorCode((Exception) throwable))
                                                .track();
                                        return Single.just(Response.success(new SetPushTokenResponse()));
                                    }
                                });
    }

    /**
     * Here the timeout comes after the error-handling transformer, the reverse of
     * registerPushToken. A reply slower than 3 seconds, or an error, gives an empty successful
     * LogoutResponse after the error code is tracked, so the local logout goes on whatever the
     * server does.
     */
    @NonNull
    public Single<Response<LogoutResponse>> logoutUser(final String token) {
        return restApiCore.logoutUser(token)
                          .compose(Transformers.withErrorHandling(application))
                          .timeout(3L, TimeUnit.SECONDS, Single.just(Response.success(new LogoutResponse())))
                          .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<LogoutResponse>>>() {
                              @Override
                              public SingleSource<? extends Response<LogoutResponse>> apply(Throwable throwable) {
                                  getTracker().omnitureAction(R.string.adb_error)
                                              .setViewId(R.string.adb_more_overview)
                                              .withString("page.errorcode", ErrorCommand.toErrorCode((Exception) throwable))
                                              .track();
                                  return Single.just(Response.success(new LogoutResponse()));
                              }
                          });
    }

    /**
     * Each call goes through the Lazy: the tracker is created on first use and the same object is
     * returned afterwards.
     */
    public TrackerDelegate getTracker(){
        return trackerDelegate.get();
    }

    private ErrorCommand getErrorCommand(){
        return errorCommand.get();
    }

    public UserManager getUserManager(){
        return userManager;
    }

    public RestApiCore getRestApi(){
        return this.restApiCore;
    }

    public PaybackConfig getConfig(){
        return config;
    }

    /**
     * Chains the seven cache-clearing Completables with concatWith, so each one starts only after
     * the previous one completes. An error stops the sequence and leaves the later caches
     * untouched. The coupon step calls deleteOutdatedCoupons.
     */
    private Completable clearCachedData(){
        return couponManager.deleteOutdatedCoupons()
                            .concatWith(partnerRepository.clearCache())
                            .concatWith(featuredShopRepository.clearCache())
                            .concatWith(partnerDetailRepository.clearCache())
                            .concatWith(transactionOverviewManager.clearCache())
                            .concatWith(feedManager.clearCachedTiles())
                            .concatWith(teaserManager.clearTeasers());
    }

    /**
     * The work sits inside flatMap, so it runs when the chain subscribes, not when restartApp is
     * called. It clears the config, tracks the logout event, then starts the app's launch
     * activity.
     */
    private Observable<Context> restartApp(final Context context){
        return Observable.just(context).flatMap(new Function<Context, ObservableSource<? extends Context>>() {
            @Override
            public ObservableSource<? extends Context> apply(Context context) {
                config.clear();

                getTracker().omnitureAction(R.string.adb_logout)
                            .setViewId(R.string.adb_more_overview)
                            .track();

                String pkgName = context.getPackageName();
                Intent i = context.getPackageManager().getLaunchIntentForPackage(pkgName);
                if (i != null) {
                    // NEW_TASK is required when starting an activity from a non-activity context
                    // such as the Application. CLEAR_TASK clears the existing task first, so the
                    // app starts on a fresh stack. The extra marks the intent for the receiving
                    // activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra("IGNORE_ON_NEW_INTENT", "IGNORE_ON_NEW_INTENT");
                }
                context.startActivity(i);

                return Observable.just(context);
            }
        });
    }

    private void clearWebData() {
        CookieManager cookieManager = CookieManager.getInstance();
        // removeAllCookies exists from API 21 on, and older devices use the deprecated
        // removeAllCookie. The null callback means completion is not reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null);
        } else {
            cookieManager.removeAllCookie();
        }
        // Also deletes the WebView web storage and web database data of all origins.
        WebStorage.getInstance().deleteAllData();
    }

    private Completable clearDatabase() {
        return Completable
                .fromAction(new Action() {
                    @Override
                    public void run() throws Exception {
                        // With a null database this does nothing and the Completable still
                        // completes.
                        if (database != null) {
                            // Both deletes share one transaction: either both tables are emptied,
                            // or, if one throws, neither change is committed.
                            database.beginTransaction();
                            try {
                                database.taskDao().deleteAll();
                                database.listDao().deleteAll();
                                database.setTransactionSuccessful();
                            } finally {
                                // endTransaction commits if setTransactionSuccessful was reached
                                // and otherwise rolls back. The refill after it runs in both
                                // cases, before any exception from the deletes propagates.
                                database.endTransaction();
                                // refill the emptied tables with their initial content
                                DatabaseInitUtil.initDatabase(resourceHelper, database);
                            }
                        }
                    }
                })
                .compose(Transformers.completableTransformer());
    }
}
