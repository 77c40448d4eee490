/*
 * Lists the provision methods of the core graph. Each getter returns whatever the component binds
 * for its type, so Dagger fails the build if a listed type has no binding.
 * CountrySpecificCoreComponent depends on CoreComponent, so these getters are the only core
 * bindings it can use; a type dropped from this list stops being available there. Bindings marked
 * @CoreScope in CoreModule return the same object on every call within one component, while
 * unscoped bindings may return a new object each time.
 */
package de.jaltavo.core;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import de.jaltavo.app.database.AppDatabase;
import de.jaltavo.core.common.internal.data.network.api.RestAPICommonCore;
import de.jaltavo.core.common.internal.util.DateConverter;
import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.common.qualifier.ForApplication;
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
import de.jaltavo.core.data.partner.FeaturedShopRepository;
import de.jaltavo.core.data.partner.PartnerRepository;
import de.jaltavo.core.data.permission.PermissionManager;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.persistence.encryption.interfaces.Encryption;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.remoteconfig.RemoteConfigManager;
import de.jaltavo.core.data.teaser.TeaserManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.proximity.ProximityManager;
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
import de.jaltavo.core.ui.animation.AnimationUtil;
import de.jaltavo.core.ui.helpers.PostDelayedHelper;
import de.jaltavo.core.ui.helpers.WindowLockingManager;
import de.jaltavo.core.ui.progressdialog.ProgressDialogHelper;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;
import de.jaltavo.core.ui.snackbar.SnackbarManager;
import de.jaltavo.core.util.ForegroundBackgroundHelper;
import de.jaltavo.core.util.NotificationUtil;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.RootDetectionUtil;
import de.jaltavo.core.util.ShoppingContextHelper;
import de.jaltavo.core.util.UrlReplaceManager;
import de.jaltavo.core.util.networking.NetworkUtils;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provider injects (no binding injects!) as type and name with only the corresponding get()/getName()-method.
 */
@SuppressWarnings("unused")
public interface CoreProviders {
	PartnerRepository getPartnerRepository();

	FeedManager getFeedManager();

	/**
	 * Built by CoreModule from the bound EnvironmentProvider and config, so within one component
	 * it uses the instance returned by getEnvironmentProvider.
	 */
	EnvironmentManager getEnvironmentManager();

	ForceUpdateManager getForceUpdateManager();

	UrlBuilder getUrlBuilder();

	TeaserManager getTeaserManager();

	CaptchaUrlBuilder getCaptchaUrlBuilder();

	ProximityManager getProximityManager();

	ForegroundBackgroundHelper getForegroundBackgroundHelper();

	NotificationUtil getNotificationUtil();

	AnimationUtil getAnimationUtil();

	PushTokenManager getPushTokenManager();

	ShoppingContextHelper getShoppingContextHelper();

	PermissionManager getPermissionManager();

	AppShortcutManager getAppShortcutManager();

	PushMessageManager getPushMessageManager();

	TileVisibilityTrackingHelper getTileVisibilityTrackingHelper();

	/**
	 * CoreModule creates this once per component, so every caller sees the same LogoutSubject.
	 */
	LogoutSubject getLogoutSubject();

	RemoteConfigManager getRemoteConfigManager();

	/**
	 * Returns a Class, not a helper. Dagger matches the wildcard type Class<? extends
	 * ProgressDialogHelper> exactly, so its binding must be declared with this same type.
	 */
	Class<? extends ProgressDialogHelper> getProgressDialogHelperClass();

	Code128CodeGenerator getCode128CodeGenerator();

	/**
	 * Same shape as the progress dialog class getter; SnackbarHelper objects themselves go through
	 * CoreGraph.inject.
	 */
	Class<? extends SnackbarHelper> getSnackbarHelperClass();

	PostDelayedHelper getPostDelayedHelper();

	SnackbarEventManager getSnackbarEventManager();

	OkHttpClient getOkHttpClient();

	GsonConverterFactory getGsonConverterFactory();

	RequestGenerator getRequestGenerator();

	TransformersInjectable getTransformersInjectable();

	/**
	 * Built by CoreModule with the bound NetworkUtils.
	 */
	SnackbarManager getSnackbarManager();

	FingerprintManager getFingerprintManager();

	FeaturedShopRepository getFeaturedShopRepository();

	/**
	 * One WindowLockingManager per component, so all callers share the same instance and whatever
	 * it holds.
	 */
	WindowLockingManager getWindowLockingManager();

	/**
	 * A single EnvironmentProviderImpl per component, the same one that is fed to
	 * EnvironmentManager.
	 */
	EnvironmentProvider getEnvironmentProvider();

	ResourceHelper getResourceHelper();

	PlaceholderHelper getPlaceholderHelper();

	UrlReplaceManager getUrlReplaceManager();

	/**
	 * The Room database named app.db, built once per component. By default Room rejects queries on
	 * the main thread, and CoreModule sets no option that changes this.
	 */
	AppDatabase getAppDatabase();

	SharedPrefManager getSharedPrefManager();

	UserManager getUserManager();

	Gson getGson();

	PaybackConfig getPaybackConfig();

	GsonParser getGsonParser();

	RestApiCore getRestApiCore();

	RestAPICommonCore getRestAPICommonCore();

	RestApiCoreManager getRestApiCoreManager();

	GeneralRestApiCore getGeneralRestApiCore();

	@ForApplication
	Context getApplicationContext();

	TrackerDelegate getTrackerDelegate();

	/**
	 * The Application passed to CoreModule's constructor, which has a different binding key from
	 * the qualified Context above.
	 */
	Application getApplication();

	UserContextManager getUserContextManager();

	DateConverter getDateConverter();

	PhoneNumberUtil getPhoneNumberUtil();

	ErrorCommand getErrorCommand();

	NetworkUtils getNetworkUtils();

	RootDetectionUtil getRootDetectionUtil();

	QRCodeGenerator getQRCodeGenerator();

	EAN13CodeGenerator getEAN13CodeGenerator();

	DatabasePersister getDatabasePersister();

	Encryption getEncryption();

	TransactionOverviewManager getTransactionOverviewManager();

	CouponManager getCouponManager();

	CouponConverter getCouponConverter();
}
