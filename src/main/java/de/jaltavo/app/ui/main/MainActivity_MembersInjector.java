/*
 * Fills MainActivity's injected fields through Dagger's MembersInjector contract. Each dependency
 * is held as a Provider. injectMembers calls get on each one once per injection and writes the
 * results: first the core base activity's fields, then BaseActivity's rest API field, then
 * MainActivity's own. The static inject methods are public and each writes one field directly.
 * They rely on MainActivity's fields being package-visible, so those fields must stay non-private.
 */
package de.jaltavo.app.ui.main;

import dagger.MembersInjector;

import de.jaltavo.app.mobileintegration.MobileIntegrationCommandHandler;
import de.jaltavo.app.ui.BaseActivity_MembersInjector;
import de.jaltavo.app.ui.interstitial.InterstitialManager;
import de.jaltavo.app.ui.login.utils.interfaces.LoginUtils;
import de.jaltavo.core.common.internal.data.network.api.RestAPICommonCore;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;
import de.jaltavo.core.data.force.ForceUpdateManager;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.remoteconfig.RemoteConfigManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.proximity.ProximityManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.BaseActivityCore_MembersInjector;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;
import de.jaltavo.core.ui.snackbar.SnackbarManager;
import de.jaltavo.core.util.RootDetectionUtil;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Feeds the core base activity's restApiCore field.
   */
  private final Provider<RestApiCore> restApiCoreProvider;
  private final Provider<TrackerDelegate> trackerDelegateProvider;
  private final Provider<UserContextManager> userContextManagerProvider;
  private final Provider<RootDetectionUtil> rootDetectionUtilProvider;
  /**
   * Supplies userManager, which MainActivity reads for every login check.
   */
  private final Provider<UserManager> userManagerProvider;
  private final Provider<ForceUpdateManager> forceUpdateManagerProvider;
  private final Provider<EnvironmentManager> environmentManagerProvider;
  private final Provider<ProximityManager> proximityManagerProvider;
  private final Provider<FingerprintManager> fingerprintManagerProvider;
  private final Provider<SnackbarManager> snackbarManagerProvider;
  /**
   * A second RestApiCore provider, kept apart from restApiCoreProvider because it fills
   * BaseActivity's restApi field.
   */
  private final Provider<RestApiCore> restApiProvider;
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;
  private final Provider<TransactionOverviewManager> transactionOverviewManagerProvider;
  private final Provider<PaybackConfig> paybackConfigProvider;
  private final Provider<InterstitialManager> interstitialManagerProvider;
  /**
   * Provides a class, not an instance; MainActivity passes it to addHelper.
   */
  private final Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider;
  private final Provider<LogoutSubject> logoutSubjectProvider;
  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;
  /**
   * Supplies the LoginUtils whose login class ensureLoggedIn starts.
   */
  private final Provider<LoginUtils> loginUtilsProvider;
  /**
   * Supplies the handler that decides whether integration commands run before setUpContent.
   */
  private final Provider<MobileIntegrationCommandHandler> mobileIntegrationCommandHandlerProvider;
  private final Provider<RestAPICommonCore> restAPICommonCoreProvider;

  /**
   * No get call happens here; dependencies are resolved only when injectMembers runs.
   */
  public MainActivity_MembersInjector(
      Provider<RestApiCore> restApiCoreProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<RootDetectionUtil> rootDetectionUtilProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<ProximityManager> proximityManagerProvider,
      Provider<FingerprintManager> fingerprintManagerProvider,
      Provider<SnackbarManager> snackbarManagerProvider,
      Provider<RestApiCore> restApiProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<TransactionOverviewManager> transactionOverviewManagerProvider,
      Provider<PaybackConfig> paybackConfigProvider,
      Provider<InterstitialManager> interstitialManagerProvider,
      Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider,
      Provider<LogoutSubject> logoutSubjectProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<LoginUtils> loginUtilsProvider,
      Provider<MobileIntegrationCommandHandler> mobileIntegrationCommandHandlerProvider,
      Provider<RestAPICommonCore> restAPICommonCoreProvider) {
    this.restApiCoreProvider = restApiCoreProvider;
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.userContextManagerProvider = userContextManagerProvider;
    this.rootDetectionUtilProvider = rootDetectionUtilProvider;
    this.userManagerProvider = userManagerProvider;
    this.forceUpdateManagerProvider = forceUpdateManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.proximityManagerProvider = proximityManagerProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.restApiProvider = restApiProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.transactionOverviewManagerProvider = transactionOverviewManagerProvider;
    this.paybackConfigProvider = paybackConfigProvider;
    this.interstitialManagerProvider = interstitialManagerProvider;
    this.snackbarHelperClassProvider = snackbarHelperClassProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.loginUtilsProvider = loginUtilsProvider;
    this.mobileIntegrationCommandHandlerProvider = mobileIntegrationCommandHandlerProvider;
    this.restAPICommonCoreProvider = restAPICommonCoreProvider;
  }

  /**
   * Takes the same 21 providers in the same order as the constructor. Swapping two providers of
   * one type, such as the two RestApiCore ones, would compile but fill the wrong field.
   */
  public static MembersInjector<MainActivity> create(
      Provider<RestApiCore> restApiCoreProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<RootDetectionUtil> rootDetectionUtilProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<ProximityManager> proximityManagerProvider,
      Provider<FingerprintManager> fingerprintManagerProvider,
      Provider<SnackbarManager> snackbarManagerProvider,
      Provider<RestApiCore> restApiProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<TransactionOverviewManager> transactionOverviewManagerProvider,
      Provider<PaybackConfig> paybackConfigProvider,
      Provider<InterstitialManager> interstitialManagerProvider,
      Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider,
      Provider<LogoutSubject> logoutSubjectProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<LoginUtils> loginUtilsProvider,
      Provider<MobileIntegrationCommandHandler> mobileIntegrationCommandHandlerProvider,
      Provider<RestAPICommonCore> restAPICommonCoreProvider) {
    return new MainActivity_MembersInjector(restApiCoreProvider, trackerDelegateProvider, userContextManagerProvider, rootDetectionUtilProvider, userManagerProvider, forceUpdateManagerProvider, environmentManagerProvider, proximityManagerProvider, fingerprintManagerProvider, snackbarManagerProvider, restApiProvider, sharedPrefManagerProvider, transactionOverviewManagerProvider, paybackConfigProvider, interstitialManagerProvider, snackbarHelperClassProvider, logoutSubjectProvider, remoteConfigManagerProvider, loginUtilsProvider, mobileIntegrationCommandHandlerProvider, restAPICommonCoreProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The core base activity's fields are set through its own injector, because they are declared
    // in the de.jaltavo.core.ui package.
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, restApiCoreProvider.get());
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, trackerDelegateProvider.get());
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, userContextManagerProvider.get());
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, rootDetectionUtilProvider.get());
    BaseActivityCore_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, forceUpdateManagerProvider.get());
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, environmentManagerProvider.get());
    BaseActivityCore_MembersInjector.injectProximityManager(instance, proximityManagerProvider.get());
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, fingerprintManagerProvider.get());
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, snackbarManagerProvider.get());
    // BaseActivity's restApi field is set through BaseActivity_MembersInjector from
    // de.jaltavo.app.ui.
    BaseActivity_MembersInjector.injectRestApi(instance, restApiProvider.get());
    // From here on, MainActivity's own @Inject fields are written in declaration order.
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectTransactionOverviewManager(instance, transactionOverviewManagerProvider.get());
    injectPaybackConfig(instance, paybackConfigProvider.get());
    injectInterstitialManager(instance, interstitialManagerProvider.get());
    injectSnackbarHelperClass(instance, snackbarHelperClassProvider.get());
    injectLogoutSubject(instance, logoutSubjectProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectLoginUtils(instance, loginUtilsProvider.get());
    injectMobileIntegrationCommandHandler(instance, mobileIntegrationCommandHandlerProvider.get());
    injectRestAPICommonCore(instance, restAPICommonCoreProvider.get());
  }

  public static void injectSharedPrefManager(MainActivity instance, SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectTransactionOverviewManager(MainActivity instance, TransactionOverviewManager transactionOverviewManager) {
    // Must be set before onPageSelected or a DataLoadedEvent leads to loadAccountBalance.
    instance.transactionOverviewManager = transactionOverviewManager;
  }

  public static void injectPaybackConfig(MainActivity instance, PaybackConfig paybackConfig) {
    instance.paybackConfig = paybackConfig;
  }

  public static void injectInterstitialManager(MainActivity instance,
      InterstitialManager interstitialManager) {
    // Used by onEvent to show an interstitial after the remote config fetch.
    instance.interstitialManager = interstitialManager;
  }

  public static void injectSnackbarHelperClass(MainActivity instance,
      Class<? extends SnackbarHelper> snackbarHelperClass) {
    // onCreate reads this right after super.onCreate, so injection has to be complete by then.
    instance.snackbarHelperClass = snackbarHelperClass;
  }

  public static void injectLogoutSubject(MainActivity instance, LogoutSubject logoutSubject) {
    // Invoked by loadAccountBalance when the user record is missing.
    instance.logoutSubject = logoutSubject;
  }

  public static void injectRemoteConfigManager(MainActivity instance,
      RemoteConfigManager remoteConfigManager) {
    // Its fetch callback gates the interstitial in onEvent.
    instance.remoteConfigManager = remoteConfigManager;
  }

  public static void injectLoginUtils(MainActivity instance, LoginUtils loginUtils) {
    // ensureLoggedIn builds its login intent from this.
    instance.loginUtils = loginUtils;
  }

  public static void injectMobileIntegrationCommandHandler(MainActivity instance,
      MobileIntegrationCommandHandler mobileIntegrationCommandHandler) {
    // Queried by startMobileIntegration, which onCreate, onNewIntent and onActivityResult call.
    instance.mobileIntegrationCommandHandler = mobileIntegrationCommandHandler;
  }

  public static void injectRestAPICommonCore(MainActivity instance,
      RestAPICommonCore restAPICommonCore) {
    // The parameter and the field differ in case: restAPICommonCore is written to
    // restApiCommonCore.
    instance.restApiCommonCore = restAPICommonCore;
  }
}
