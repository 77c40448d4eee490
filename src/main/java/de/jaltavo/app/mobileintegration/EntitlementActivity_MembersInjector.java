/*
 * Fills every injectable field of an EntitlementActivity in class-chain order. It injects the core
 * base activity's managers first, then the app base activity's REST API, then the view model held
 * by the MVVM base class, and finally the activity's own three fields. The constructor and create
 * only store providers. Each provider's get is called inside injectMembers, so whether a value is
 * shared or fresh is decided by the providers passed in, not here.
 */
package de.jaltavo.app.mobileintegration;

import dagger.MembersInjector;
import de.jaltavo.app.ui.BaseActivity_MembersInjector;
import de.jaltavo.app.ui.BaseMvvmActivity_MembersInjector;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.force.ForceUpdateManager;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.proximity.ProximityManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.BaseActivityCore_MembersInjector;
import de.jaltavo.core.util.RootDetectionUtil;
import javax.inject.Provider;

import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.ui.snackbar.SnackbarManager;
import de.jaltavo.core.util.PlaceholderHelper;

public final class EntitlementActivity_MembersInjector implements MembersInjector<EntitlementActivity> {
  /**
   * There is one provider per injected field, listed in the order injectMembers uses them.
   */
  private final Provider<RestApiCore> restApiCoreProvider;
  private final Provider<TrackerDelegate> trackerDelegateProvider;
  private final Provider<UserContextManager> userContextManagerProvider;
  private final Provider<RootDetectionUtil> rootDetectionUtilProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<ForceUpdateManager> forceUpdateManagerProvider;
  private final Provider<EnvironmentManager> environmentManagerProvider;
  private final Provider<ProximityManager> proximityManagerProvider;
  private final Provider<FingerprintManager> fingerprintManagerProvider;
  /**
   * This feeds the core base activity's snackbar field. snackbarManager2Provider feeds the
   * activity's own snackbarManager2, and the two may give the same or different instances
   * depending on the providers supplied.
   */
  private final Provider<SnackbarManager> snackbarManagerProvider;
  /**
   * This is separate from restApiCoreProvider: this one fills the app base activity's field
   * through BaseActivity_MembersInjector, while restApiCoreProvider fills the core base's field.
   */
  private final Provider<RestApiCore> restApiProvider;
  /**
   * Supplies the view model that getViewModel returns in onCreate.
   */
  private final Provider<EntitlementViewModel> viewModelProvider;
  private final Provider<LogoutSubject> logoutSubjectProvider;
  private final Provider<PlaceholderHelper> placeholderHelperProvider;
  /**
   * This is the source for the activity's snackbarManager2 field, which onPropertyChanged uses to
   * show the error snackbar.
   */
  private final Provider<SnackbarManager> snackbarManager2Provider;

  /**
   * Only stores the providers. No get is called here, so creating the injector resolves nothing.
   */
  public EntitlementActivity_MembersInjector(Provider<RestApiCore> restApiCoreProvider, Provider<TrackerDelegate> trackerDelegateProvider, Provider<UserContextManager> userContextManagerProvider, Provider<RootDetectionUtil> rootDetectionUtilProvider, Provider<UserManager> userManagerProvider, Provider<ForceUpdateManager> forceUpdateManagerProvider, Provider<EnvironmentManager> environmentManagerProvider, Provider<ProximityManager> proximityManagerProvider, Provider<FingerprintManager> fingerprintManagerProvider, Provider<SnackbarManager> snackbarManagerProvider, Provider<RestApiCore> restApiProvider, Provider<EntitlementViewModel> viewModelProvider, Provider<LogoutSubject> logoutSubjectProvider, Provider<PlaceholderHelper> placeholderHelperProvider, Provider<SnackbarManager> snackbarManager2Provider) {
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
    this.viewModelProvider = viewModelProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
    this.placeholderHelperProvider = placeholderHelperProvider;
    this.snackbarManager2Provider = snackbarManager2Provider;
  }

  /**
   * The parameters follow the constructor's order. Two RestApiCore providers and two
   * SnackbarManager providers share a type, so swapping either pair would compile and silently
   * fill the other field.
   */
  public static MembersInjector<EntitlementActivity> create(Provider<RestApiCore> restApiCoreProvider, Provider<TrackerDelegate> trackerDelegateProvider, Provider<UserContextManager> userContextManagerProvider, Provider<RootDetectionUtil> rootDetectionUtilProvider, Provider<UserManager> userManagerProvider, Provider<ForceUpdateManager> forceUpdateManagerProvider, Provider<EnvironmentManager> environmentManagerProvider, Provider<ProximityManager> proximityManagerProvider, Provider<FingerprintManager> fingerprintManagerProvider, Provider<SnackbarManager> snackbarManagerProvider, Provider<RestApiCore> restApiProvider, Provider<EntitlementViewModel> viewModelProvider, Provider<LogoutSubject> logoutSubjectProvider, Provider<PlaceholderHelper> placeholderHelperProvider, Provider<SnackbarManager> snackbarManager2Provider) {
    return new EntitlementActivity_MembersInjector(restApiCoreProvider, trackerDelegateProvider, userContextManagerProvider, rootDetectionUtilProvider, userManagerProvider, forceUpdateManagerProvider, environmentManagerProvider, proximityManagerProvider, fingerprintManagerProvider, snackbarManagerProvider, restApiProvider, viewModelProvider, logoutSubjectProvider, placeholderHelperProvider, snackbarManager2Provider);
  }

  @Override
  public void injectMembers(EntitlementActivity instance) {
    // Superclass fields are filled before subclass fields, so every inherited dependency is set by
    // the time the activity's own fields are assigned.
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
    BaseActivity_MembersInjector.injectRestApi(instance, restApiProvider.get());
    // The view model must be in place before onCreate runs, because onCreate binds it to the
    // layout and passes the partner name to it.
    BaseMvvmActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectLogoutSubject(instance, logoutSubjectProvider.get());
    injectPlaceholderHelper(instance, placeholderHelperProvider.get());
    // This writes the activity's snackbarManager2 field using the value from
    // snackbarManager2Provider, not from the base class's snackbarManagerProvider.
    injectSnackbarManager(instance, snackbarManager2Provider.get());
  }

  /**
   * This is a static setter that assigns the field directly with no null check. It can be called
   * on an existing instance without building an injector.
   */
  public static void injectSnackbarManager(EntitlementActivity instance,
      SnackbarManager snackbarManager) {
    instance.snackbarManager2 = snackbarManager;
  }

  /**
   * Assigns the activity's logoutSubject as given; a null from the provider would be stored as
   * null.
   */
  public static void injectLogoutSubject(EntitlementActivity instance, LogoutSubject logoutSubject) {
    instance.logoutSubject = logoutSubject;
  }

  /**
   * Assigns the activity's placeholderHelper as given, with no check.
   */
  public static void injectPlaceholderHelper(EntitlementActivity instance,
      PlaceholderHelper placeholderHelper) {
    instance.placeholderHelper = placeholderHelper;
  }
}
