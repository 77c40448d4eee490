/*
 * Dagger members injector for BaseActivityCore. It keeps one Provider per injected field, and
 * injectMembers pulls a value from each and assigns it to the protected field, which works because
 * this class shares the package. The static inject methods are public so that injectors of
 * subclasses in other packages, such as DebugScreenActivityCore_MembersInjector, can set these
 * protected fields without an instance of this class; those injectors could not reach the fields
 * directly.
 */
package de.jaltavo.core.ui;

import dagger.MembersInjector;

import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.force.ForceUpdateManager;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.proximity.ProximityManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.snackbar.SnackbarManager;
import de.jaltavo.core.util.RootDetectionUtil;

import javax.inject.Provider;

public final class BaseActivityCore_MembersInjector implements MembersInjector<BaseActivityCore> {
  /**
   * Providers, not values: each injectMembers call asks them again, so an unscoped binding yields
   * a fresh object for every screen.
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
  private final Provider<SnackbarManager> snackbarManagerProvider;

  /**
   * All ten parameters have distinct types, so a mix-up in their order fails to compile instead of
   * wiring the wrong object.
   */
  public BaseActivityCore_MembersInjector(
      Provider<RestApiCore> restApiCoreProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<RootDetectionUtil> rootDetectionUtilProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<ProximityManager> proximityManagerProvider,
      Provider<FingerprintManager> fingerprintManagerProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    // Only stores the providers; no value is requested until injectMembers runs.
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
  }

  /**
   * Static factory that passes the providers to the constructor unchanged.
   */
  public static MembersInjector<BaseActivityCore> create(
      Provider<RestApiCore> restApiCoreProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<RootDetectionUtil> rootDetectionUtilProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<ProximityManager> proximityManagerProvider,
      Provider<FingerprintManager> fingerprintManagerProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    return new BaseActivityCore_MembersInjector(
        restApiCoreProvider,
        trackerDelegateProvider,
        userContextManagerProvider,
        rootDetectionUtilProvider,
        userManagerProvider,
        forceUpdateManagerProvider,
        environmentManagerProvider,
        proximityManagerProvider,
        fingerprintManagerProvider,
        snackbarManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivityCore instance) {
    // Values are fetched and assigned one by one in declaration order; if a provider throws, the
    // fields after it stay null.
    injectRestApiCore(instance, restApiCoreProvider.get());
    injectTrackerDelegate(instance, trackerDelegateProvider.get());
    injectUserContextManager(instance, userContextManagerProvider.get());
    injectRootDetectionUtil(instance, rootDetectionUtilProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectForceUpdateManager(instance, forceUpdateManagerProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectProximityManager(instance, proximityManagerProvider.get());
    injectFingerprintManager(instance, fingerprintManagerProvider.get());
    // Injection only fills fields and never calls into the activity, so any setup that needs them
    // belongs after injectComponent.
    injectSnackbarManager(instance, snackbarManagerProvider.get());
  }

  /**
   * Plain assignment with no checks, so null is stored as given; the static methods below follow
   * the same pattern for their fields.
   */
  public static void injectRestApiCore(BaseActivityCore instance, RestApiCore restApiCore) {
    instance.restApiCore = restApiCore;
  }

  /**
   * DebugScreenActivityCore_MembersInjector calls this and its siblings, so the base part of that
   * screen is set exactly as here.
   */
  public static void injectTrackerDelegate(BaseActivityCore instance, TrackerDelegate trackerDelegate) {
    instance.trackerDelegate = trackerDelegate;
  }

  public static void injectUserContextManager(
      BaseActivityCore instance, UserContextManager userContextManager) {
    instance.userContextManager = userContextManager;
  }

  public static void injectRootDetectionUtil(
      BaseActivityCore instance, RootDetectionUtil rootDetectionUtil) {
    instance.rootDetectionUtil = rootDetectionUtil;
  }

  public static void injectUserManager(BaseActivityCore instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectForceUpdateManager(
      BaseActivityCore instance, ForceUpdateManager forceUpdateManager) {
    instance.forceUpdateManager = forceUpdateManager;
  }

  public static void injectEnvironmentManager(
      BaseActivityCore instance, EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectProximityManager(
      BaseActivityCore instance, ProximityManager proximityManager) {
    instance.proximityManager = proximityManager;
  }

  public static void injectFingerprintManager(
      BaseActivityCore instance, FingerprintManager fingerprintManager) {
    instance.fingerprintManager = fingerprintManager;
  }

  public static void injectSnackbarManager(BaseActivityCore instance, SnackbarManager snackbarManager) {
    instance.snackbarManager = snackbarManager;
  }
}
