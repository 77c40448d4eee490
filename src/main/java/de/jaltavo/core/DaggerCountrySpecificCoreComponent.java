/*
 * Assembles the country-specific object graph by handing out services that a parent CoreComponent
 * already owns and by filling the fields of activities, fragments, views, messaging services and a
 * broadcast receiver with them. Nearly every getter and every inject helper forwards to the
 * matching CoreComponent method and passes the result through Preconditions.checkNotNull, so a
 * null from the parent fails at the point of lookup with a NullPointerException. The one chain
 * built here comes from UpolModule: an endpoint URL derived from the environment objects feeds a
 * Retrofit instance, which yields the rest interface, which together with a RequestGenerator
 * yields the LoyaltyCardManager, and each step is cached once per component. Instances come only
 * from builder(), and setCoreComponent must be called before build().
 */
package de.jaltavo.core;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.jaltavo.app.database.AppDatabase;
import de.jaltavo.core.common.internal.data.network.api.RestAPICommonCore;
import de.jaltavo.core.common.internal.util.DateConverter;
import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.EnvironmentProvider;
import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;
import de.jaltavo.core.data.coupon.CouponConverter;
import de.jaltavo.core.data.coupon.CouponManager;
import de.jaltavo.core.data.feed.FeedManager;
import de.jaltavo.core.data.force.ForceUpdateManager;
import de.jaltavo.core.data.network.api.CaptchaUrlBuilder;
import de.jaltavo.core.data.network.api.GeneralRestApiCore;
import de.jaltavo.core.data.network.api.RequestGenerator;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.network.api.UrlBuilder;
import de.jaltavo.core.data.network.upol.UpolModule;
import de.jaltavo.core.data.network.upol.UpolModule_ProvideLoyaltyManagerFactory;
import de.jaltavo.core.data.network.upol.UpolModule_ProvideRetrofitRx2Factory;
import de.jaltavo.core.data.network.upol.UpolModule_ProvideUpolEndpointFactory;
import de.jaltavo.core.data.network.upol.UpolModule_ProvideUpolRestIntefaceFactory;
import de.jaltavo.core.data.network.upol.UpolRestInterface;
import de.jaltavo.core.data.network.upol.loyalty.LoyaltyCardManager;
import de.jaltavo.core.data.partner.FeaturedShopRepository;
import de.jaltavo.core.data.partner.PartnerDetailRepository;
import de.jaltavo.core.data.partner.PartnerRepository;
import de.jaltavo.core.data.permission.PermissionManager;
import de.jaltavo.core.data.persistence.cache.InvalidateCacheReceiver;
import de.jaltavo.core.data.persistence.cache.InvalidateCacheReceiver_MembersInjector;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.persistence.encryption.interfaces.Encryption;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.remoteconfig.RemoteConfigManager;
import de.jaltavo.core.data.teaser.TeaserManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.fingerprint.fingerprintdialog.FingerprintAuthenticationDialogFragment;
import de.jaltavo.core.fingerprint.fingerprintdialog.FingerprintAuthenticationDialogFragment_MembersInjector;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.proximity.ProximityManager;
import de.jaltavo.core.push.firebaseconnection.PBFirebaseInstanceIdService;
import de.jaltavo.core.push.firebaseconnection.PBFirebaseInstanceIdService_MembersInjector;
import de.jaltavo.core.push.firebaseconnection.PBFirebaseMessagingService;
import de.jaltavo.core.push.firebaseconnection.PBFirebaseMessagingService_MembersInjector;
import de.jaltavo.core.push.messagehandling.CouponAssignmentMessageHandler;
import de.jaltavo.core.push.messagehandling.CouponAssignmentMessageHandler_MembersInjector;
import de.jaltavo.core.push.messagehandling.PushMessageHandler_MembersInjector;
import de.jaltavo.core.push.messagehandling.PushMessageManager;
import de.jaltavo.core.push.paceconnection.PushTokenManager;
import de.jaltavo.core.qrcode.zxing.Code128CodeGenerator;
import de.jaltavo.core.qrcode.zxing.EAN13CodeGenerator;
import de.jaltavo.core.qrcode.zxing.QRCodeGenerator;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.reactive.manager.RestApiCoreManager;
import de.jaltavo.core.shortcuts.AppShortcutManager;
import de.jaltavo.core.tracking.TrackerDelegate;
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
import de.jaltavo.core.ui.login.LoginRequirements;
import de.jaltavo.core.ui.progressdialog.ProgressDialogHelper;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;
import de.jaltavo.core.ui.snackbar.SnackbarHelper_MembersInjector;
import de.jaltavo.core.ui.snackbar.SnackbarManager;
import de.jaltavo.core.ui.widget.FocusEditText;
import de.jaltavo.core.ui.widget.PaybackEditText;
import de.jaltavo.core.util.ForegroundBackgroundHelper;
import de.jaltavo.core.util.NotificationUtil;
import de.jaltavo.core.util.PaybackClickableSpan;
import de.jaltavo.core.util.PaybackClickableSpan_MembersInjector;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.RootDetectionUtil;
import de.jaltavo.core.util.ShoppingContextHelper;
import de.jaltavo.core.util.UrlReplaceManager;
import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements CountrySpecificCoreComponent mostly by delegation. The held CoreComponent is the
 * source of shared objects, and this class adds three things: a null check on every value taken
 * from the parent, two objects built fresh on each request (PartnerDetailRepository and
 * LoginRequirements), and per-component caching of the four-step loyalty card chain. Because most
 * getters do not cache, whether two calls return the same object depends entirely on how the
 * parent scopes that binding.
 */
@SuppressWarnings({
		"unchecked",
		"rawtypes"
})
public final class DaggerCountrySpecificCoreComponent implements CountrySpecificCoreComponent {
	// Wraps the parent's tracker getter so that the lookup can be deferred. It is handed to the
	// SDK object through DoubleCheck.lazy, so the parent getter runs at most once for that
	// injection, on first use rather than at injection time.
	private Provider<TrackerDelegate> trackerDelegateProvider;

	// Holds the parent's error command lookup without caching it. The SDK object receives it
	// wrapped lazily. PartnerDetailRepository and the EWE09, login and forgot-secret fragments
	// receive this raw provider, so each of their get() calls goes back to the parent's
	// getErrorCommand.
	private Provider<ErrorCommand> errorCommandProvider;

	// Read only by the endpoint factory below, and only when that factory first computes the URL.
	private Provider<EnvironmentManager> environmentManagerProvider;

	// Second input to the endpoint factory, alongside environmentManagerProvider. It is also read
	// only on the first endpoint computation.
	private Provider<EnvironmentProvider> environmentProviderProvider;

	// Caches the endpoint URL through DoubleCheck. It is computed from the environment objects on
	// first need and then kept, so the HttpUrl this component hands to Retrofit stays fixed for
	// the lifetime of the component.
	private Provider<HttpUrl> provideUpolEndpointProvider;

	// Parent graph that every delegating getter reads. It is assigned at the start of initialize,
	// which runs from the only constructor, so it is non-null before any public method can be
	// called.
	private CoreComponent coreComponent;

	// Not cached at this level. It is asked for only when the Retrofit step first builds, because
	// that step caches its own result.
	private Provider<OkHttpClient> okHttpProvider;

	// Like okHttpProvider, this is consulted only once per component, through the cached Retrofit
	// step.
	private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

	// Cached Retrofit instance combining the endpoint, the parent's OkHttpClient and the parent's
	// Gson converter factory. It is built once on first demand.
	private Provider<Retrofit> provideRetrofitRx2Provider;

	// Cached rest interface derived from the cached Retrofit. Both this step and the Retrofit step
	// run on whichever thread first asks for the loyalty manager.
	private Provider<UpolRestInterface> provideUpolRestIntefaceProvider;

	// Parent lookup for the RequestGenerator. Unlike the Retrofit inputs it is not behind a cached
	// step, but the loyalty manager that captures it is itself cached.
	private Provider<RequestGenerator> requestGeneratorProvider;

	// Top of the loyalty chain and the only value that getLoyaltyCardManager returns. It is
	// cached, so every caller of that getter on one component shares one manager.
	private Provider<LoyaltyCardManager> provideLoyaltyManagerProvider;

	// Reached only from Builder.build, which has already confirmed that a CoreComponent was
	// supplied and has filled in a default UpolModule.
	private DaggerCountrySpecificCoreComponent(Builder builder) {
		initialize(builder);
	}

	// Entry point for creating components. The constructor is private, so this builder is the only
	// way to obtain one.
	public static Builder builder() {
		return new Builder();
	}

	// Builds a new PartnerDetailRepository on every call, because nothing here caches it. It pulls
	// six values from the parent, each null-checked in argument order, and also passes the raw
	// errorCommandProvider. If any parent getter returns null, construction stops at that argument
	// with a NullPointerException. In the shown code, only the SDK injection calls it.
	private PartnerDetailRepository getPartnerDetailRepository() {
		return new PartnerDetailRepository(Preconditions
				.checkNotNull(coreComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), Preconditions
				.checkNotNull(coreComponent.getGeneralRestApiCore(), "Cannot return null from a non-@Nullable component method"), errorCommandProvider, Preconditions
				.checkNotNull(coreComponent.getTransformersInjectable(), "Cannot return null from a non-@Nullable component method"), Preconditions
				.checkNotNull(coreComponent.getDatabasePersister(), "Cannot return null from a non-@Nullable component method"), Preconditions
				.checkNotNull(coreComponent.getPaybackConfig(), "Cannot return null from a non-@Nullable component method"), Preconditions
				.checkNotNull(coreComponent.getGsonParser(), "Cannot return null from a non-@Nullable component method"));
	}

	// Returns a new LoginRequirements on every call, built from four null-checked parent values.
	// For example, injecting an AbstractLoginFragment and then a CoreLoginFragment produces two
	// distinct LoginRequirements objects, each with its own references from the parent.
	private LoginRequirements getLoginRequirements() {
		return new LoginRequirements(Preconditions
				.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"), Preconditions
				.checkNotNull(coreComponent.getTransformersInjectable(), "Cannot return null from a non-@Nullable component method"), Preconditions
				.checkNotNull(coreComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), Preconditions
				.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
	}

	// Wires the providers in dependency order. Each factory captures the provider objects passed
	// to it at that moment, so a provider must be assigned before any factory that uses it. Moving
	// the Retrofit line above the endpoint line would hand that factory a null provider. No parent
	// getter is invoked here; every lookup waits until some get() call.
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {
		// Stored first because the two adapter-free paths, the delegating getters and the inject
		// helpers, read this field directly.
		this.coreComponent = builder.coreComponent;

		// The tracker and error command adapters are not used by the UpolModule chain. They exist
		// so that the inject helpers can pass lazy or raw providers instead of resolved values.
		this.trackerDelegateProvider = new de_jaltavo_core_CoreComponent_provideTrackerDelegate(builder.coreComponent);

		this.errorCommandProvider = new de_jaltavo_core_CoreComponent_provideErrorCommand2(builder.coreComponent);

		this.environmentManagerProvider = new de_jaltavo_core_CoreComponent_provideEnvironmentManager(builder.coreComponent);

		this.environmentProviderProvider = new de_jaltavo_core_CoreComponent_provideEnvironmentsProvider(builder.coreComponent);

		// Uses both environment providers assigned just above. DoubleCheck.provider makes the
		// first get() compute the URL and reuse it on later calls.
		this.provideUpolEndpointProvider = DoubleCheck
				.provider(UpolModule_ProvideUpolEndpointFactory.create(builder.upolModule, environmentManagerProvider, environmentProviderProvider));

		// The OkHttp and converter adapters are created before the Retrofit factory because that
		// factory captures them.
		this.okHttpProvider = new de_jaltavo_core_CoreComponent_provideOkHttp(builder.coreComponent);

		this.provideGsonConverterFactoryProvider = new de_jaltavo_core_CoreComponent_provideGsonConverterFactory(builder.coreComponent);

		// Captures the cached endpoint provider, not a resolved URL, so the endpoint is computed
		// only when Retrofit is first requested.
		this.provideRetrofitRx2Provider = DoubleCheck
				.provider(UpolModule_ProvideRetrofitRx2Factory.create(builder.upolModule, provideUpolEndpointProvider, okHttpProvider, provideGsonConverterFactoryProvider));

		// Depends only on the cached Retrofit. One Retrofit instance therefore backs the single
		// rest interface of this component.
		this.provideUpolRestIntefaceProvider = DoubleCheck
				.provider(UpolModule_ProvideUpolRestIntefaceFactory.create(builder.upolModule, provideRetrofitRx2Provider));

		// Assigned before the loyalty factory because that factory captures it. The parent's
		// getRequestGenerator is still called only when the manager is first built.
		this.requestGeneratorProvider = new de_jaltavo_core_CoreComponent_provideRequestGenerator(builder.coreComponent);

		// Final cached step. Its first get() triggers, in turn, the rest interface, the Retrofit
		// and the endpoint computations if they have not already run.
		this.provideLoyaltyManagerProvider = DoubleCheck
				.provider(UpolModule_ProvideLoyaltyManagerFactory.create(builder.upolModule, provideUpolRestIntefaceProvider, requestGeneratorProvider));
	}

	// Every getter from here to getAppDatabase follows the same pattern: it calls the parent's
	// getter of the same name and throws a NullPointerException carrying the shown message if the
	// result is null. Nothing is cached here, so repeated calls reach the parent each time.
	@Override
	public SharedPrefManager getSharedPrefManager() {
		return Preconditions.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public UserManager getUserManager() {
		// The same parent getter also feeds LoginRequirements, the SDK object and several
		// activities and fragments below. A null from the parent would therefore fail in all of
		// those paths, not only here.
		return Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public Gson getGson() {
		// Returns the parent's Gson directly. It is a separate parent lookup from getGsonParser
		// and getGsonConverterFactory, which are distinct bindings.
		return Preconditions.checkNotNull(coreComponent.getGson(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public PaybackConfig getPaybackConfig() {
		// The same parent config is injected into the SDK object, the debug and EWE09 fragments
		// and the cache invalidation receiver.
		return Preconditions.checkNotNull(coreComponent.getPaybackConfig(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public GsonParser getGsonParser() {
		return Preconditions.checkNotNull(coreComponent.getGsonParser(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public RestApiCore getRestApiCore() {
		// Many base-activity injections and the login paths call the same parent getter, so they
		// share whatever scoping the parent applies to it.
		return Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public RestAPICommonCore getRestAPICommonCore() {
		return Preconditions.checkNotNull(coreComponent.getRestAPICommonCore(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public RestApiCoreManager getRestApiCoreManager() {
		return Preconditions.checkNotNull(coreComponent.getRestApiCoreManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public GeneralRestApiCore getGeneralRestApiCore() {
		// Also consumed by getPartnerDetailRepository as its second constructor argument.
		return Preconditions.checkNotNull(coreComponent.getGeneralRestApiCore(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public Context getApplicationContext() {
		// Returns the parent's application Context. This is what PartnerDetailRepository,
		// LoginRequirements and the coupon assignment handler receive; the SDK object gets
		// getApplication instead.
		return Preconditions.checkNotNull(coreComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public TrackerDelegate getTrackerDelegate() {
		return Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public Application getApplication() {
		// Separate parent getter from getApplicationContext, returning the Application type. The
		// SDK injection uses this one.
		return Preconditions.checkNotNull(coreComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public UserContextManager getUserContextManager() {
		return Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public DateConverter getDateConverter() {
		return Preconditions.checkNotNull(coreComponent.getDateConverter(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public PhoneNumberUtil getPhoneNumberUtil() {
		return Preconditions.checkNotNull(coreComponent.getPhoneNumberUtil(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public ErrorCommand getErrorCommand() {
		// Resolves the error command immediately through the same parent method that
		// errorCommandProvider calls lazily in the inject paths.
		return Preconditions.checkNotNull(coreComponent.getErrorCommand(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public NetworkUtils getNetworkUtils() {
		return Preconditions.checkNotNull(coreComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public RootDetectionUtil getRootDetectionUtil() {
		// Injected into every base-activity target below, so a null here blocks injection of all
		// six activities.
		return Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public QRCodeGenerator getQRCodeGenerator() {
		// The QR and EAN-13 generators are also passed to the SDK object; the Code128 generator is
		// exposed here but injected nowhere in this class.
		return Preconditions.checkNotNull(coreComponent.getQRCodeGenerator(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public EAN13CodeGenerator getEAN13CodeGenerator() {
		return Preconditions.checkNotNull(coreComponent.getEAN13CodeGenerator(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public DatabasePersister getDatabasePersister() {
		// Shared by the SDK object, the debug activity and PartnerDetailRepository, each through
		// its own parent lookup.
		return Preconditions.checkNotNull(coreComponent.getDatabasePersister(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public Encryption getEncryption() {
		return Preconditions.checkNotNull(coreComponent.getEncryption(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public TransactionOverviewManager getTransactionOverviewManager() {
		return Preconditions.checkNotNull(coreComponent.getTransactionOverviewManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public CouponManager getCouponManager() {
		return Preconditions.checkNotNull(coreComponent.getCouponManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public CouponConverter getCouponConverter() {
		return Preconditions.checkNotNull(coreComponent.getCouponConverter(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public PartnerRepository getPartnerRepository() {
		return Preconditions.checkNotNull(coreComponent.getPartnerRepository(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public FeedManager getFeedManager() {
		return Preconditions.checkNotNull(coreComponent.getFeedManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public EnvironmentManager getEnvironmentManager() {
		// Same parent method that environmentManagerProvider wraps for the endpoint factory.
		// Direct callers always get the parent's current answer, whereas the endpoint caches the
		// first computation.
		return Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public ForceUpdateManager getForceUpdateManager() {
		return Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public UrlBuilder getUrlBuilder() {
		return Preconditions.checkNotNull(coreComponent.getUrlBuilder(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public TeaserManager getTeaserManager() {
		return Preconditions.checkNotNull(coreComponent.getTeaserManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public CaptchaUrlBuilder getCaptchaUrlBuilder() {
		// Used by the captcha view and by the login and forgot-secret fragment injections.
		return Preconditions.checkNotNull(coreComponent.getCaptchaUrlBuilder(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public ProximityManager getProximityManager() {
		return Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public ForegroundBackgroundHelper getForegroundBackgroundHelper() {
		return Preconditions.checkNotNull(coreComponent.getForegroundBackgroundHelper(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public NotificationUtil getNotificationUtil() {
		return Preconditions.checkNotNull(coreComponent.getNotificationUtil(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public AnimationUtil getAnimationUtil() {
		return Preconditions.checkNotNull(coreComponent.getAnimationUtil(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public PushTokenManager getPushTokenManager() {
		// Also injected into the instance-id service, the debug fragment, the login fragments and
		// the SDK object.
		return Preconditions.checkNotNull(coreComponent.getPushTokenManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public ShoppingContextHelper getShoppingContextHelper() {
		return Preconditions.checkNotNull(coreComponent.getShoppingContextHelper(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public PermissionManager getPermissionManager() {
		return Preconditions.checkNotNull(coreComponent.getPermissionManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public AppShortcutManager getAppShortcutManager() {
		return Preconditions.checkNotNull(coreComponent.getAppShortcutManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public PushMessageManager getPushMessageManager() {
		return Preconditions.checkNotNull(coreComponent.getPushMessageManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public TileVisibilityTrackingHelper getTileVisibilityTrackingHelper() {
		return Preconditions.checkNotNull(coreComponent.getTileVisibilityTrackingHelper(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public LogoutSubject getLogoutSubject() {
		return Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public RemoteConfigManager getRemoteConfigManager() {
		return Preconditions.checkNotNull(coreComponent.getRemoteConfigManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public Class<? extends ProgressDialogHelper> getProgressDialogHelperClass() {
		// Returns a Class object rather than an instance, so the parent decides which
		// ProgressDialogHelper subtype callers receive.
		return Preconditions.checkNotNull(coreComponent.getProgressDialogHelperClass(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public Code128CodeGenerator getCode128CodeGenerator() {
		return Preconditions.checkNotNull(coreComponent.getCode128CodeGenerator(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public Class<? extends SnackbarHelper> getSnackbarHelperClass() {
		// Also returns a Class rather than an instance. The same parent value is injected into the
		// EWE09, forgot-secret and core login activities.
		return Preconditions.checkNotNull(coreComponent.getSnackbarHelperClass(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public PostDelayedHelper getPostDelayedHelper() {
		return Preconditions.checkNotNull(coreComponent.getPostDelayedHelper(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public SnackbarEventManager getSnackbarEventManager() {
		return Preconditions.checkNotNull(coreComponent.getSnackbarEventManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public OkHttpClient getOkHttpClient() {
		// Same parent method as okHttpProvider. Direct callers and the loyalty Retrofit chain
		// therefore both start from the parent's client, although the chain reads it only once.
		return Preconditions.checkNotNull(coreComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public GsonConverterFactory getGsonConverterFactory() {
		// Same parent method that the Retrofit step reads through
		// provideGsonConverterFactoryProvider.
		return Preconditions.checkNotNull(coreComponent.getGsonConverterFactory(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public RequestGenerator getRequestGenerator() {
		// Same parent method that requestGeneratorProvider wraps for the loyalty manager.
		return Preconditions.checkNotNull(coreComponent.getRequestGenerator(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public TransformersInjectable getTransformersInjectable() {
		// Also passed into PartnerDetailRepository, LoginRequirements and the login fragments,
		// with a separate parent call each time.
		return Preconditions.checkNotNull(coreComponent.getTransformersInjectable(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public SnackbarManager getSnackbarManager() {
		return Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public FingerprintManager getFingerprintManager() {
		return Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public FeaturedShopRepository getFeaturedShopRepository() {
		return Preconditions.checkNotNull(coreComponent.getFeaturedShopRepository(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public WindowLockingManager getWindowLockingManager() {
		return Preconditions.checkNotNull(coreComponent.getWindowLockingManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public EnvironmentProvider getEnvironmentProvider() {
		// Same parent method that environmentProviderProvider wraps for the endpoint computation.
		return Preconditions.checkNotNull(coreComponent.getEnvironmentProvider(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public ResourceHelper getResourceHelper() {
		return Preconditions.checkNotNull(coreComponent.getResourceHelper(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public PlaceholderHelper getPlaceholderHelper() {
		return Preconditions.checkNotNull(coreComponent.getPlaceholderHelper(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public UrlReplaceManager getUrlReplaceManager() {
		return Preconditions.checkNotNull(coreComponent.getUrlReplaceManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public AppDatabase getAppDatabase() {
		// The SDK object receives this value through injectDatabase.
		return Preconditions.checkNotNull(coreComponent.getAppDatabase(), "Cannot return null from a non-@Nullable component method");
	}

	// Fills the SDK object's fields through injectPaybackCoreSdk. The instance that helper returns
	// is ignored because the fields are set on the argument itself.
	@Override
	public void inject(PaybackCoreSdk paybackCoreSdk) {
		injectPaybackCoreSdk(paybackCoreSdk);
	}

	// Nothing is assigned to the view here, so calling this has no effect on it.
	@Override
	public void inject(PaybackEditText paybackEditText) {}

	// As with the other edit text overload, no fields are set on the view.
	@Override
	public void inject(FocusEditText focusEditText) {}

	// Each inject overload from here on forwards to the private helper for its exact type. The
	// overload Java picks is chosen by the static type of the argument.
	@Override
	public void inject(SnackbarHelper snackbarHelper) {
		injectSnackbarHelper(snackbarHelper);
	}

	// The debug activity receives the shared base-activity fields followed by its own.
	@Override
	public void inject(DebugScreenActivityCore debugScreenActivityCore) {
		injectDebugScreenActivityCore(debugScreenActivityCore);
	}

	@Override
	public void inject(DebugScreenFragment debugScreenFragment) {
		injectDebugScreenFragment(debugScreenFragment);
	}

	@Override
	public void inject(GenericLoginWebViewActivity genericLoginWebViewActivity) {
		injectGenericLoginWebViewActivity(genericLoginWebViewActivity);
	}

	@Override
	public void inject(EWE09Activity eWE09Activity) {
		injectEWE09Activity(eWE09Activity);
	}

	@Override
	public void inject(EWE09Fragment eWE09Fragment) {
		injectEWE09Fragment(eWE09Fragment);
	}

	@Override
	public void inject(LoginCaptchaView loginCaptchaView) {
		injectLoginCaptchaView(loginCaptchaView);
	}

	// This overload fills the AbstractLoginFragment layers only. A CoreLoginFragment passed
	// through a CoreLoginFragment-typed reference picks the next overload, which adds two more
	// fields.
	@Override
	public void inject(AbstractLoginFragment abstractLoginFragment) {
		injectAbstractLoginFragment(abstractLoginFragment);
	}

	// Covers everything the abstract login overload sets, plus CoreLoginFragment's own
	// NetworkUtils and EnvironmentManager.
	@Override
	public void inject(CoreLoginFragment coreLoginFragment) {
		injectCoreLoginFragment(coreLoginFragment);
	}

	@Override
	public void inject(AbstractLoginMaskView abstractLoginMaskView) {
		injectAbstractLoginMaskView(abstractLoginMaskView);
	}

	@Override
	public void inject(AbstractReloginMaskView abstractReloginMaskView) {
		injectAbstractReloginMaskView(abstractReloginMaskView);
	}

	@Override
	public void inject(AbstractForgotSecretFragment abstractForgotSecretFragment) {
		injectAbstractForgotSecretFragment(abstractForgotSecretFragment);
	}

	@Override
	public void inject(ForgotSecretActivity forgotSecretActivity) {
		injectForgotSecretActivity(forgotSecretActivity);
	}

	@Override
	public void inject(CoreLoginActivity coreLoginActivity) {
		injectCoreLoginActivity(coreLoginActivity);
	}

	@Override
	public void inject(PBFirebaseInstanceIdService pBFirebaseInstanceIdService) {
		injectPBFirebaseInstanceIdService(pBFirebaseInstanceIdService);
	}

	// Sets the fields of the push message handler supertype before those of the coupon assignment
	// handler.
	@Override
	public void inject(CouponAssignmentMessageHandler couponAssignmentMessageHandler) {
		injectCouponAssignmentMessageHandler(couponAssignmentMessageHandler);
	}

	@Override
	public void inject(PBFirebaseMessagingService pBFirebaseMessagingService) {
		injectPBFirebaseMessagingService(pBFirebaseMessagingService);
	}

	@Override
	public void inject(InAppBrowserActivity inAppBrowserActivity) {
		injectInAppBrowserActivity(inAppBrowserActivity);
	}

	// Only the config is injected into the receiver.
	@Override
	public void inject(InvalidateCacheReceiver invalidateCacheReceiver) {
		injectInvalidateCacheReceiver(invalidateCacheReceiver);
	}

	@Override
	public void inject(FingerprintAuthenticationDialogFragment fingerprintAuthenticationDialogFragment) {
		injectFingerprintAuthenticationDialogFragment(fingerprintAuthenticationDialogFragment);
	}

	@Override
	public void inject(PaybackClickableSpan paybackClickableSpan) {
		injectPaybackClickableSpan(paybackClickableSpan);
	}

	// Returns the cached top of the UpolModule chain. For example, the first call computes the
	// endpoint from the environment objects, builds Retrofit, creates the rest interface and then
	// the manager. A second call returns that same manager with no further lookups.
	@Override
	public LoyaltyCardManager getLoyaltyCardManager() {
		return provideLoyaltyManagerProvider.get();
	}

	// Sets the SDK object's fields in a fixed order. If any parent getter returns null, the
	// NullPointerException leaves the earlier fields set and the later ones unset, so a partially
	// filled object can remain if the exception is caught.
	private PaybackCoreSdk injectPaybackCoreSdk(PaybackCoreSdk instance) {
		PaybackCoreSdk_MembersInjector.injectEnvironmentManager(instance, Preconditions
				.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectSharedPrefManager(instance, Preconditions
				.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectEan13CodeGenerator(instance, Preconditions
				.checkNotNull(coreComponent.getEAN13CodeGenerator(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectQrCodeGenerator(instance, Preconditions
				.checkNotNull(coreComponent.getQRCodeGenerator(), "Cannot return null from a non-@Nullable component method"));

		// Passes a Lazy instead of the tracker itself. The parent getter is not called now but on
		// the first Lazy.get(), and the result is then kept inside that Lazy.
		PaybackCoreSdk_MembersInjector.injectTrackerDelegate(instance, DoubleCheck.lazy(trackerDelegateProvider));

		PaybackCoreSdk_MembersInjector.injectCouponManager(instance, Preconditions
				.checkNotNull(coreComponent.getCouponManager(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectCouponConverter(instance, Preconditions
				.checkNotNull(coreComponent.getCouponConverter(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectRestApiCore(instance, Preconditions
				.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
		// Same deferral as the tracker: the error command is looked up on the first get of this
		// Lazy and reused afterwards.
		PaybackCoreSdk_MembersInjector.injectErrorCommand(instance, DoubleCheck.lazy(errorCommandProvider));
		PaybackCoreSdk_MembersInjector.injectGsonParser(instance, Preconditions
				.checkNotNull(coreComponent.getGsonParser(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectConfig(instance, Preconditions
				.checkNotNull(coreComponent.getPaybackConfig(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectDateConverter(instance, Preconditions
				.checkNotNull(coreComponent.getDateConverter(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectGson(instance, Preconditions
				.checkNotNull(coreComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectUserManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectGeneralRestApiCore(instance, Preconditions
				.checkNotNull(coreComponent.getGeneralRestApiCore(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectDatabasePersister(instance, Preconditions
				.checkNotNull(coreComponent.getDatabasePersister(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectPartnerRepository(instance, Preconditions
				.checkNotNull(coreComponent.getPartnerRepository(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectFeaturedShopRepository(instance, Preconditions
				.checkNotNull(coreComponent.getFeaturedShopRepository(), "Cannot return null from a non-@Nullable component method"));
		// Builds a fresh PartnerDetailRepository at this point, which itself makes six more
		// null-checked parent calls before the assignment happens.
		PaybackCoreSdk_MembersInjector.injectPartnerDetailRepository(instance, getPartnerDetailRepository());
		PaybackCoreSdk_MembersInjector.injectTransactionOverviewManager(instance, Preconditions
				.checkNotNull(coreComponent.getTransactionOverviewManager(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectFeedManager(instance, Preconditions
				.checkNotNull(coreComponent.getFeedManager(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectUserContextManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectTeaserManager(instance, Preconditions
				.checkNotNull(coreComponent.getTeaserManager(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectEncryption(instance, Preconditions
				.checkNotNull(coreComponent.getEncryption(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectProximityManager(instance, Preconditions
				.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectPushTokenManager(instance, Preconditions
				.checkNotNull(coreComponent.getPushTokenManager(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectApplication(instance, Preconditions
				.checkNotNull(coreComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectLogoutSubject(instance, Preconditions
				.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectDatabase(instance, Preconditions
				.checkNotNull(coreComponent.getAppDatabase(), "Cannot return null from a non-@Nullable component method"));
		PaybackCoreSdk_MembersInjector.injectResourceHelper(instance, Preconditions
				.checkNotNull(coreComponent.getResourceHelper(), "Cannot return null from a non-@Nullable component method"));

		// Returns the argument itself; the caller at the public inject overload does not use it.
		return instance;
	}

	// The snackbar helper needs only NetworkUtils.
	private SnackbarHelper injectSnackbarHelper(SnackbarHelper instance) {
		SnackbarHelper_MembersInjector.injectNetworkUtils(instance, Preconditions
				.checkNotNull(coreComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// Sets the ten base-activity fields first and then the two debug-activity fields. The same
	// ten-line block appears in the six activity helpers of this class, so a field added to the
	// base activity must be added to each of them.
	private DebugScreenActivityCore injectDebugScreenActivityCore(DebugScreenActivityCore instance) {
		BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions
				.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions
				.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions
				.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions
				.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions
				.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions
				.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions
				.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions
				.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
		// Fields specific to the debug activity, set after all base-activity ones.
		DebugScreenActivityCore_MembersInjector.injectSharedPrefManager(instance, Preconditions
				.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
		DebugScreenActivityCore_MembersInjector.injectDatabasePersister(instance, Preconditions
				.checkNotNull(coreComponent.getDatabasePersister(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// Sets the fragment base's tracker first, then nine fields of the debug fragment.
	private DebugScreenFragment injectDebugScreenFragment(DebugScreenFragment instance) {
		BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions
				.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
		DebugScreenFragment_MembersInjector.injectEnvironmentManager(instance, Preconditions
				.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
		DebugScreenFragment_MembersInjector.injectUserManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
		DebugScreenFragment_MembersInjector.injectUserContextManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
		DebugScreenFragment_MembersInjector.injectPushTokenManager(instance, Preconditions
				.checkNotNull(coreComponent.getPushTokenManager(), "Cannot return null from a non-@Nullable component method"));
		DebugScreenFragment_MembersInjector.injectShoppingContextHelper(instance, Preconditions
				.checkNotNull(coreComponent.getShoppingContextHelper(), "Cannot return null from a non-@Nullable component method"));
		DebugScreenFragment_MembersInjector.injectSharedPrefManager(instance, Preconditions
				.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
		DebugScreenFragment_MembersInjector.injectPaybackConfig(instance, Preconditions
				.checkNotNull(coreComponent.getPaybackConfig(), "Cannot return null from a non-@Nullable component method"));
		DebugScreenFragment_MembersInjector.injectRemoteConfigManager(instance, Preconditions
				.checkNotNull(coreComponent.getRemoteConfigManager(), "Cannot return null from a non-@Nullable component method"));
		DebugScreenFragment_MembersInjector.injectPlaceholderHelper(instance, Preconditions
				.checkNotNull(coreComponent.getPlaceholderHelper(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// Base-activity block followed by the single PlaceholderHelper of the web-view login activity.
	private GenericLoginWebViewActivity injectGenericLoginWebViewActivity(GenericLoginWebViewActivity instance) {
		BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions
				.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions
				.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions
				.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions
				.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions
				.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions
				.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions
				.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions
				.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
		GenericLoginWebViewActivity_MembersInjector.injectPlaceholderHelper(instance, Preconditions
				.checkNotNull(coreComponent.getPlaceholderHelper(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// Base-activity block followed by the snackbar helper Class.
	private EWE09Activity injectEWE09Activity(EWE09Activity instance) {
		BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions
				.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions
				.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions
				.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions
				.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions
				.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions
				.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions
				.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions
				.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
		EWE09Activity_MembersInjector.injectSnackbarHelperClass(instance, Preconditions
				.checkNotNull(coreComponent.getSnackbarHelperClass(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// The tracker is injected twice, once through the fragment base and once through
	// EWE09Fragment's own injector. Each injection is a separate parent call, so whether the two
	// fields hold the same object depends on the parent's scoping.
	private EWE09Fragment injectEWE09Fragment(EWE09Fragment instance) {
		BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions
				.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
		EWE09Fragment_MembersInjector.injectRestApi(instance, Preconditions
				.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
		EWE09Fragment_MembersInjector.injectPaybackConfig(instance, Preconditions
				.checkNotNull(coreComponent.getPaybackConfig(), "Cannot return null from a non-@Nullable component method"));
		EWE09Fragment_MembersInjector.injectSharedPrefManager(instance, Preconditions
				.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));

		// Receives the raw provider rather than a resolved command, so each get() on it queries
		// the parent again.
		EWE09Fragment_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);

		EWE09Fragment_MembersInjector.injectUserContextManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
		EWE09Fragment_MembersInjector.injectUserManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
		EWE09Fragment_MembersInjector.injectTrackerDelegate(instance, Preconditions
				.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
		EWE09Fragment_MembersInjector.injectLogoutSubject(instance, Preconditions
				.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// The captcha view needs only the URL builder for captcha addresses.
	private LoginCaptchaView injectLoginCaptchaView(LoginCaptchaView instance) {
		LoginCaptchaView_MembersInjector.injectCaptchaUrlBuilder(instance, Preconditions
				.checkNotNull(coreComponent.getCaptchaUrlBuilder(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// Fills three layers in order: the fragment base, the login base and then the abstract login
	// fragment. Any parent null stops the chain partway through.
	private AbstractLoginFragment injectAbstractLoginFragment(AbstractLoginFragment instance) {
		BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions
				.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
		BaseLoginFragment_MembersInjector.injectNetworkUtils(instance, Preconditions
				.checkNotNull(coreComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
		BaseLoginFragment_MembersInjector.injectSharedPrefManager(instance, Preconditions
				.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
		BaseLoginFragment_MembersInjector.injectRestApi(instance, Preconditions
				.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
		BaseLoginFragment_MembersInjector.injectCaptchaUrlBuilder(instance, Preconditions
				.checkNotNull(coreComponent.getCaptchaUrlBuilder(), "Cannot return null from a non-@Nullable component method"));

		// The raw errorCommandProvider is passed, matching the EWE09 and forgot-secret fragments.
		BaseLoginFragment_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);

		BaseLoginFragment_MembersInjector.injectUserManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
		BaseLoginFragment_MembersInjector.injectUserContextManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
		// Builds a new LoginRequirements for this fragment, which makes four more parent calls.
		BaseLoginFragment_MembersInjector.injectLoginRequirements(instance, getLoginRequirements());
		BaseLoginFragment_MembersInjector.injectPushTokenManager(instance, Preconditions
				.checkNotNull(coreComponent.getPushTokenManager(), "Cannot return null from a non-@Nullable component method"));
		BaseLoginFragment_MembersInjector.injectFingerprintManager(instance, Preconditions
				.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
		AbstractLoginFragment_MembersInjector.injectSnackbarManager(instance, Preconditions
				.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
		AbstractLoginFragment_MembersInjector.injectSnackbarEventManager(instance, Preconditions
				.checkNotNull(coreComponent.getSnackbarEventManager(), "Cannot return null from a non-@Nullable component method"));
		AbstractLoginFragment_MembersInjector.injectTransformers(instance, Preconditions
				.checkNotNull(coreComponent.getTransformersInjectable(), "Cannot return null from a non-@Nullable component method"));
		AbstractLoginFragment_MembersInjector.injectPlaceholderHelper(instance, Preconditions
				.checkNotNull(coreComponent.getPlaceholderHelper(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// Repeats every step of injectAbstractLoginFragment and then adds two CoreLoginFragment
	// fields. NetworkUtils is requested twice, for the login base and again for the core login
	// fragment.
	private CoreLoginFragment injectCoreLoginFragment(CoreLoginFragment instance) {
		BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions
				.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
		BaseLoginFragment_MembersInjector.injectNetworkUtils(instance, Preconditions
				.checkNotNull(coreComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
		BaseLoginFragment_MembersInjector.injectSharedPrefManager(instance, Preconditions
				.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
		BaseLoginFragment_MembersInjector.injectRestApi(instance, Preconditions
				.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
		BaseLoginFragment_MembersInjector.injectCaptchaUrlBuilder(instance, Preconditions
				.checkNotNull(coreComponent.getCaptchaUrlBuilder(), "Cannot return null from a non-@Nullable component method"));

		BaseLoginFragment_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);

		BaseLoginFragment_MembersInjector.injectUserManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
		BaseLoginFragment_MembersInjector.injectUserContextManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
		// As in the abstract fragment path, a separate LoginRequirements is built for each
		// injection.
		BaseLoginFragment_MembersInjector.injectLoginRequirements(instance, getLoginRequirements());
		BaseLoginFragment_MembersInjector.injectPushTokenManager(instance, Preconditions
				.checkNotNull(coreComponent.getPushTokenManager(), "Cannot return null from a non-@Nullable component method"));
		BaseLoginFragment_MembersInjector.injectFingerprintManager(instance, Preconditions
				.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
		AbstractLoginFragment_MembersInjector.injectSnackbarManager(instance, Preconditions
				.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
		AbstractLoginFragment_MembersInjector.injectSnackbarEventManager(instance, Preconditions
				.checkNotNull(coreComponent.getSnackbarEventManager(), "Cannot return null from a non-@Nullable component method"));
		AbstractLoginFragment_MembersInjector.injectTransformers(instance, Preconditions
				.checkNotNull(coreComponent.getTransformersInjectable(), "Cannot return null from a non-@Nullable component method"));
		AbstractLoginFragment_MembersInjector.injectPlaceholderHelper(instance, Preconditions
				.checkNotNull(coreComponent.getPlaceholderHelper(), "Cannot return null from a non-@Nullable component method"));
		// Second NetworkUtils lookup, stored in CoreLoginFragment's own field.
		CoreLoginFragment_MembersInjector.injectNetworkUtils(instance, Preconditions
				.checkNotNull(coreComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
		CoreLoginFragment_MembersInjector.injectEnvironmentManager(instance, Preconditions
				.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// The login mask view needs only the shared preference manager.
	private AbstractLoginMaskView injectAbstractLoginMaskView(AbstractLoginMaskView instance) {
		AbstractLoginMaskView_MembersInjector.injectPrefManager(instance, Preconditions
				.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// The relogin mask view, like the login mask, takes only the preference manager.
	private AbstractReloginMaskView injectAbstractReloginMaskView(AbstractReloginMaskView instance) {
		AbstractReloginMaskView_MembersInjector.injectPrefManager(instance, Preconditions
				.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// The tracker is set twice, once for the fragment base and once for the forgot-secret
	// fragment, through two independent parent calls.
	private AbstractForgotSecretFragment injectAbstractForgotSecretFragment(AbstractForgotSecretFragment instance) {
		BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions
				.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
		AbstractForgotSecretFragment_MembersInjector.injectUserContextManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
		AbstractForgotSecretFragment_MembersInjector.injectTrackerDelegate(instance, Preconditions
				.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
		AbstractForgotSecretFragment_MembersInjector.injectRestApi(instance, Preconditions
				.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
		AbstractForgotSecretFragment_MembersInjector.injectCaptchaUrlBuilder(instance, Preconditions
				.checkNotNull(coreComponent.getCaptchaUrlBuilder(), "Cannot return null from a non-@Nullable component method"));

		// The raw provider is passed here as well, so every get() re-queries the parent.
		AbstractForgotSecretFragment_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);

		return instance;
	}

	// Base-activity block followed by the snackbar helper Class.
	private ForgotSecretActivity injectForgotSecretActivity(ForgotSecretActivity instance) {
		BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions
				.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions
				.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions
				.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions
				.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions
				.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions
				.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions
				.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions
				.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
		ForgotSecretActivity_MembersInjector.injectSnackbarHelperClass(instance, Preconditions
				.checkNotNull(coreComponent.getSnackbarHelperClass(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// Base-activity block followed by two core-login-activity fields: the preference manager and
	// the snackbar helper Class.
	private CoreLoginActivity injectCoreLoginActivity(CoreLoginActivity instance) {
		BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions
				.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions
				.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions
				.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions
				.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions
				.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions
				.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions
				.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions
				.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
		CoreLoginActivity_MembersInjector.injectSharedPrefManager(instance, Preconditions
				.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
		CoreLoginActivity_MembersInjector.injectSnackbarHelperClass(instance, Preconditions
				.checkNotNull(coreComponent.getSnackbarHelperClass(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// The instance-id service needs only the push token manager.
	private PBFirebaseInstanceIdService injectPBFirebaseInstanceIdService(PBFirebaseInstanceIdService instance) {
		PBFirebaseInstanceIdService_MembersInjector.injectPushTokenManager(instance, Preconditions
				.checkNotNull(coreComponent.getPushTokenManager(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// Sets the push message handler supertype's GsonParser before the five coupon handler fields.
	private CouponAssignmentMessageHandler injectCouponAssignmentMessageHandler(CouponAssignmentMessageHandler instance) {
		PushMessageHandler_MembersInjector.injectGsonParser(instance, Preconditions
				.checkNotNull(coreComponent.getGsonParser(), "Cannot return null from a non-@Nullable component method"));
		CouponAssignmentMessageHandler_MembersInjector.injectCouponManager(instance, Preconditions
				.checkNotNull(coreComponent.getCouponManager(), "Cannot return null from a non-@Nullable component method"));
		CouponAssignmentMessageHandler_MembersInjector.injectFeedManager(instance, Preconditions
				.checkNotNull(coreComponent.getFeedManager(), "Cannot return null from a non-@Nullable component method"));
		CouponAssignmentMessageHandler_MembersInjector.injectForegroundBackgroundHelper(instance, Preconditions
				.checkNotNull(coreComponent.getForegroundBackgroundHelper(), "Cannot return null from a non-@Nullable component method"));
		CouponAssignmentMessageHandler_MembersInjector.injectUserManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
		// Receives the application Context from getApplicationContext, not the Application from
		// getApplication.
		CouponAssignmentMessageHandler_MembersInjector.injectContext(instance, Preconditions
				.checkNotNull(coreComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// The messaging service needs only the push message manager.
	private PBFirebaseMessagingService injectPBFirebaseMessagingService(PBFirebaseMessagingService instance) {
		PBFirebaseMessagingService_MembersInjector.injectPushMessageManager(instance, Preconditions
				.checkNotNull(coreComponent.getPushMessageManager(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// Base-activity block followed by three in-app browser fields. Its injector helpers are named
	// set... rather than inject..., but they are called in the same position.
	private InAppBrowserActivity injectInAppBrowserActivity(InAppBrowserActivity instance) {
		BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions
				.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions
				.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions
				.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions
				.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions
				.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions
				.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions
				.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions
				.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
		BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions
				.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
		// These three fields are set only after every base-activity field is in place.
		InAppBrowserActivity_MembersInjector.setSharedPrefManager(instance, Preconditions
				.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
		InAppBrowserActivity_MembersInjector.setRemoteConfigManager(instance, Preconditions
				.checkNotNull(coreComponent.getRemoteConfigManager(), "Cannot return null from a non-@Nullable component method"));
		InAppBrowserActivity_MembersInjector.setPlaceholderHelper(instance, Preconditions
				.checkNotNull(coreComponent.getPlaceholderHelper(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// The receiver gets only the parent's config.
	private InvalidateCacheReceiver injectInvalidateCacheReceiver(InvalidateCacheReceiver instance) {
		InvalidateCacheReceiver_MembersInjector.injectConfig(instance, Preconditions
				.checkNotNull(coreComponent.getPaybackConfig(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// The fingerprint dialog needs only the fingerprint manager.
	private FingerprintAuthenticationDialogFragment injectFingerprintAuthenticationDialogFragment(FingerprintAuthenticationDialogFragment instance) {
		FingerprintAuthenticationDialogFragment_MembersInjector.injectFingerprintManager(instance, Preconditions
				.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// The clickable span needs only the placeholder helper.
	private PaybackClickableSpan injectPaybackClickableSpan(PaybackClickableSpan instance) {
		PaybackClickableSpan_MembersInjector.injectPlaceholderHelper(instance, Preconditions
				.checkNotNull(coreComponent.getPlaceholderHelper(), "Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	// Collects the two inputs for a component. build may be called more than once; each call
	// returns a separate component with its own cached loyalty chain, but all of them share the
	// same CoreComponent and UpolModule objects held here.
	public static final class Builder {
		/**
		 * Has no setter in this class, so build supplies it the first time and later builds reuse
		 * that same module.
		 */
		private UpolModule upolModule;

		/**
		 * Required input; build rejects a builder where this is still null.
		 */
		private CoreComponent coreComponent;

		/**
		 * Private, so builders come only from the component's static builder() method.
		 */
		private Builder() {
		}

		/**
		 * Checks and defaults its inputs before constructing. After a successful build the builder
		 * keeps its state and can produce further components.
		 */
		public CountrySpecificCoreComponent build() {
			// Fills in a default module so that the UpolModule factories in initialize always
			// receive a non-null module.
			if (upolModule == null) {
				this.upolModule = new UpolModule();
			}
			// A missing parent is reported with an IllegalStateException whose message is
			// CoreComponent's canonical name followed by " must be set".
			if (coreComponent == null) {
				throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerCountrySpecificCoreComponent(this);
		}

		/**
		 * Rejects null immediately with a NullPointerException, so a null argument fails here
		 * rather than at build. A second call replaces the earlier parent, and the method returns
		 * this so calls can be chained.
		 */
		public Builder setCoreComponent(CoreComponent coreComponent) {
			this.coreComponent = Preconditions.checkNotNull(coreComponent);
			return this;
		}
	}

	// Adapts the parent's RequestGenerator getter to the Provider interface. Every get() calls the
	// parent again and re-applies the null check; caching, where wanted, comes from the
	// DoubleCheck wrapper in initialize.
	private static class de_jaltavo_core_CoreComponent_provideRequestGenerator implements Provider<RequestGenerator> {
		private final CoreComponent coreComponent;

		de_jaltavo_core_CoreComponent_provideRequestGenerator(CoreComponent coreComponent) {
			this.coreComponent = coreComponent;
		}

		@Override
		public RequestGenerator get() {
			return createRequestGenerator();
		}

		/**
		 * Does the actual parent lookup for get(). It is public, but in this class it is reached
		 * only through get().
		 */
		public RequestGenerator createRequestGenerator() {
			return Preconditions.checkNotNull(coreComponent.getRequestGenerator(), "Cannot return null from a non-@Nullable component method");
		}
	}

	// Provider view of the parent's Gson converter factory, read only by the Retrofit factory.
	private static class de_jaltavo_core_CoreComponent_provideGsonConverterFactory implements Provider<GsonConverterFactory> {
		private final CoreComponent coreComponent;

		de_jaltavo_core_CoreComponent_provideGsonConverterFactory(CoreComponent coreComponent) {
			this.coreComponent = coreComponent;
		}

		@Override
		public GsonConverterFactory get() {
			return createGsonConverterFactory();
		}

		public GsonConverterFactory createGsonConverterFactory() {
			return Preconditions.checkNotNull(coreComponent.getGsonConverterFactory(), "Cannot return null from a non-@Nullable component method");
		}
	}

	// Provider view of the parent's OkHttpClient. It performs a fresh parent call and null check
	// on every get().
	private static class de_jaltavo_core_CoreComponent_provideOkHttp implements Provider<OkHttpClient> {
		private final CoreComponent coreComponent;

		de_jaltavo_core_CoreComponent_provideOkHttp(CoreComponent coreComponent) {
			this.coreComponent = coreComponent;
		}

		@Override
		public OkHttpClient get() {
			return createOkHttpClient();
		}

		public OkHttpClient createOkHttpClient() {
			return Preconditions.checkNotNull(coreComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
		}
	}

	// Provider view of the parent's EnvironmentProvider. The endpoint factory consumes it, and
	// that factory's caching limits it to one real call per component.
	private static class de_jaltavo_core_CoreComponent_provideEnvironmentsProvider implements Provider<EnvironmentProvider> {
		private final CoreComponent coreComponent;

		de_jaltavo_core_CoreComponent_provideEnvironmentsProvider(CoreComponent coreComponent) {
			this.coreComponent = coreComponent;
		}

		@Override
		public EnvironmentProvider get() {
			return createEnvironmentProvider();
		}

		public EnvironmentProvider createEnvironmentProvider() {
			return Preconditions.checkNotNull(coreComponent.getEnvironmentProvider(), "Cannot return null from a non-@Nullable component method");
		}
	}

	// Provider view of the parent's EnvironmentManager. It is the other input to the endpoint
	// computation.
	private static class de_jaltavo_core_CoreComponent_provideEnvironmentManager implements Provider<EnvironmentManager> {
		private final CoreComponent coreComponent;

		de_jaltavo_core_CoreComponent_provideEnvironmentManager(CoreComponent coreComponent) {
			this.coreComponent = coreComponent;
		}

		@Override
		public EnvironmentManager get() {
			return createEnvironmentManager();
		}

		public EnvironmentManager createEnvironmentManager() {
			return Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method");
		}
	}

	// Provider view of the parent's ErrorCommand. It is passed raw to several fragments and to
	// PartnerDetailRepository, and lazily to the SDK object.
	private static class de_jaltavo_core_CoreComponent_provideErrorCommand2 implements Provider<ErrorCommand> {
		private final CoreComponent coreComponent;

		de_jaltavo_core_CoreComponent_provideErrorCommand2(CoreComponent coreComponent) {
			this.coreComponent = coreComponent;
		}

		@Override
		public ErrorCommand get() {
			return createErrorCommand();
		}

		public ErrorCommand createErrorCommand() {
			return Preconditions.checkNotNull(coreComponent.getErrorCommand(), "Cannot return null from a non-@Nullable component method");
		}
	}

	// Provider view of the parent's TrackerDelegate. In this class it is used only through
	// DoubleCheck.lazy during the SDK injection.
	private static class de_jaltavo_core_CoreComponent_provideTrackerDelegate implements Provider<TrackerDelegate> {
		private final CoreComponent coreComponent;

		de_jaltavo_core_CoreComponent_provideTrackerDelegate(CoreComponent coreComponent) {
			this.coreComponent = coreComponent;
		}

		@Override
		public TrackerDelegate get() {
			return createTrackerDelegate();
		}

		public TrackerDelegate createTrackerDelegate() {
			return Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method");
		}
	}
}
