/*
 * Builds and holds the object graph behind CoreComponent. Builder collects a required CoreModule,
 * creates default instances of all the other modules and passes itself to the private constructor,
 * whose initialize method links one Provider per dependency in the order the dependencies need
 * each other. Most providers are wrapped in Dagger's DoubleCheck, so linking creates nothing; each
 * object is made on its first get() and reused for the life of this component. The getters hand
 * out those shared objects, and the inject methods write them into activities, fragments, views,
 * services and the SDK object through MembersInjector helpers. The three partner repositories,
 * RestApiCoreManager and PostDelayedHelper are built anew on every request, and
 * campaignTrackingHelperProvider is left unwrapped.
 */
package de.jaltavo.core;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.database.AppDatabase;
import de.jaltavo.core.common.internal.data.network.api.RestAPICommonCore;
import de.jaltavo.core.common.internal.data.network.api.interfaces.RestCommonInterface;
import de.jaltavo.core.common.internal.data.network.enums.RequestCommonGenerator;
import de.jaltavo.core.common.internal.util.DateConverter;
import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.config.DeviceConfig;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.EnvironmentProvider;
import de.jaltavo.core.data.DataModule;
import de.jaltavo.core.data.DataModule_ProvideJsonCommonRequestFactory;
import de.jaltavo.core.data.DataModule_ProvideJsonRequestFactory;
import de.jaltavo.core.data.DataModule_ProvidePaybackConfigFactory;
import de.jaltavo.core.data.DataModule_ProvideUserManagerFactory;
import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;
import de.jaltavo.core.data.coupon.CouponConverter;
import de.jaltavo.core.data.coupon.CouponManager;
import de.jaltavo.core.data.feed.FeedLoader;
import de.jaltavo.core.data.feed.FeedManager;
import de.jaltavo.core.data.feed.FeedModule;
import de.jaltavo.core.data.feed.FeedModule_ProvideBackendPermissionHandlerFactory;
import de.jaltavo.core.data.feed.FeedModule_ProvideDevicePermissionHandlerFactory;
import de.jaltavo.core.data.feed.FeedModule_ProvideFeedLoaderFactory;
import de.jaltavo.core.data.feed.FeedModule_ProvideFeedManagerFactory;
import de.jaltavo.core.data.feed.FeedModule_ProvidePermissionManagerFactory;
import de.jaltavo.core.data.feed.FeedModule_ProvideTeaserManagerFactory;
import de.jaltavo.core.data.force.ForceUpdateManager;
import de.jaltavo.core.data.network.NetworkModule;
import de.jaltavo.core.data.network.NetworkModule_ProvideCaptchaUrlBuilderFactory;
import de.jaltavo.core.data.network.NetworkModule_ProvideEndpointFactory;
import de.jaltavo.core.data.network.NetworkModule_ProvideForceUpdateFactory;
import de.jaltavo.core.data.network.NetworkModule_ProvideGeneralRestApi2Factory;
import de.jaltavo.core.data.network.NetworkModule_ProvideGeneralServiceRx2Factory;
import de.jaltavo.core.data.network.NetworkModule_ProvideRestApiCommonFactory;
import de.jaltavo.core.data.network.NetworkModule_ProvideRestApiRx2Factory;
import de.jaltavo.core.data.network.NetworkModule_ProvideRestCommonServiceFactory;
import de.jaltavo.core.data.network.NetworkModule_ProvideRestService2Factory;
import de.jaltavo.core.data.network.NetworkModule_ProvideUrlBuilderFactory;
import de.jaltavo.core.data.network.api.ApiModule;
import de.jaltavo.core.data.network.api.ApiModule_ProvideCertificatePinnerFactory;
import de.jaltavo.core.data.network.api.ApiModule_ProvideConnectionPoolFactory;
import de.jaltavo.core.data.network.api.ApiModule_ProvideGsonConverterFactory;
import de.jaltavo.core.data.network.api.ApiModule_ProvideGsonFactory;
import de.jaltavo.core.data.network.api.ApiModule_ProvideOkHttpClientFactory;
import de.jaltavo.core.data.network.api.ApiModule_ProvideRestApiCoreManagerFactory;
import de.jaltavo.core.data.network.api.ApiModule_ProvideRetrofitRx2Factory;
import de.jaltavo.core.data.network.api.CaptchaUrlBuilder;
import de.jaltavo.core.data.network.api.GeneralRestApiCore;
import de.jaltavo.core.data.network.api.RequestGenerator;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.network.api.UrlBuilder;
import de.jaltavo.core.data.network.api.interfaces.GeneralRestInterface;
import de.jaltavo.core.data.network.api.interfaces.RestInterface;
import de.jaltavo.core.data.network.math.MathModule;
import de.jaltavo.core.data.network.math.MathModule_ProvideMathEndpointFactory;
import de.jaltavo.core.data.network.math.MathModule_ProvideMathRestIntefaceFactory;
import de.jaltavo.core.data.network.math.MathModule_ProvideRetrofitRx2Factory;
import de.jaltavo.core.data.network.math.MathRestInterface;
import de.jaltavo.core.data.partner.FeaturedShopRepository;
import de.jaltavo.core.data.partner.PartnerDetailRepository;
import de.jaltavo.core.data.partner.PartnerRepository;
import de.jaltavo.core.data.permission.BackendPermissionHandler;
import de.jaltavo.core.data.permission.DevicePermissionHandler;
import de.jaltavo.core.data.permission.PermissionManager;
import de.jaltavo.core.data.persistence.PersistenceModule;
import de.jaltavo.core.data.persistence.PersistenceModule_ProvideCryptoLibraryFactory;
import de.jaltavo.core.data.persistence.PersistenceModule_ProvideDatabasePersister2Factory;
import de.jaltavo.core.data.persistence.PersistenceModule_ProvideEncryptionFactory;
import de.jaltavo.core.data.persistence.PersistenceModule_ProvideEncryptionManagerFactory;
import de.jaltavo.core.data.persistence.PersistenceModule_ProvideEncryptionPrefsKeyChainFactory;
import de.jaltavo.core.data.persistence.PersistenceModule_ProvideGsonParserFactory;
import de.jaltavo.core.data.persistence.PersistenceModule_ProvideSharedPrefManagerFactory;
import de.jaltavo.core.data.persistence.PersistenceModule_ProvideStorageFactory;
import de.jaltavo.core.data.persistence.cache.InvalidateCacheReceiver;
import de.jaltavo.core.data.persistence.cache.InvalidateCacheReceiver_MembersInjector;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.persistence.encryption.interfaces.Encryption;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefsStorage;
import de.jaltavo.core.data.remoteconfig.RemoteConfigManager;
import de.jaltavo.core.data.remoteconfig.RemoteConfigModule;
import de.jaltavo.core.data.remoteconfig.RemoteConfigModule_ProvideFirebaseRemoteConfigFactory;
import de.jaltavo.core.data.remoteconfig.RemoteConfigModule_ProvideFirebaseRemoteConfigSettingsFactory;
import de.jaltavo.core.data.remoteconfig.RemoteConfigModule_ProvideRemoteConfigManagerFactory;
import de.jaltavo.core.data.teaser.TeaserManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.fingerprint.FingerprintModule;
import de.jaltavo.core.fingerprint.FingerprintModule_GetKeyStoreFactory;
import de.jaltavo.core.fingerprint.FingerprintModule_ProvideFingerprintManagerCompatFactory;
import de.jaltavo.core.fingerprint.FingerprintModule_ProvideFingerprintManagerFactory;
import de.jaltavo.core.fingerprint.FingerprintModule_ProvideKeyguardManagerFactory;
import de.jaltavo.core.fingerprint.fingerprintdialog.FingerprintAuthenticationDialogFragment;
import de.jaltavo.core.fingerprint.fingerprintdialog.FingerprintAuthenticationDialogFragment_MembersInjector;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.proximity.ProximityManager;
import de.jaltavo.core.proximity.ProximityModule;
import de.jaltavo.core.proximity.ProximityModule_ProvideProximityManagerFactory;
import de.jaltavo.core.push.PushModule;
import de.jaltavo.core.push.PushModule_ProvidePushManagerFactory;
import de.jaltavo.core.push.PushModule_ProvidePushMessageManagerFactory;
import de.jaltavo.core.push.PushModule_ProvideTopicManagerFactory;
import de.jaltavo.core.push.firebaseconnection.PBFirebaseInstanceIdService;
import de.jaltavo.core.push.firebaseconnection.PBFirebaseInstanceIdService_MembersInjector;
import de.jaltavo.core.push.firebaseconnection.PBFirebaseMessagingService;
import de.jaltavo.core.push.firebaseconnection.PBFirebaseMessagingService_MembersInjector;
import de.jaltavo.core.push.messagehandling.CouponAssignmentMessageHandler;
import de.jaltavo.core.push.messagehandling.CouponAssignmentMessageHandler_MembersInjector;
import de.jaltavo.core.push.messagehandling.PushMessageHandler_MembersInjector;
import de.jaltavo.core.push.messagehandling.PushMessageManager;
import de.jaltavo.core.push.paceconnection.PushTokenManager;
import de.jaltavo.core.push.topics.FirebaseTopicManager;
import de.jaltavo.core.qrcode.zxing.BarcodeModule;
import de.jaltavo.core.qrcode.zxing.BarcodeModule_ProvideCode128CodeGeneratorFactory;
import de.jaltavo.core.qrcode.zxing.BarcodeModule_ProvideCode128CodeWriterFactory;
import de.jaltavo.core.qrcode.zxing.BarcodeModule_ProvideEAN13CodeGeneratorFactory;
import de.jaltavo.core.qrcode.zxing.BarcodeModule_ProvideEAN13CodeWriterFactory;
import de.jaltavo.core.qrcode.zxing.BarcodeModule_ProvideQRCodeGeneratorFactory;
import de.jaltavo.core.qrcode.zxing.BarcodeModule_ProvideQRCodeWriterFactory;
import de.jaltavo.core.qrcode.zxing.Code128CodeGenerator;
import de.jaltavo.core.qrcode.zxing.EAN13CodeGenerator;
import de.jaltavo.core.qrcode.zxing.QRCodeGenerator;
import de.jaltavo.core.reactive.ReactiveModule;
import de.jaltavo.core.reactive.ReactiveModule_ProvideErrorCommand2Factory;
import de.jaltavo.core.reactive.ReactiveModule_ProvideTransformersInjectableFactory;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.reactive.manager.RestApiCoreManager;
import de.jaltavo.core.shortcuts.AppShortcutManager;
import de.jaltavo.core.tracking.AbstractTrackingModule_ProvideAdjustTrackerFactory;
import de.jaltavo.core.tracking.AbstractTrackingModule_ProvideDeviceConfigFactory;
import de.jaltavo.core.tracking.AbstractTrackingModule_ProvideOmnitureTrackerFactory;
import de.jaltavo.core.tracking.AbstractTrackingModule_ProvideTileVisibilityTrackingHelperFactory;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.TrackingModule;
import de.jaltavo.core.tracking.TrackingModule_ProvideTrackerDelegateFactory;
import de.jaltavo.core.tracking.adjust.AdjustTracker;
import de.jaltavo.core.tracking.campaigns.CampaignTrackingHelper;
import de.jaltavo.core.tracking.campaigns.CampaignTrackingHelper_Factory;
import de.jaltavo.core.tracking.omniture.OmnitureTracker;
import de.jaltavo.core.tracking.tile.TileVisibilityTrackingHelper;
import de.jaltavo.core.ui.BaseActivityCore_MembersInjector;
import de.jaltavo.core.ui.BaseFragmentCore_MembersInjector;
import de.jaltavo.core.ui.animation.AnimationUtil;
import de.jaltavo.core.ui.debug.DebugScreenActivityCore;
import de.jaltavo.core.ui.debug.DebugScreenActivityCore_MembersInjector;
import de.jaltavo.core.ui.debug.DebugScreenFragment;
import de.jaltavo.core.ui.debug.DebugScreenFragment_MembersInjector;
import de.jaltavo.core.ui.ewecore.EWE09Activity;
import de.jaltavo.core.ui.ewecore.EWE09Activity_MembersInjector;
import de.jaltavo.core.ui.ewecore.EWE09Fragment;
import de.jaltavo.core.ui.ewecore.EWE09Fragment_MembersInjector;
import de.jaltavo.core.ui.forgotsecret.AbstractForgotSecretFragment;
import de.jaltavo.core.ui.forgotsecret.AbstractForgotSecretFragment_MembersInjector;
import de.jaltavo.core.ui.forgotsecret.ForgotSecretActivity;
import de.jaltavo.core.ui.forgotsecret.ForgotSecretActivity_MembersInjector;
import de.jaltavo.core.ui.helpers.HelpersModule;
import de.jaltavo.core.ui.helpers.HelpersModule_ProvideMathAccessCodeHelperFactory;
import de.jaltavo.core.ui.helpers.HelpersModule_ProvidePlaceholderHelperFactory;
import de.jaltavo.core.ui.helpers.HelpersModule_ProvideProgressDialogHelperClazzFactory;
import de.jaltavo.core.ui.helpers.HelpersModule_ProvideResourceHelperFactory;
import de.jaltavo.core.ui.helpers.HelpersModule_ProvideSnackbarHelperClazzFactory;
import de.jaltavo.core.ui.helpers.HelpersModule_ProvideUrlReplaceManagerFactory;
import de.jaltavo.core.ui.helpers.HelpersModule_ProvidesPostDelayedHelperFactory;
import de.jaltavo.core.ui.helpers.PostDelayedHelper;
import de.jaltavo.core.ui.helpers.WindowLockingManager;
import de.jaltavo.core.ui.inappbrowser.InAppBrowserActivity;
import de.jaltavo.core.ui.inappbrowser.InAppBrowserActivity_MembersInjector;
import de.jaltavo.core.ui.login.AbstractLoginFragment;
import de.jaltavo.core.ui.login.AbstractLoginFragment_MembersInjector;
import de.jaltavo.core.ui.login.AbstractLoginMaskView;
import de.jaltavo.core.ui.login.AbstractLoginMaskView_MembersInjector;
import de.jaltavo.core.ui.login.AbstractReloginMaskView;
import de.jaltavo.core.ui.login.AbstractReloginMaskView_MembersInjector;
import de.jaltavo.core.ui.login.BaseLoginFragment_MembersInjector;
import de.jaltavo.core.ui.login.CoreLoginActivity;
import de.jaltavo.core.ui.login.CoreLoginActivity_MembersInjector;
import de.jaltavo.core.ui.login.CoreLoginFragment;
import de.jaltavo.core.ui.login.CoreLoginFragment_MembersInjector;
import de.jaltavo.core.ui.login.GenericLoginWebViewActivity;
import de.jaltavo.core.ui.login.GenericLoginWebViewActivity_MembersInjector;
import de.jaltavo.core.ui.login.LoginCaptchaView;
import de.jaltavo.core.ui.login.LoginCaptchaView_MembersInjector;
import de.jaltavo.core.ui.login.LoginModule;
import de.jaltavo.core.ui.login.LoginModule_ProvideLoginRequirementsFactory;
import de.jaltavo.core.ui.login.LoginRequirements;
import de.jaltavo.core.ui.progressdialog.ProgressDialogHelper;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;
import de.jaltavo.core.ui.snackbar.SnackbarHelper_MembersInjector;
import de.jaltavo.core.ui.snackbar.SnackbarManager;
import de.jaltavo.core.ui.widget.FocusEditText;
import de.jaltavo.core.ui.widget.PaybackEditText;
import de.jaltavo.core.util.ForegroundBackgroundHelper;
import de.jaltavo.core.util.MathAccessCodeHelper;
import de.jaltavo.core.util.NotificationUtil;
import de.jaltavo.core.util.PaybackClickableSpan;
import de.jaltavo.core.util.PaybackClickableSpan_MembersInjector;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.RootDetectionUtil;
import de.jaltavo.core.util.ShoppingContextHelper;
import de.jaltavo.core.util.UrlReplaceManager;
import de.jaltavo.core.util.UtilsModule;
import de.jaltavo.core.util.UtilsModule_ProvideAnimationUtilFactory;
import de.jaltavo.core.util.UtilsModule_ProvideAppShortcutManagerFactory;
import de.jaltavo.core.util.UtilsModule_ProvideCouponConverterFactory;
import de.jaltavo.core.util.UtilsModule_ProvideCouponManagerFactory;
import de.jaltavo.core.util.UtilsModule_ProvideDateConverterFactory;
import de.jaltavo.core.util.UtilsModule_ProvideForegroundBackgroundHelperFactory;
import de.jaltavo.core.util.UtilsModule_ProvideNetworkUtilsFactory;
import de.jaltavo.core.util.UtilsModule_ProvideNotificationUtilFactory;
import de.jaltavo.core.util.UtilsModule_ProvidePhoneNumberUtilsFactory;
import de.jaltavo.core.util.UtilsModule_ProvideShoppingContextManagerFactory;
import de.jaltavo.core.util.UtilsModule_ProvideUserContextManagerFactory;
import de.jaltavo.core.util.UtilsModule_ProviderTransactionOverviewManagerFactory;
import de.jaltavo.core.util.UtilsModule_ProvidesRootDetectionUtilFactory;
import de.jaltavo.core.util.networking.NetworkUtils;

import java.security.KeyStore;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each instance owns its own providers, so two components made by separate Builder.build calls
 * share no cached objects. Code that needs one common graph must keep and reuse a single instance.
 */
public final class DaggerCoreComponent implements de.jaltavo.core.CoreComponent {
  /**
   * One LogoutSubject per component. It is handed to UserManager, ErrorCommand, EWE09Fragment and
   * the SDK object, so all of them hold the same object.
   */
  private Provider<LogoutSubject> logoutSubjectProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<NotificationUtil> notificationUtilProvider;

  private Provider<DeviceConfig> deviceConfigProvider;

  private Provider<ProximityManager> proximityManagerProvider;

  private Provider<UserContextManager> userContextManagerProvider;

  private Provider<TileVisibilityTrackingHelper> tileVisibilityTrackingHelperProvider;

  private Provider<OmnitureTracker> omnitureTrackerProvider;

  private Provider<AdjustTracker> adjustTrackerProvider;

  /**
   * Unlike the fields around it, this provider is not wrapped in DoubleCheck, so this class keeps
   * no cached CampaignTrackingHelper. Within this class its only consumer is the TrackerDelegate
   * factory.
   */
  private Provider<CampaignTrackingHelper> campaignTrackingHelperProvider;

  /**
   * Consumed only by the FingerprintManager factory, together with the compat fingerprint manager
   * and the KeyguardManager.
   */
  private Provider<KeyStore> keyStoreProvider;

  private Provider<FingerprintManagerCompat> fingerprintManagerCompatProvider;

  private Provider<KeyguardManager> keyguardManagerProvider;

  private Provider<FingerprintManager> fingerprintManagerProvider;

  private Provider<TrackerDelegate> trackerDelegateProvider;

  private Provider<RootDetectionUtil> rootDetectionUtilProvider;

  private Provider<GeneralRestInterface> generalRestInterfaceProvider;

  private Provider<GeneralRestApiCore> generalRestApiCoreProvider;

  private Provider<ResourceHelper> resourceHelperProvider;

  private Provider<PlaceholderHelper> placeholderHelperProvider;

  private Provider<ForceUpdateManager> forceUpdateManagerProvider;

  private Provider<SnackbarManager> snackbarManagerProvider;

  private Provider<DatabasePersister> databasePersisterProvider;

  private Provider<FirebaseTopicManager> topicManagerProvider;

  private Provider<PushTokenManager> pushTokenManagerProvider;

  /**
   * Often passed as the Provider itself rather than its value: to the partner repositories,
   * RestApiCoreManager and several fragments, which resolve it when they choose. Because it is a
   * DoubleCheck, every such resolution yields the same instance that getErrorCommand returns.
   */
  private Provider<ErrorCommand> errorCommandProvider;

  private Provider<Application> applicationProvider;

  private Provider<AnimationUtil> animationUtilProvider;

  private Provider<BackendPermissionHandler> backendPermissionHandlerProvider;

  private Provider<DevicePermissionHandler> devicePermissionHandlerProvider;

  private Provider<PermissionManager> permissionManagerProvider;

  private Provider<AppShortcutManager> appShortcutManagerProvider;

  /**
   * Holds a Class object, not a helper instance. The DoubleCheck caches that Class, and creating
   * an instance from it is left to whoever receives it.
   */
  private Provider<Class<? extends ProgressDialogHelper>> progressDialogHelperClazzProvider;

  private Provider<Code128Writer> code128WriterProvider;

  private Provider<Code128CodeGenerator> code128CodeGeneratorProvider;

  /**
   * Kept after initialize because getPostDelayedHelper calls into this module on every request
   * instead of going through a cached provider.
   */
  private HelpersModule helpersModule;

  private Provider<WindowLockingManager> windowLockingManagerProvider;

  /**
   * Second HttpUrl provider, separate from endpointProvider. It is the base address of the
   * Retrofit in mathRetrofitProvider, not of the main one.
   */
  private Provider<HttpUrl> mathEndpointProvider;

  /**
   * Separate Retrofit from retrofitProvider. It is only used to create MathRestInterface, but it
   * is built on the same OkHttpClient and converter factory as the main one.
   */
  private Provider<Retrofit> mathRetrofitProvider;

  private Provider<MathRestInterface> mathRestInterfaceProvider;

  private Provider<MathAccessCodeHelper> mathAccessCodeHelperProvider;

  private Provider<UrlReplaceManager> urlReplaceManagerProvider;

  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<TransformersInjectable> transformersProvider;

  private Provider<ShoppingContextHelper> shoppingContextHelperProvider;

  private Provider<FirebaseRemoteConfigSettings> remoteConfigSettingsProvider;

  private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private Provider<Class<? extends SnackbarHelper>> snackbarHelperClazzProvider;

  private Provider<CaptchaUrlBuilder> captchaUrlBuilderProvider;

  private Provider<LoginRequirements> loginRequirementsProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<SnackbarEventManager> snackbarEventManagerProvider;

  private Provider<CouponConverter> couponConverterProvider;

  private Provider<CouponManager> couponManagerProvider;

  private Provider<FeedLoader> feedLoaderProvider;

  private Provider<FeedManager> feedManagerProvider;

  private Provider<ForegroundBackgroundHelper> foregroundBackgroundHelperProvider;

  private Provider<PushMessageManager> pushMessageManagerProvider;

  /**
   * Kept after initialize because getRestApiCoreManager calls the ApiModule factory with this
   * instance on every request.
   */
  private ApiModule apiModule;

  private Provider<DateConverter> dateConverterProvider;

  private Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private Provider<QRCodeWriter> qrCodeWriterProvider;

  private Provider<QRCodeGenerator> qrCodeGeneratorProvider;

  private Provider<EAN13Writer> ean13WriterProvider;

  private Provider<EAN13CodeGenerator> ean13CodeGeneratorProvider;

  private Provider<TransactionOverviewManager> transactionOverviewManagerProvider;

  private Provider<UrlBuilder> urlBuilderProvider;

  private Provider<TeaserManager> teaserManagerProvider;

  private Provider<NetworkUtils> networkUtilsProvider;

  private Provider<EnvironmentProvider> environmentProviderProvider;

  /**
   * The library and key chain providers below feed the Crypto provider, which both
   * SharedPrefsStorage and Encryption then share.
   */
  private Provider<SystemNativeCryptoLibrary> cryptoLibraryProvider;

  private Provider<SharedPrefsBackedKeyChain> keyChainProvider;

  private Provider<Crypto> cryptoProvider;

  private Provider<SharedPrefsStorage> sharedPrefsStorageProvider;

  private Provider<Encryption> encryptionProvider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonParser> gsonParserProvider;

  private Provider<SharedPrefManager> sharedPrefManagerProvider;

  private Provider<PaybackConfig> paybackConfigProvider;

  private Provider<EnvironmentManager> environmentManagerProvider;

  /**
   * Base URL of the main Retrofit, derived from EnvironmentManager when first requested.
   */
  private Provider<HttpUrl> endpointProvider;

  private Provider<ConnectionPool> connectionPoolProvider;

  private Provider<CertificatePinner> certificatePinnerProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<RestInterface> restInterfaceProvider;

  private Provider<RequestGenerator> requestGeneratorProvider;

  private Provider<RequestCommonGenerator> requestCommonGeneratorProvider;

  private Provider<RestCommonInterface> restCommonInterfaceProvider;

  private Provider<RestAPICommonCore> restApiCommonCoreProvider;

  private Provider<RestApiCore> restApiCoreProvider;

  /**
   * Separate from applicationProvider. Both come from CoreModule, but each has its own
   * DoubleCheck. This is what getApplicationContext returns and what most Context parameters in
   * the graph receive.
   */
  private Provider<Context> appContextProvider;

  /**
   * Private, so Builder.build is the only way to obtain an instance. All linking happens in
   * initialize, which reads the module instances the builder holds.
   */
  private DaggerCoreComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts an empty Builder. coreModule must be set on it before build, or build throws
   * IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new PartnerDetailRepository on every call from the cached shared dependencies plus
   * the unresolved ErrorCommand provider. Its constructor takes paybackConfig before gsonParser,
   * the reverse order of PartnerRepository and FeaturedShopRepository. Only injectPaybackCoreSdk
   * calls it.
   */
  private PartnerDetailRepository getPartnerDetailRepository() {
    return new PartnerDetailRepository(appContextProvider.get(), generalRestApiCoreProvider.get(), errorCommandProvider, transformersProvider.get(), databasePersisterProvider.get(), paybackConfigProvider.get(), gsonParserProvider.get());
  }

  /**
   * Assigns every provider field once, in dependency order. Each factory's create call receives
   * the provider fields it depends on, so a field must be assigned before any line that passes it;
   * moving a line above its inputs would hand null to that factory. DoubleCheck.provider only
   * wraps and does not call get, so no service object is created here. The chains run later, on
   * the first get of each provider.
   */
  private void initialize(final Builder builder) {
    // Comes first because many later factories take the Application. CoreModule supplies it, and
    // build refuses to run without that module.
    this.applicationProvider = DoubleCheck.provider(CoreModule_ProvideApplicationFactory.create(builder.coreModule));
    // NetworkUtils depends only on the Application. Snackbar, login, ErrorCommand and
    // UserContextManager providers below take it.
    this.networkUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideNetworkUtilsFactory.create(builder.utilsModule, applicationProvider));
    this.environmentProviderProvider = DoubleCheck.provider(CoreModule_ProvideEnvironmentProviderFactory.create(builder.coreModule));
    // The crypto library and the key chain are both inputs to Crypto on the next lines. The key
    // chain is also passed directly to SharedPrefManager further down.
    this.cryptoLibraryProvider = DoubleCheck.provider(PersistenceModule_ProvideCryptoLibraryFactory.create(builder.persistenceModule));
    this.keyChainProvider = DoubleCheck.provider(PersistenceModule_ProvideEncryptionPrefsKeyChainFactory.create(builder.persistenceModule, applicationProvider));
    // Storage and Encryption on the next two lines both receive this same cryptoProvider, so once
    // created they share one Crypto instance.
    this.cryptoProvider = DoubleCheck.provider(PersistenceModule_ProvideEncryptionFactory.create(builder.persistenceModule, cryptoLibraryProvider, keyChainProvider));
    this.sharedPrefsStorageProvider = DoubleCheck.provider(PersistenceModule_ProvideStorageFactory.create(builder.persistenceModule, applicationProvider, cryptoProvider));
    this.encryptionProvider = DoubleCheck.provider(PersistenceModule_ProvideEncryptionManagerFactory.create(builder.persistenceModule, cryptoProvider));
    // Gson comes from ApiModule, yet it also backs the persistence GsonParser and the Retrofit
    // converter. Stored preferences and network bodies are therefore handled by the same Gson
    // instance.
    this.gsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(builder.apiModule));
    this.gsonParserProvider = DoubleCheck.provider(PersistenceModule_ProvideGsonParserFactory.create(builder.persistenceModule, gsonProvider));
    // SharedPrefManager combines storage, Encryption, GsonParser and the key chain. Config, user,
    // fingerprint, login, push and error handling below all depend on it, so it has to precede
    // them.
    this.sharedPrefManagerProvider = DoubleCheck.provider(PersistenceModule_ProvideSharedPrefManagerFactory.create(builder.persistenceModule, sharedPrefsStorageProvider, encryptionProvider, gsonParserProvider, keyChainProvider));
    // PaybackConfig is read through SharedPrefManager and GsonParser, so its first use creates the
    // whole persistence chain above it.
    this.paybackConfigProvider = DoubleCheck.provider(DataModule_ProvidePaybackConfigFactory.create(builder.dataModule, applicationProvider, sharedPrefManagerProvider, gsonParserProvider));
    // EnvironmentManager is the hub of the network side. The endpoints, OkHttpClient, both request
    // generators, URL builder, tracking, push topics and the common REST core all receive it, so
    // it must be assigned before any of them.
    this.environmentManagerProvider = DoubleCheck.provider(CoreModule_ProvideEnvironmentManagerFactory.create(builder.coreModule, environmentProviderProvider, paybackConfigProvider));
    // The cached HttpUrl, and the Retrofit built on it, keep the address EnvironmentManager gave
    // at first use for the life of this component.
    this.endpointProvider = DoubleCheck.provider(NetworkModule_ProvideEndpointFactory.create(builder.networkModule, environmentManagerProvider));
    this.connectionPoolProvider = DoubleCheck.provider(ApiModule_ProvideConnectionPoolFactory.create(builder.apiModule));
    // Pool and pinner have no inputs. Through the one OkHttpClient they apply to both the main and
    // the math Retrofit.
    this.certificatePinnerProvider = DoubleCheck.provider(ApiModule_ProvideCertificatePinnerFactory.create(builder.apiModule));
    // Single OkHttpClient for the component. It is built from Application, EnvironmentManager, the
    // pool and the pinner, is reused by both Retrofit providers and is also returned by
    // getOkHttpClient.
    this.okHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule, applicationProvider, environmentManagerProvider, connectionPoolProvider, certificatePinnerProvider));
    this.gsonConverterFactoryProvider = DoubleCheck.provider(ApiModule_ProvideGsonConverterFactory.create(builder.apiModule, gsonProvider));
    // Main Retrofit, combining the endpoint, the shared client and the Gson converter factory.
    // RestInterface, RestCommonInterface and GeneralRestInterface are all created from it.
    this.retrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitRx2Factory.create(builder.apiModule, endpointProvider, okHttpClientProvider, gsonConverterFactoryProvider));
    // RestInterface is created from the shared Retrofit, so it uses that Retrofit's base URL,
    // client and converter.
    this.restInterfaceProvider = DoubleCheck.provider(NetworkModule_ProvideRestService2Factory.create(builder.networkModule, retrofitProvider));
    // Both request generators depend only on EnvironmentManager. RestApiCore takes both,
    // RestAPICommonCore takes the common one, and MathAccessCodeHelper takes this one.
    this.requestGeneratorProvider = DoubleCheck.provider(DataModule_ProvideJsonRequestFactory.create(builder.dataModule, environmentManagerProvider));
    this.requestCommonGeneratorProvider = DoubleCheck.provider(DataModule_ProvideJsonCommonRequestFactory.create(builder.dataModule, environmentManagerProvider));
    // Second interface from the same Retrofit as RestInterface. It feeds RestAPICommonCore on the
    // next line.
    this.restCommonInterfaceProvider = DoubleCheck.provider(NetworkModule_ProvideRestCommonServiceFactory.create(builder.networkModule, retrofitProvider));
    // RestAPICommonCore must precede RestApiCore because it is one of RestApiCore's inputs.
    this.restApiCommonCoreProvider = DoubleCheck.provider(NetworkModule_ProvideRestApiCommonFactory.create(builder.networkModule, applicationProvider, restCommonInterfaceProvider, requestCommonGeneratorProvider, environmentManagerProvider));
    // RestApiCore gathers seven providers: both interfaces' products, both generators,
    // SharedPrefManager, PaybackConfig and EnvironmentManager. UserManager, push, coupons, login
    // and the other managers below take it.
    this.restApiCoreProvider = DoubleCheck.provider(NetworkModule_ProvideRestApiRx2Factory.create(builder.networkModule, restInterfaceProvider, requestGeneratorProvider, requestCommonGeneratorProvider, sharedPrefManagerProvider, paybackConfigProvider, restApiCommonCoreProvider, environmentManagerProvider));
    // The application Context has no inputs beyond CoreModule. It can sit this late because no
    // line above passes appContextProvider.
    this.appContextProvider = DoubleCheck.provider(CoreModule_ProvideAppContextFactory.create(builder.coreModule));
    this.logoutSubjectProvider = DoubleCheck.provider(CoreModule_ProvideLogoutSubjectFactory.create(builder.coreModule));
    // UserManager takes RestApiCore, the Context and LogoutSubject among its inputs, so it must
    // come after all three. It is in turn needed by tracking, the general REST core, placeholders
    // and push.
    this.userManagerProvider = DoubleCheck.provider(DataModule_ProvideUserManagerFactory.create(builder.dataModule, sharedPrefManagerProvider, restApiCoreProvider, appContextProvider, paybackConfigProvider, logoutSubjectProvider));
    // NotificationUtil depends only on the Context. DeviceConfig on the next line and the device
    // permission handler take it.
    this.notificationUtilProvider = DoubleCheck.provider(UtilsModule_ProvideNotificationUtilFactory.create(builder.utilsModule, appContextProvider));
    // The tracking objects are made by AbstractTrackingModule factories, but they receive the
    // TrackingModule instance the builder holds.
    this.deviceConfigProvider = DoubleCheck.provider(AbstractTrackingModule_ProvideDeviceConfigFactory.create(builder.trackingModule, appContextProvider, notificationUtilProvider));
    this.proximityManagerProvider = DoubleCheck.provider(ProximityModule_ProvideProximityManagerFactory.create(builder.proximityModule));
    // UserContextManager combines PaybackConfig, NetworkUtils and ProximityManager. It is a
    // frequent input below: tracking, force update, feeds and many UI injections.
    this.userContextManagerProvider = DoubleCheck.provider(UtilsModule_ProvideUserContextManagerFactory.create(builder.utilsModule, paybackConfigProvider, networkUtilsProvider, proximityManagerProvider));
    // Tile visibility tracking needs DeviceConfig and UserContextManager, and the tracker on the
    // next line takes it.
    this.tileVisibilityTrackingHelperProvider = DoubleCheck.provider(AbstractTrackingModule_ProvideTileVisibilityTrackingHelperFactory.create(builder.trackingModule, appContextProvider, deviceConfigProvider, userContextManagerProvider));
    this.omnitureTrackerProvider = DoubleCheck.provider(AbstractTrackingModule_ProvideOmnitureTrackerFactory.create(builder.trackingModule, applicationProvider, environmentManagerProvider, userManagerProvider, tileVisibilityTrackingHelperProvider));
    // This tracker takes the one created on the line above as an input, which fixes the order of
    // the two lines.
    this.adjustTrackerProvider = DoubleCheck.provider(AbstractTrackingModule_ProvideAdjustTrackerFactory.create(builder.trackingModule, applicationProvider, environmentManagerProvider, omnitureTrackerProvider));
    // Plain factory with no DoubleCheck. Nothing in this class caches what it produces.
    this.campaignTrackingHelperProvider = CampaignTrackingHelper_Factory.create(sharedPrefManagerProvider);
    // The KeyStore, compat fingerprint manager and KeyguardManager exist only as inputs for
    // FingerprintManager on the following lines.
    this.keyStoreProvider = DoubleCheck.provider(FingerprintModule_GetKeyStoreFactory.create(builder.fingerprintModule));
    this.fingerprintManagerCompatProvider = DoubleCheck.provider(FingerprintModule_ProvideFingerprintManagerCompatFactory.create(builder.fingerprintModule, appContextProvider));
    this.keyguardManagerProvider = DoubleCheck.provider(FingerprintModule_ProvideKeyguardManagerFactory.create(builder.fingerprintModule, appContextProvider));
    // FingerprintManager also reads SharedPrefManager. It is later injected into every
    // BaseActivityCore subclass, the login fragments and the fingerprint dialog.
    this.fingerprintManagerProvider = DoubleCheck.provider(FingerprintModule_ProvideFingerprintManagerFactory.create(builder.fingerprintModule, sharedPrefManagerProvider, keyStoreProvider, fingerprintManagerCompatProvider, keyguardManagerProvider));
    // TrackerDelegate gathers eight providers: both trackers, the campaign helper, Context,
    // UserContextManager, DeviceConfig, UserManager and FingerprintManager. Through them it pulls
    // in most of the graph the first time it is resolved.
    this.trackerDelegateProvider = DoubleCheck.provider(TrackingModule_ProvideTrackerDelegateFactory.create(builder.trackingModule, adjustTrackerProvider, omnitureTrackerProvider, campaignTrackingHelperProvider, appContextProvider, userContextManagerProvider, deviceConfigProvider, userManagerProvider, fingerprintManagerProvider));
    // Root detection takes TrackerDelegate, so it must follow it.
    this.rootDetectionUtilProvider = DoubleCheck.provider(UtilsModule_ProvidesRootDetectionUtilFactory.create(builder.utilsModule, applicationProvider, trackerDelegateProvider));
    // Third interface from the shared main Retrofit, used only by GeneralRestApiCore on the next
    // line.
    this.generalRestInterfaceProvider = DoubleCheck.provider(NetworkModule_ProvideGeneralServiceRx2Factory.create(builder.networkModule, retrofitProvider));
    // GeneralRestApiCore needs UserManager as well as its interface. The feed loader, force update
    // and the partner repositories depend on it.
    this.generalRestApiCoreProvider = DoubleCheck.provider(NetworkModule_ProvideGeneralRestApi2Factory.create(builder.networkModule, generalRestInterfaceProvider, environmentManagerProvider, userManagerProvider));
    this.resourceHelperProvider = DoubleCheck.provider(HelpersModule_ProvideResourceHelperFactory.create(builder.helpersModule, appContextProvider));
    // PlaceholderHelper combines SharedPrefManager, ResourceHelper and UserManager. It precedes
    // force update, shopping context, math helpers and URL replacement, which all take it.
    this.placeholderHelperProvider = DoubleCheck.provider(HelpersModule_ProvidePlaceholderHelperFactory.create(builder.helpersModule, sharedPrefManagerProvider, resourceHelperProvider, userManagerProvider));
    // Force update takes six providers, including TrackerDelegate and PlaceholderHelper, which is
    // why it sits below both.
    this.forceUpdateManagerProvider = DoubleCheck.provider(NetworkModule_ProvideForceUpdateFactory.create(builder.networkModule, generalRestApiCoreProvider, sharedPrefManagerProvider, paybackConfigProvider, trackerDelegateProvider, userContextManagerProvider, placeholderHelperProvider));
    this.snackbarManagerProvider = DoubleCheck.provider(CoreModule_ProvideSnackbarManagerFactory.create(builder.coreModule, networkUtilsProvider));
    // DatabasePersister depends on Application and PaybackConfig. Coupons, feeds, teasers,
    // transactions, permissions and the partner repositories store data through it.
    this.databasePersisterProvider = DoubleCheck.provider(PersistenceModule_ProvideDatabasePersister2Factory.create(builder.persistenceModule, applicationProvider, paybackConfigProvider));
    this.topicManagerProvider = DoubleCheck.provider(PushModule_ProvideTopicManagerFactory.create(builder.pushModule, environmentManagerProvider, appContextProvider));
    // PushTokenManager needs the topic manager from the line above together with RestApiCore and
    // UserManager.
    this.pushTokenManagerProvider = DoubleCheck.provider(PushModule_ProvidePushManagerFactory.create(builder.pushModule, sharedPrefManagerProvider, userManagerProvider, restApiCoreProvider, appContextProvider, topicManagerProvider));
    // ErrorCommand draws on TrackerDelegate, NetworkUtils, SharedPrefManager and LogoutSubject, so
    // all four must already be assigned.
    this.errorCommandProvider = DoubleCheck.provider(ReactiveModule_ProvideErrorCommand2Factory.create(builder.reactiveModule, applicationProvider, trackerDelegateProvider, networkUtilsProvider, sharedPrefManagerProvider, logoutSubjectProvider));
    // TransformersInjectable depends on RestApiCore and UserManager. The shopping context helper,
    // login requirements, math helper and the repositories take it.
    this.transformersProvider = DoubleCheck.provider(ReactiveModule_ProvideTransformersInjectableFactory.create(builder.reactiveModule, restApiCoreProvider, userManagerProvider));
    // ShoppingContextHelper takes the ErrorCommand provider and the transformers, so it must
    // follow both lines above.
    this.shoppingContextHelperProvider = DoubleCheck.provider(UtilsModule_ProvideShoppingContextManagerFactory.create(builder.utilsModule, sharedPrefManagerProvider, userManagerProvider, restApiCoreProvider, errorCommandProvider, placeholderHelperProvider, transformersProvider));
    // The three remote config lines form a chain: settings, then the FirebaseRemoteConfig built
    // from them, then the manager wrapping that instance.
    this.remoteConfigSettingsProvider = DoubleCheck.provider(RemoteConfigModule_ProvideFirebaseRemoteConfigSettingsFactory.create(builder.remoteConfigModule));
    this.firebaseRemoteConfigProvider = DoubleCheck.provider(RemoteConfigModule_ProvideFirebaseRemoteConfigFactory.create(builder.remoteConfigModule, remoteConfigSettingsProvider));
    this.remoteConfigManagerProvider = DoubleCheck.provider(RemoteConfigModule_ProvideRemoteConfigManagerFactory.create(builder.remoteConfigModule, firebaseRemoteConfigProvider));
    // Caches a Class object. The activities that receive it get the same Class each time.
    this.snackbarHelperClazzProvider = DoubleCheck.provider(HelpersModule_ProvideSnackbarHelperClazzFactory.create(builder.helpersModule));
    // CaptchaUrlBuilder has no provider inputs. The captcha view and the login and forgot-secret
    // fragments share the one instance.
    this.captchaUrlBuilderProvider = DoubleCheck.provider(NetworkModule_ProvideCaptchaUrlBuilderFactory.create(builder.networkModule));
    this.loginRequirementsProvider = DoubleCheck.provider(LoginModule_ProvideLoginRequirementsFactory.create(builder.loginModule, restApiCoreProvider, transformersProvider, appContextProvider, userManagerProvider));
    // EventBus comes from CoreModule and is used here only by SnackbarEventManager on the next
    // line.
    this.eventBusProvider = DoubleCheck.provider(CoreModule_ProvideEventBusFactory.create(builder.coreModule));
    this.snackbarEventManagerProvider = DoubleCheck.provider(CoreModule_ProvideSnackbarEventManagerFactory.create(builder.coreModule, appContextProvider, eventBusProvider));
    this.couponConverterProvider = DoubleCheck.provider(UtilsModule_ProvideCouponConverterFactory.create(builder.utilsModule, applicationProvider));
    // CouponManager takes seven providers, among them the CouponConverter from the line above,
    // DatabasePersister and UserManager.
    this.couponManagerProvider = DoubleCheck.provider(UtilsModule_ProvideCouponManagerFactory.create(builder.utilsModule, restApiCoreProvider, databasePersisterProvider, paybackConfigProvider, couponConverterProvider, gsonParserProvider, applicationProvider, userManagerProvider));
    // FeedLoader reads through GeneralRestApiCore. It is shared by FeedManager and TeaserManager,
    // which are given the same other four inputs.
    this.feedLoaderProvider = DoubleCheck.provider(FeedModule_ProvideFeedLoaderFactory.create(builder.feedModule, generalRestApiCoreProvider));
    this.feedManagerProvider = DoubleCheck.provider(FeedModule_ProvideFeedManagerFactory.create(builder.feedModule, feedLoaderProvider, databasePersisterProvider, paybackConfigProvider, userContextManagerProvider, appContextProvider));
    this.foregroundBackgroundHelperProvider = DoubleCheck.provider(UtilsModule_ProvideForegroundBackgroundHelperFactory.create(builder.utilsModule, applicationProvider));
    // PushMessageManager depends only on the Context. The messaging service receives it.
    this.pushMessageManagerProvider = DoubleCheck.provider(PushModule_ProvidePushMessageManagerFactory.create(builder.pushModule, appContextProvider));
    // Stored only for getRestApiCoreManager, which calls into the module at request time.
    this.apiModule = builder.apiModule;
    // DateConverter and PhoneNumberUtil have no inputs beyond UtilsModule.
    this.dateConverterProvider = DoubleCheck.provider(UtilsModule_ProvideDateConverterFactory.create(builder.utilsModule));
    this.phoneNumberUtilProvider = DoubleCheck.provider(UtilsModule_ProvidePhoneNumberUtilsFactory.create(builder.utilsModule));
    // Each barcode generator gets its own writer provider: QR here, EAN-13 below, and Code 128
    // further down.
    this.qrCodeWriterProvider = DoubleCheck.provider(BarcodeModule_ProvideQRCodeWriterFactory.create(builder.barcodeModule));
    this.qrCodeGeneratorProvider = DoubleCheck.provider(BarcodeModule_ProvideQRCodeGeneratorFactory.create(builder.barcodeModule, qrCodeWriterProvider));
    this.ean13WriterProvider = DoubleCheck.provider(BarcodeModule_ProvideEAN13CodeWriterFactory.create(builder.barcodeModule));
    this.ean13CodeGeneratorProvider = DoubleCheck.provider(BarcodeModule_ProvideEAN13CodeGeneratorFactory.create(builder.barcodeModule, ean13WriterProvider));
    // Transaction overview needs RestApiCore, DatabasePersister, PaybackConfig and the Context,
    // all assigned above.
    this.transactionOverviewManagerProvider = DoubleCheck.provider(UtilsModule_ProviderTransactionOverviewManagerFactory.create(builder.utilsModule, restApiCoreProvider, databasePersisterProvider, paybackConfigProvider, appContextProvider));
    // UrlBuilder depends only on EnvironmentManager.
    this.urlBuilderProvider = DoubleCheck.provider(NetworkModule_ProvideUrlBuilderFactory.create(builder.networkModule, environmentManagerProvider));
    // TeaserManager shares the FeedLoader instance with FeedManager.
    this.teaserManagerProvider = DoubleCheck.provider(FeedModule_ProvideTeaserManagerFactory.create(builder.feedModule, feedLoaderProvider, databasePersisterProvider, paybackConfigProvider, userContextManagerProvider, appContextProvider));
    this.animationUtilProvider = DoubleCheck.provider(UtilsModule_ProvideAnimationUtilFactory.create(builder.utilsModule, appContextProvider));
    // The backend and device permission handlers are built first because PermissionManager takes
    // both.
    this.backendPermissionHandlerProvider = DoubleCheck.provider(FeedModule_ProvideBackendPermissionHandlerFactory.create(builder.feedModule, restApiCoreProvider, sharedPrefManagerProvider));
    this.devicePermissionHandlerProvider = DoubleCheck.provider(FeedModule_ProvideDevicePermissionHandlerFactory.create(builder.feedModule, appContextProvider, databasePersisterProvider, notificationUtilProvider, sharedPrefManagerProvider));
    this.permissionManagerProvider = DoubleCheck.provider(FeedModule_ProvidePermissionManagerFactory.create(builder.feedModule, backendPermissionHandlerProvider, devicePermissionHandlerProvider));
    // The shortcut manager takes TrackerDelegate, so it must follow that line.
    this.appShortcutManagerProvider = DoubleCheck.provider(UtilsModule_ProvideAppShortcutManagerFactory.create(builder.utilsModule, appContextProvider, userManagerProvider, trackerDelegateProvider));
    this.progressDialogHelperClazzProvider = DoubleCheck.provider(HelpersModule_ProvideProgressDialogHelperClazzFactory.create(builder.helpersModule));
    this.code128WriterProvider = DoubleCheck.provider(BarcodeModule_ProvideCode128CodeWriterFactory.create(builder.barcodeModule));
    this.code128CodeGeneratorProvider = DoubleCheck.provider(BarcodeModule_ProvideCode128CodeGeneratorFactory.create(builder.barcodeModule, code128WriterProvider));
    // Stored only for getPostDelayedHelper. Every other helpers-module dependency goes through a
    // cached provider.
    this.helpersModule = builder.helpersModule;
    this.windowLockingManagerProvider = DoubleCheck.provider(CoreModule_ProvideWindowLockingManagerFactory.create(builder.coreModule));
    // The math chain has its own endpoint and Retrofit but reuses okHttpClientProvider and
    // gsonConverterFactoryProvider. Its requests therefore go through the same connection pool and
    // certificate pinner as the main API.
    this.mathEndpointProvider = DoubleCheck.provider(MathModule_ProvideMathEndpointFactory.create(builder.mathModule, environmentManagerProvider));
    this.mathRetrofitProvider = DoubleCheck.provider(MathModule_ProvideRetrofitRx2Factory.create(builder.mathModule, mathEndpointProvider, okHttpClientProvider, gsonConverterFactoryProvider));
    this.mathRestInterfaceProvider = DoubleCheck.provider(MathModule_ProvideMathRestIntefaceFactory.create(builder.mathModule, mathRetrofitProvider));
    // MathAccessCodeHelper combines the math interface with the main RequestGenerator,
    // UserManager, PlaceholderHelper and transformers.
    this.mathAccessCodeHelperProvider = DoubleCheck.provider(HelpersModule_ProvideMathAccessCodeHelperFactory.create(builder.helpersModule, userManagerProvider, placeholderHelperProvider, transformersProvider, mathRestInterfaceProvider, requestGeneratorProvider));
    // URL replacement depends on the math helper, PlaceholderHelper and ShoppingContextHelper, so
    // it is one of the last links.
    this.urlReplaceManagerProvider = DoubleCheck.provider(HelpersModule_ProvideUrlReplaceManagerFactory.create(builder.helpersModule, mathAccessCodeHelperProvider, placeholderHelperProvider, shoppingContextHelperProvider));
    // AppDatabase depends only on the Context. Only getAppDatabase and the SDK injection read it.
    this.appDatabaseProvider = DoubleCheck.provider(CoreModule_ProvideAppDatabaseFactory.create(builder.coreModule, appContextProvider));
  }

  /**
   * The body is empty, so injecting a PaybackEditText sets nothing and creates no dependency.
   */
  @Override
  public void inject(PaybackEditText text) {
  }

  /**
   * Also empty. A FocusEditText receives no members from this component.
   */
  @Override
  public void inject(FocusEditText text) {
  }

  /**
   * Each public inject hands its target to a private helper of the same type. The helper sets the
   * fields and returns the target, and that return value is ignored.
   */
  @Override
  public void inject(SnackbarHelper helper) {
    injectSnackbarHelper(helper);
  }

  @Override
  public void inject(DebugScreenActivityCore core) {
    injectDebugScreenActivityCore(core);
  }

  @Override
  public void inject(DebugScreenFragment fragment) {
    injectDebugScreenFragment(fragment);
  }

  @Override
  public void inject(GenericLoginWebViewActivity activity) {
    injectGenericLoginWebViewActivity(activity);
  }

  @Override
  public void inject(EWE09Activity activity) {
    injectEWE09Activity(activity);
  }

  @Override
  public void inject(EWE09Fragment fragment) {
    injectEWE09Fragment(fragment);
  }

  @Override
  public void inject(LoginCaptchaView view) {
    injectLoginCaptchaView(view);
  }

  @Override
  public void inject(AbstractLoginFragment fragment) {
    injectAbstractLoginFragment(fragment);
  }

  @Override
  public void inject(CoreLoginFragment fragment) {
    injectCoreLoginFragment(fragment);
  }

  @Override
  public void inject(AbstractLoginMaskView view) {
    injectAbstractLoginMaskView(view);
  }

  @Override
  public void inject(AbstractReloginMaskView view) {
    injectAbstractReloginMaskView(view);
  }

  @Override
  public void inject(AbstractForgotSecretFragment fragment) {
    injectAbstractForgotSecretFragment(fragment);
  }

  @Override
  public void inject(ForgotSecretActivity activity) {
    injectForgotSecretActivity(activity);
  }

  @Override
  public void inject(CoreLoginActivity activity) {
    injectCoreLoginActivity(activity);
  }

  @Override
  public void inject(PBFirebaseInstanceIdService service) {
    injectPBFirebaseInstanceIdService(service);
  }

  @Override
  public void inject(CouponAssignmentMessageHandler handler) {
    injectCouponAssignmentMessageHandler(handler);
  }

  @Override
  public void inject(PBFirebaseMessagingService service) {
    injectPBFirebaseMessagingService(service);
  }

  @Override
  public void inject(InAppBrowserActivity activity) {
    injectInAppBrowserActivity(activity);
  }

  @Override
  public void inject(InvalidateCacheReceiver receiver) {
    injectInvalidateCacheReceiver(receiver);
  }

  @Override
  public void inject(FingerprintAuthenticationDialogFragment fragment) {
    injectFingerprintAuthenticationDialogFragment(fragment);
  }

  @Override
  public void inject(PaybackClickableSpan span) {
    injectPaybackClickableSpan(span);
  }

  /**
   * Like the other provider-backed getters, the first call may create this object's whole input
   * chain. Later calls return the same cached instance.
   */
  @Override
  public SharedPrefManager getSharedPrefManager() {
    return sharedPrefManagerProvider.get();
  }

  @Override
  public UserManager getUserManager() {
    return userManagerProvider.get();
  }

  @Override
  public Gson getGson() {
    return gsonProvider.get();
  }

  @Override
  public PaybackConfig getPaybackConfig() {
    return paybackConfigProvider.get();
  }

  @Override
  public GsonParser getGsonParser() {
    return gsonParserProvider.get();
  }

  /**
   * A first call here runs the main network chain: the interface, Retrofit, endpoint,
   * EnvironmentManager, PaybackConfig, SharedPrefManager and the Crypto-backed storage. Each is
   * cached along the way.
   */
  @Override
  public RestApiCore getRestApiCore() {
    return restApiCoreProvider.get();
  }

  @Override
  public RestAPICommonCore getRestAPICommonCore() {
    return restApiCommonCoreProvider.get();
  }

  /**
   * Goes through ApiModule on every call, so this class keeps no RestApiCoreManager. RestApiCore,
   * Gson and the Context are resolved first, while the ErrorCommand provider is passed unresolved.
   * A null result makes checkNotNull throw NullPointerException with the given message.
   */
  @Override
  public RestApiCoreManager getRestApiCoreManager() {
    return Preconditions.checkNotNull(ApiModule_ProvideRestApiCoreManagerFactory.create(apiModule, restApiCoreProvider.get(), errorCommandProvider, gsonProvider.get(), appContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GeneralRestApiCore getGeneralRestApiCore() {
    return generalRestApiCoreProvider.get();
  }

  /**
   * Returns the CoreModule Context from appContextProvider, not the Application from
   * applicationProvider; the two are cached separately.
   */
  @Override
  public Context getApplicationContext() {
    return appContextProvider.get();
  }

  @Override
  public TrackerDelegate getTrackerDelegate() {
    return trackerDelegateProvider.get();
  }

  @Override
  public Application getApplication() {
    return applicationProvider.get();
  }

  @Override
  public UserContextManager getUserContextManager() {
    return userContextManagerProvider.get();
  }

  @Override
  public DateConverter getDateConverter() {
    return dateConverterProvider.get();
  }

  @Override
  public PhoneNumberUtil getPhoneNumberUtil() {
    return phoneNumberUtilProvider.get();
  }

  /**
   * Same instance that the fragments and repositories obtain through the ErrorCommand provider
   * they receive.
   */
  @Override
  public ErrorCommand getErrorCommand() {
    return errorCommandProvider.get();
  }

  @Override
  public NetworkUtils getNetworkUtils() {
    return networkUtilsProvider.get();
  }

  @Override
  public RootDetectionUtil getRootDetectionUtil() {
    return rootDetectionUtilProvider.get();
  }

  @Override
  public QRCodeGenerator getQRCodeGenerator() {
    return qrCodeGeneratorProvider.get();
  }

  @Override
  public EAN13CodeGenerator getEAN13CodeGenerator() {
    return ean13CodeGeneratorProvider.get();
  }

  @Override
  public DatabasePersister getDatabasePersister() {
    return databasePersisterProvider.get();
  }

  /**
   * Shares its Crypto instance with the storage behind SharedPrefManager, because both were built
   * from the one cryptoProvider.
   */
  @Override
  public Encryption getEncryption() {
    return encryptionProvider.get();
  }

  @Override
  public TransactionOverviewManager getTransactionOverviewManager() {
    return transactionOverviewManagerProvider.get();
  }

  @Override
  public CouponManager getCouponManager() {
    return couponManagerProvider.get();
  }

  @Override
  public CouponConverter getCouponConverter() {
    return couponConverterProvider.get();
  }

  /**
   * Builds a new PartnerRepository on every call. Only its inputs are cached, so two calls return
   * distinct repositories that share the same REST core, persister and parser.
   */
  @Override
  public PartnerRepository getPartnerRepository() {
    return new PartnerRepository(appContextProvider.get(), generalRestApiCoreProvider.get(), errorCommandProvider, transformersProvider.get(), databasePersisterProvider.get(), gsonParserProvider.get(), paybackConfigProvider.get());
  }

  @Override
  public FeedManager getFeedManager() {
    return feedManagerProvider.get();
  }

  @Override
  public EnvironmentManager getEnvironmentManager() {
    return environmentManagerProvider.get();
  }

  @Override
  public ForceUpdateManager getForceUpdateManager() {
    return forceUpdateManagerProvider.get();
  }

  @Override
  public UrlBuilder getUrlBuilder() {
    return urlBuilderProvider.get();
  }

  @Override
  public TeaserManager getTeaserManager() {
    return teaserManagerProvider.get();
  }

  @Override
  public CaptchaUrlBuilder getCaptchaUrlBuilder() {
    return captchaUrlBuilderProvider.get();
  }

  @Override
  public ProximityManager getProximityManager() {
    return proximityManagerProvider.get();
  }

  @Override
  public ForegroundBackgroundHelper getForegroundBackgroundHelper() {
    return foregroundBackgroundHelperProvider.get();
  }

  @Override
  public NotificationUtil getNotificationUtil() {
    return notificationUtilProvider.get();
  }

  @Override
  public AnimationUtil getAnimationUtil() {
    return animationUtilProvider.get();
  }

  @Override
  public PushTokenManager getPushTokenManager() {
    return pushTokenManagerProvider.get();
  }

  @Override
  public ShoppingContextHelper getShoppingContextHelper() {
    return shoppingContextHelperProvider.get();
  }

  @Override
  public PermissionManager getPermissionManager() {
    return permissionManagerProvider.get();
  }

  @Override
  public AppShortcutManager getAppShortcutManager() {
    return appShortcutManagerProvider.get();
  }

  @Override
  public PushMessageManager getPushMessageManager() {
    return pushMessageManagerProvider.get();
  }

  @Override
  public TileVisibilityTrackingHelper getTileVisibilityTrackingHelper() {
    return tileVisibilityTrackingHelperProvider.get();
  }

  @Override
  public LogoutSubject getLogoutSubject() {
    return logoutSubjectProvider.get();
  }

  @Override
  public RemoteConfigManager getRemoteConfigManager() {
    return remoteConfigManagerProvider.get();
  }

  /**
   * Hands back the cached Class, not an instance; creating the helper is up to the caller.
   */
  @Override
  public Class<? extends ProgressDialogHelper> getProgressDialogHelperClass() {
    return progressDialogHelperClazzProvider.get();
  }

  @Override
  public Code128CodeGenerator getCode128CodeGenerator() {
    return code128CodeGeneratorProvider.get();
  }

  /**
   * Returns a Class object, not an instance, the same as getProgressDialogHelperClass().
   */
  @Override
  public Class<? extends SnackbarHelper> getSnackbarHelperClass() {
    return snackbarHelperClazzProvider.get();
  }

  @Override
  public PostDelayedHelper getPostDelayedHelper() {
    // No cached provider is involved. Each call asks the HelpersModule factory again, and a null
    // result makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(HelpersModule_ProvidesPostDelayedHelperFactory.create(helpersModule), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SnackbarEventManager getSnackbarEventManager() {
    return snackbarEventManagerProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    // The same client the main and math Retrofit instances were built on.
    return okHttpClientProvider.get();
  }

  @Override
  public GsonConverterFactory getGsonConverterFactory() {
    // Shared by both Retrofit instances, and it wraps the Gson that getGson returns.
    return gsonConverterFactoryProvider.get();
  }

  @Override
  public RequestGenerator getRequestGenerator() {
    // The generator RestApiCore and MathAccessCodeHelper were given, not a new one.
    return requestGeneratorProvider.get();
  }

  @Override
  public TransformersInjectable getTransformersInjectable() {
    return transformersProvider.get();
  }

  @Override
  public SnackbarManager getSnackbarManager() {
    return snackbarManagerProvider.get();
  }

  @Override
  public FingerprintManager getFingerprintManager() {
    return fingerprintManagerProvider.get();
  }

  @Override
  public FeaturedShopRepository getFeaturedShopRepository() {
    // New FeaturedShopRepository per call, with the same argument order as PartnerRepository.
    return new FeaturedShopRepository(appContextProvider.get(), generalRestApiCoreProvider.get(), errorCommandProvider, transformersProvider.get(), databasePersisterProvider.get(), gsonParserProvider.get(), paybackConfigProvider.get());
  }

  @Override
  public WindowLockingManager getWindowLockingManager() {
    return windowLockingManagerProvider.get();
  }

  @Override
  public EnvironmentProvider getEnvironmentProvider() {
    return environmentProviderProvider.get();
  }

  @Override
  public ResourceHelper getResourceHelper() {
    return resourceHelperProvider.get();
  }

  @Override
  public PlaceholderHelper getPlaceholderHelper() {
    return placeholderHelperProvider.get();
  }

  @Override
  public UrlReplaceManager getUrlReplaceManager() {
    return urlReplaceManagerProvider.get();
  }

  @Override
  public AppDatabase getAppDatabase() {
    // The first call opens the database through the CoreModule factory. Later calls reuse that
    // instance.
    return appDatabaseProvider.get();
  }

  /**
   * The largest injection in the component. Resolving its fields creates most of the graph at
   * once, apart from the two dependencies it receives lazily.
   */
  @Override
  public void inject(PaybackCoreSdk sdk) {
    injectPaybackCoreSdk(sdk);
  }

  /**
   * Sets only NetworkUtils.
   */
  private SnackbarHelper injectSnackbarHelper(SnackbarHelper helper) {
    SnackbarHelper_MembersInjector.injectNetworkUtils(helper, networkUtilsProvider.get());
    return helper;
  }

  /**
   * BaseActivityCore's ten fields are set first, then the subclass's two. The same ten-line block
   * repeats in every activity helper below, so a field added to BaseActivityCore needs a line in
   * each of them.
   */
  private DebugScreenActivityCore injectDebugScreenActivityCore(DebugScreenActivityCore core) {
    BaseActivityCore_MembersInjector.injectRestApiCore(core, restApiCoreProvider.get());
    BaseActivityCore_MembersInjector.injectTrackerDelegate(core, trackerDelegateProvider.get());
    BaseActivityCore_MembersInjector.injectUserContextManager(core, userContextManagerProvider.get());
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(core, rootDetectionUtilProvider.get());
    BaseActivityCore_MembersInjector.injectUserManager(core, userManagerProvider.get());
    BaseActivityCore_MembersInjector.injectForceUpdateManager(core, forceUpdateManagerProvider.get());
    BaseActivityCore_MembersInjector.injectEnvironmentManager(core, environmentManagerProvider.get());
    BaseActivityCore_MembersInjector.injectProximityManager(core, proximityManagerProvider.get());
    BaseActivityCore_MembersInjector.injectFingerprintManager(core, fingerprintManagerProvider.get());
    BaseActivityCore_MembersInjector.injectSnackbarManager(core, snackbarManagerProvider.get());
    DebugScreenActivityCore_MembersInjector.injectSharedPrefManager(core, sharedPrefManagerProvider.get());
    DebugScreenActivityCore_MembersInjector.injectDatabasePersister(core, databasePersisterProvider.get());
    return core;
  }

  /**
   * Only the tracker comes from BaseFragmentCore. The other nine fields belong to the debug
   * fragment itself and include RemoteConfigManager and PushTokenManager.
   */
  private DebugScreenFragment injectDebugScreenFragment(DebugScreenFragment fragment) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(fragment, trackerDelegateProvider.get());
    DebugScreenFragment_MembersInjector.injectEnvironmentManager(fragment, environmentManagerProvider.get());
    DebugScreenFragment_MembersInjector.injectUserManager(fragment, userManagerProvider.get());
    DebugScreenFragment_MembersInjector.injectUserContextManager(fragment, userContextManagerProvider.get());
    DebugScreenFragment_MembersInjector.injectPushTokenManager(fragment, pushTokenManagerProvider.get());
    DebugScreenFragment_MembersInjector.injectShoppingContextHelper(fragment, shoppingContextHelperProvider.get());
    DebugScreenFragment_MembersInjector.injectSharedPrefManager(fragment, sharedPrefManagerProvider.get());
    DebugScreenFragment_MembersInjector.injectPaybackConfig(fragment, paybackConfigProvider.get());
    DebugScreenFragment_MembersInjector.injectRemoteConfigManager(fragment, remoteConfigManagerProvider.get());
    DebugScreenFragment_MembersInjector.injectPlaceholderHelper(fragment, placeholderHelperProvider.get());
    return fragment;
  }

  /**
   * The base activity block is followed by a single PlaceholderHelper field for the web login
   * screen.
   */
  private GenericLoginWebViewActivity injectGenericLoginWebViewActivity(GenericLoginWebViewActivity activity) {
    BaseActivityCore_MembersInjector.injectRestApiCore(activity, restApiCoreProvider.get());
    BaseActivityCore_MembersInjector.injectTrackerDelegate(activity, trackerDelegateProvider.get());
    BaseActivityCore_MembersInjector.injectUserContextManager(activity, userContextManagerProvider.get());
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(activity, rootDetectionUtilProvider.get());
    BaseActivityCore_MembersInjector.injectUserManager(activity, userManagerProvider.get());
    BaseActivityCore_MembersInjector.injectForceUpdateManager(activity, forceUpdateManagerProvider.get());
    BaseActivityCore_MembersInjector.injectEnvironmentManager(activity, environmentManagerProvider.get());
    BaseActivityCore_MembersInjector.injectProximityManager(activity, proximityManagerProvider.get());
    BaseActivityCore_MembersInjector.injectFingerprintManager(activity, fingerprintManagerProvider.get());
    BaseActivityCore_MembersInjector.injectSnackbarManager(activity, snackbarManagerProvider.get());
    GenericLoginWebViewActivity_MembersInjector.injectPlaceholderHelper(activity, placeholderHelperProvider.get());
    return activity;
  }

  /**
   * The base activity block is followed by the snackbar helper Class, which is the same cached
   * Class the other activities get.
   */
  private EWE09Activity injectEWE09Activity(EWE09Activity activity) {
    BaseActivityCore_MembersInjector.injectRestApiCore(activity, restApiCoreProvider.get());
    BaseActivityCore_MembersInjector.injectTrackerDelegate(activity, trackerDelegateProvider.get());
    BaseActivityCore_MembersInjector.injectUserContextManager(activity, userContextManagerProvider.get());
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(activity, rootDetectionUtilProvider.get());
    BaseActivityCore_MembersInjector.injectUserManager(activity, userManagerProvider.get());
    BaseActivityCore_MembersInjector.injectForceUpdateManager(activity, forceUpdateManagerProvider.get());
    BaseActivityCore_MembersInjector.injectEnvironmentManager(activity, environmentManagerProvider.get());
    BaseActivityCore_MembersInjector.injectProximityManager(activity, proximityManagerProvider.get());
    BaseActivityCore_MembersInjector.injectFingerprintManager(activity, fingerprintManagerProvider.get());
    BaseActivityCore_MembersInjector.injectSnackbarManager(activity, snackbarManagerProvider.get());
    EWE09Activity_MembersInjector.injectSnackbarHelperClass(activity, snackbarHelperClazzProvider.get());
    return activity;
  }

  /**
   * TrackerDelegate is set twice, once into the BaseFragmentCore field and once into
   * EWE09Fragment's own field; both receive the same cached instance. ErrorCommand arrives as a
   * provider, not a value.
   */
  private EWE09Fragment injectEWE09Fragment(EWE09Fragment fragment) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(fragment, trackerDelegateProvider.get());
    EWE09Fragment_MembersInjector.injectRestApi(fragment, restApiCoreProvider.get());
    EWE09Fragment_MembersInjector.injectPaybackConfig(fragment, paybackConfigProvider.get());
    EWE09Fragment_MembersInjector.injectSharedPrefManager(fragment, sharedPrefManagerProvider.get());
    EWE09Fragment_MembersInjector.injectErrorCommandProvider(fragment, errorCommandProvider);
    EWE09Fragment_MembersInjector.injectUserContextManager(fragment, userContextManagerProvider.get());
    EWE09Fragment_MembersInjector.injectUserManager(fragment, userManagerProvider.get());
    EWE09Fragment_MembersInjector.injectTrackerDelegate(fragment, trackerDelegateProvider.get());
    EWE09Fragment_MembersInjector.injectLogoutSubject(fragment, logoutSubjectProvider.get());
    return fragment;
  }

  /**
   * The captcha view receives only the CaptchaUrlBuilder.
   */
  private LoginCaptchaView injectLoginCaptchaView(LoginCaptchaView view) {
    LoginCaptchaView_MembersInjector.injectCaptchaUrlBuilder(view, captchaUrlBuilderProvider.get());
    return view;
  }

  /**
   * Three layers are filled in order: one BaseFragmentCore field, ten BaseLoginFragment fields and
   * then four AbstractLoginFragment fields. ErrorCommand is passed as its provider, and
   * LoginRequirements is resolved here.
   */
  private AbstractLoginFragment injectAbstractLoginFragment(AbstractLoginFragment fragment) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(fragment, trackerDelegateProvider.get());
    BaseLoginFragment_MembersInjector.injectNetworkUtils(fragment, networkUtilsProvider.get());
    BaseLoginFragment_MembersInjector.injectSharedPrefManager(fragment, sharedPrefManagerProvider.get());
    BaseLoginFragment_MembersInjector.injectRestApi(fragment, restApiCoreProvider.get());
    BaseLoginFragment_MembersInjector.injectCaptchaUrlBuilder(fragment, captchaUrlBuilderProvider.get());
    BaseLoginFragment_MembersInjector.injectErrorCommandProvider(fragment, errorCommandProvider);
    BaseLoginFragment_MembersInjector.injectUserManager(fragment, userManagerProvider.get());
    BaseLoginFragment_MembersInjector.injectUserContextManager(fragment, userContextManagerProvider.get());
    BaseLoginFragment_MembersInjector.injectLoginRequirements(fragment, loginRequirementsProvider.get());
    BaseLoginFragment_MembersInjector.injectPushTokenManager(fragment, pushTokenManagerProvider.get());
    BaseLoginFragment_MembersInjector.injectFingerprintManager(fragment, fingerprintManagerProvider.get());
    AbstractLoginFragment_MembersInjector.injectSnackbarManager(fragment, snackbarManagerProvider.get());
    AbstractLoginFragment_MembersInjector.injectSnackbarEventManager(fragment, snackbarEventManagerProvider.get());
    AbstractLoginFragment_MembersInjector.injectTransformers(fragment, transformersProvider.get());
    AbstractLoginFragment_MembersInjector.injectPlaceholderHelper(fragment, placeholderHelperProvider.get());
    return fragment;
  }

  /**
   * Repeats the AbstractLoginFragment block and then sets two CoreLoginFragment fields.
   * NetworkUtils is set both as a BaseLoginFragment field and as a CoreLoginFragment field, with
   * the same cached instance each time.
   */
  private CoreLoginFragment injectCoreLoginFragment(CoreLoginFragment fragment) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(fragment, trackerDelegateProvider.get());
    BaseLoginFragment_MembersInjector.injectNetworkUtils(fragment, networkUtilsProvider.get());
    BaseLoginFragment_MembersInjector.injectSharedPrefManager(fragment, sharedPrefManagerProvider.get());
    BaseLoginFragment_MembersInjector.injectRestApi(fragment, restApiCoreProvider.get());
    BaseLoginFragment_MembersInjector.injectCaptchaUrlBuilder(fragment, captchaUrlBuilderProvider.get());
    BaseLoginFragment_MembersInjector.injectErrorCommandProvider(fragment, errorCommandProvider);
    BaseLoginFragment_MembersInjector.injectUserManager(fragment, userManagerProvider.get());
    BaseLoginFragment_MembersInjector.injectUserContextManager(fragment, userContextManagerProvider.get());
    BaseLoginFragment_MembersInjector.injectLoginRequirements(fragment, loginRequirementsProvider.get());
    BaseLoginFragment_MembersInjector.injectPushTokenManager(fragment, pushTokenManagerProvider.get());
    BaseLoginFragment_MembersInjector.injectFingerprintManager(fragment, fingerprintManagerProvider.get());
    AbstractLoginFragment_MembersInjector.injectSnackbarManager(fragment, snackbarManagerProvider.get());
    AbstractLoginFragment_MembersInjector.injectSnackbarEventManager(fragment, snackbarEventManagerProvider.get());
    AbstractLoginFragment_MembersInjector.injectTransformers(fragment, transformersProvider.get());
    AbstractLoginFragment_MembersInjector.injectPlaceholderHelper(fragment, placeholderHelperProvider.get());
    CoreLoginFragment_MembersInjector.injectNetworkUtils(fragment, networkUtilsProvider.get());
    CoreLoginFragment_MembersInjector.injectEnvironmentManager(fragment, environmentManagerProvider.get());
    return fragment;
  }

  /**
   * The login and relogin mask views each receive only SharedPrefManager.
   */
  private AbstractLoginMaskView injectAbstractLoginMaskView(AbstractLoginMaskView view) {
    AbstractLoginMaskView_MembersInjector.injectPrefManager(view, sharedPrefManagerProvider.get());
    return view;
  }

  private AbstractReloginMaskView injectAbstractReloginMaskView(AbstractReloginMaskView view) {
    AbstractReloginMaskView_MembersInjector.injectPrefManager(view, sharedPrefManagerProvider.get());
    return view;
  }

  /**
   * TrackerDelegate goes into both the BaseFragmentCore field and the fragment's own field.
   * ErrorCommand arrives as a provider.
   */
  private AbstractForgotSecretFragment injectAbstractForgotSecretFragment(AbstractForgotSecretFragment fragment) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(fragment, trackerDelegateProvider.get());
    AbstractForgotSecretFragment_MembersInjector.injectUserContextManager(fragment, userContextManagerProvider.get());
    AbstractForgotSecretFragment_MembersInjector.injectTrackerDelegate(fragment, trackerDelegateProvider.get());
    AbstractForgotSecretFragment_MembersInjector.injectRestApi(fragment, restApiCoreProvider.get());
    AbstractForgotSecretFragment_MembersInjector.injectCaptchaUrlBuilder(fragment, captchaUrlBuilderProvider.get());
    AbstractForgotSecretFragment_MembersInjector.injectErrorCommandProvider(fragment, errorCommandProvider);
    return fragment;
  }

  /**
   * The base activity block plus the snackbar helper Class, the same two-part shape as the EWE09
   * activity.
   */
  private ForgotSecretActivity injectForgotSecretActivity(ForgotSecretActivity activity) {
    BaseActivityCore_MembersInjector.injectRestApiCore(activity, restApiCoreProvider.get());
    BaseActivityCore_MembersInjector.injectTrackerDelegate(activity, trackerDelegateProvider.get());
    BaseActivityCore_MembersInjector.injectUserContextManager(activity, userContextManagerProvider.get());
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(activity, rootDetectionUtilProvider.get());
    BaseActivityCore_MembersInjector.injectUserManager(activity, userManagerProvider.get());
    BaseActivityCore_MembersInjector.injectForceUpdateManager(activity, forceUpdateManagerProvider.get());
    BaseActivityCore_MembersInjector.injectEnvironmentManager(activity, environmentManagerProvider.get());
    BaseActivityCore_MembersInjector.injectProximityManager(activity, proximityManagerProvider.get());
    BaseActivityCore_MembersInjector.injectFingerprintManager(activity, fingerprintManagerProvider.get());
    BaseActivityCore_MembersInjector.injectSnackbarManager(activity, snackbarManagerProvider.get());
    ForgotSecretActivity_MembersInjector.injectSnackbarHelperClass(activity, snackbarHelperClazzProvider.get());
    return activity;
  }

  /**
   * The base activity block, then SharedPrefManager and the snackbar helper Class for the login
   * activity.
   */
  private CoreLoginActivity injectCoreLoginActivity(CoreLoginActivity activity) {
    BaseActivityCore_MembersInjector.injectRestApiCore(activity, restApiCoreProvider.get());
    BaseActivityCore_MembersInjector.injectTrackerDelegate(activity, trackerDelegateProvider.get());
    BaseActivityCore_MembersInjector.injectUserContextManager(activity, userContextManagerProvider.get());
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(activity, rootDetectionUtilProvider.get());
    BaseActivityCore_MembersInjector.injectUserManager(activity, userManagerProvider.get());
    BaseActivityCore_MembersInjector.injectForceUpdateManager(activity, forceUpdateManagerProvider.get());
    BaseActivityCore_MembersInjector.injectEnvironmentManager(activity, environmentManagerProvider.get());
    BaseActivityCore_MembersInjector.injectProximityManager(activity, proximityManagerProvider.get());
    BaseActivityCore_MembersInjector.injectFingerprintManager(activity, fingerprintManagerProvider.get());
    BaseActivityCore_MembersInjector.injectSnackbarManager(activity, snackbarManagerProvider.get());
    CoreLoginActivity_MembersInjector.injectSharedPrefManager(activity, sharedPrefManagerProvider.get());
    CoreLoginActivity_MembersInjector.injectSnackbarHelperClass(activity, snackbarHelperClazzProvider.get());
    return activity;
  }

  /**
   * The instance id service receives only PushTokenManager, which is also shared with the login
   * fragments and the SDK object.
   */
  private PBFirebaseInstanceIdService injectPBFirebaseInstanceIdService(PBFirebaseInstanceIdService service) {
    PBFirebaseInstanceIdService_MembersInjector.injectPushTokenManager(service, pushTokenManagerProvider.get());
    return service;
  }

  /**
   * GsonParser is set through the PushMessageHandler injector first, then the five coupon handler
   * fields: coupon and feed managers, the foreground helper, UserManager and Context.
   */
  private CouponAssignmentMessageHandler injectCouponAssignmentMessageHandler(CouponAssignmentMessageHandler handler) {
    PushMessageHandler_MembersInjector.injectGsonParser(handler, gsonParserProvider.get());
    CouponAssignmentMessageHandler_MembersInjector.injectCouponManager(handler, couponManagerProvider.get());
    CouponAssignmentMessageHandler_MembersInjector.injectFeedManager(handler, feedManagerProvider.get());
    CouponAssignmentMessageHandler_MembersInjector.injectForegroundBackgroundHelper(handler, foregroundBackgroundHelperProvider.get());
    CouponAssignmentMessageHandler_MembersInjector.injectUserManager(handler, userManagerProvider.get());
    CouponAssignmentMessageHandler_MembersInjector.injectContext(handler, appContextProvider.get());
    return handler;
  }

  /**
   * The messaging service receives only PushMessageManager.
   */
  private PBFirebaseMessagingService injectPBFirebaseMessagingService(PBFirebaseMessagingService service) {
    PBFirebaseMessagingService_MembersInjector.injectPushMessageManager(service, pushMessageManagerProvider.get());
    return service;
  }

  /**
   * The base activity block, then three fields set through set-named injector methods rather than
   * inject-named ones.
   */
  private InAppBrowserActivity injectInAppBrowserActivity(InAppBrowserActivity activity) {
    BaseActivityCore_MembersInjector.injectRestApiCore(activity, restApiCoreProvider.get());
    BaseActivityCore_MembersInjector.injectTrackerDelegate(activity, trackerDelegateProvider.get());
    BaseActivityCore_MembersInjector.injectUserContextManager(activity, userContextManagerProvider.get());
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(activity, rootDetectionUtilProvider.get());
    BaseActivityCore_MembersInjector.injectUserManager(activity, userManagerProvider.get());
    BaseActivityCore_MembersInjector.injectForceUpdateManager(activity, forceUpdateManagerProvider.get());
    BaseActivityCore_MembersInjector.injectEnvironmentManager(activity, environmentManagerProvider.get());
    BaseActivityCore_MembersInjector.injectProximityManager(activity, proximityManagerProvider.get());
    BaseActivityCore_MembersInjector.injectFingerprintManager(activity, fingerprintManagerProvider.get());
    BaseActivityCore_MembersInjector.injectSnackbarManager(activity, snackbarManagerProvider.get());
    InAppBrowserActivity_MembersInjector.setSharedPrefManager(activity, sharedPrefManagerProvider.get());
    InAppBrowserActivity_MembersInjector.setRemoteConfigManager(activity, remoteConfigManagerProvider.get());
    InAppBrowserActivity_MembersInjector.setPlaceholderHelper(activity, placeholderHelperProvider.get());
    return activity;
  }

  /**
   * The receiver receives only PaybackConfig.
   */
  private InvalidateCacheReceiver injectInvalidateCacheReceiver(InvalidateCacheReceiver receiver) {
    InvalidateCacheReceiver_MembersInjector.injectConfig(receiver, paybackConfigProvider.get());
    return receiver;
  }

  /**
   * The dialog shares the FingerprintManager held by every activity injected above.
   */
  private FingerprintAuthenticationDialogFragment injectFingerprintAuthenticationDialogFragment(FingerprintAuthenticationDialogFragment fragment) {
    FingerprintAuthenticationDialogFragment_MembersInjector.injectFingerprintManager(fragment, fingerprintManagerProvider.get());
    return fragment;
  }

  /**
   * The span receives only PlaceholderHelper.
   */
  private PaybackClickableSpan injectPaybackClickableSpan(PaybackClickableSpan span) {
    PaybackClickableSpan_MembersInjector.injectPlaceholderHelper(span, placeholderHelperProvider.get());
    return span;
  }

  /**
   * Fills the SDK object's fields. All fields except TrackerDelegate and ErrorCommand are resolved
   * immediately, so calling this creates the network, persistence, coupon, feed and push objects
   * right away.
   */
  private PaybackCoreSdk injectPaybackCoreSdk(PaybackCoreSdk sdk) {
    PaybackCoreSdk_MembersInjector.injectEnvironmentManager(sdk, environmentManagerProvider.get());
    PaybackCoreSdk_MembersInjector.injectSharedPrefManager(sdk, sharedPrefManagerProvider.get());
    PaybackCoreSdk_MembersInjector.injectEan13CodeGenerator(sdk, ean13CodeGeneratorProvider.get());
    PaybackCoreSdk_MembersInjector.injectQrCodeGenerator(sdk, qrCodeGeneratorProvider.get());
    // TrackerDelegate is handed over as a Lazy wrapping the cached provider. Its eight-input chain
    // is built only when the SDK first calls get on it, and it is then the same instance as
    // everywhere else.
    PaybackCoreSdk_MembersInjector.injectTrackerDelegate(sdk, DoubleCheck.lazy(trackerDelegateProvider));
    PaybackCoreSdk_MembersInjector.injectCouponManager(sdk, couponManagerProvider.get());
    PaybackCoreSdk_MembersInjector.injectCouponConverter(sdk, couponConverterProvider.get());
    PaybackCoreSdk_MembersInjector.injectRestApiCore(sdk, restApiCoreProvider.get());
    // ErrorCommand is also lazy, so its TrackerDelegate input is not forced by this injection
    // either.
    PaybackCoreSdk_MembersInjector.injectErrorCommand(sdk, DoubleCheck.lazy(errorCommandProvider));
    PaybackCoreSdk_MembersInjector.injectGsonParser(sdk, gsonParserProvider.get());
    PaybackCoreSdk_MembersInjector.injectConfig(sdk, paybackConfigProvider.get());
    PaybackCoreSdk_MembersInjector.injectDateConverter(sdk, dateConverterProvider.get());
    PaybackCoreSdk_MembersInjector.injectGson(sdk, gsonProvider.get());
    PaybackCoreSdk_MembersInjector.injectUserManager(sdk, userManagerProvider.get());
    PaybackCoreSdk_MembersInjector.injectGeneralRestApiCore(sdk, generalRestApiCoreProvider.get());
    PaybackCoreSdk_MembersInjector.injectDatabasePersister(sdk, databasePersisterProvider.get());
    // The three repository lines each build a new repository for this SDK object. Injecting a
    // second SDK object would create separate repositories over the same shared inputs.
    PaybackCoreSdk_MembersInjector.injectPartnerRepository(sdk, getPartnerRepository());
    PaybackCoreSdk_MembersInjector.injectFeaturedShopRepository(sdk, getFeaturedShopRepository());
    PaybackCoreSdk_MembersInjector.injectPartnerDetailRepository(sdk, getPartnerDetailRepository());
    PaybackCoreSdk_MembersInjector.injectTransactionOverviewManager(sdk, transactionOverviewManagerProvider.get());
    PaybackCoreSdk_MembersInjector.injectFeedManager(sdk, feedManagerProvider.get());
    PaybackCoreSdk_MembersInjector.injectUserContextManager(sdk, userContextManagerProvider.get());
    PaybackCoreSdk_MembersInjector.injectTeaserManager(sdk, teaserManagerProvider.get());
    PaybackCoreSdk_MembersInjector.injectEncryption(sdk, encryptionProvider.get());
    PaybackCoreSdk_MembersInjector.injectProximityManager(sdk, proximityManagerProvider.get());
    PaybackCoreSdk_MembersInjector.injectPushTokenManager(sdk, pushTokenManagerProvider.get());
    PaybackCoreSdk_MembersInjector.injectApplication(sdk, applicationProvider.get());
    PaybackCoreSdk_MembersInjector.injectLogoutSubject(sdk, logoutSubjectProvider.get());
    PaybackCoreSdk_MembersInjector.injectDatabase(sdk, appDatabaseProvider.get());
    PaybackCoreSdk_MembersInjector.injectResourceHelper(sdk, resourceHelperProvider.get());
    return sdk;
  }

  /**
   * Collects module instances before the component exists. Only coreModule can be supplied from
   * outside; every other module is created with its no-argument constructor inside build.
   */
  public static final class Builder {
    private CoreModule coreModule;

    /**
     * No setter exists for this or any of the following module fields, so each one is null until
     * build fills it with a new instance.
     */
    private UtilsModule utilsModule;

    private PersistenceModule persistenceModule;

    private ApiModule apiModule;

    private DataModule dataModule;

    private NetworkModule networkModule;

    private TrackingModule trackingModule;

    private ProximityModule proximityModule;

    private FingerprintModule fingerprintModule;

    private HelpersModule helpersModule;

    private PushModule pushModule;

    private ReactiveModule reactiveModule;

    private RemoteConfigModule remoteConfigModule;

    private LoginModule loginModule;

    private FeedModule feedModule;

    private BarcodeModule barcodeModule;

    private MathModule mathModule;

    /**
     * Private, so instances come only from DaggerCoreComponent.builder().
     */
    private Builder() {
    }

    /**
     * Checks the one required module, fills the other sixteen with defaults and then constructs
     * the component. A second call reuses the modules created by the first call but returns a new
     * component with its own caches.
     */
    public de.jaltavo.core.CoreComponent build() {
      // This check triggers only when coreModule was never set, because the setter already rejects
      // null.
      if (coreModule == null) {
        throw new IllegalStateException(CoreModule.class.getCanonicalName() + " must be set");
      }
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (proximityModule == null) {
        this.proximityModule = new ProximityModule();
      }
      if (fingerprintModule == null) {
        this.fingerprintModule = new FingerprintModule();
      }
      if (helpersModule == null) {
        this.helpersModule = new HelpersModule();
      }
      if (pushModule == null) {
        this.pushModule = new PushModule();
      }
      if (reactiveModule == null) {
        this.reactiveModule = new ReactiveModule();
      }
      if (remoteConfigModule == null) {
        this.remoteConfigModule = new RemoteConfigModule();
      }
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (feedModule == null) {
        this.feedModule = new FeedModule();
      }
      if (barcodeModule == null) {
        this.barcodeModule = new BarcodeModule();
      }
      if (mathModule == null) {
        this.mathModule = new MathModule();
      }
      // The constructor runs initialize immediately, reading the module fields just filled in.
      // build must therefore finish filling them before this line.
      return new DaggerCoreComponent(this);
    }

    /**
     * The setter returns this builder, so it can be chained before build.
     */
    public Builder coreModule(CoreModule coreModule) {
      // checkNotNull throws NullPointerException on a null module, so a null never reaches the
      // field.
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }
  }
}
