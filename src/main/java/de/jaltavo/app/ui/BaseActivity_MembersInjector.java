/*
 * Fills the injectable fields of a BaseActivity from eleven providers. injectMembers calls get()
 * once on each provider per call and assigns the results in a fixed order: first the ten fields
 * declared by BaseActivityCore, through BaseActivityCore_MembersInjector, then this class's own
 * restApi field, through injectRestApi. create and the constructor only store the providers, so
 * nothing is fetched until injectMembers runs. BaseMvvmActivity_MembersInjector reuses the static
 * injectRestApi, so subclass injection sets the same field.
 */
package de.jaltavo.app.ui;

import dagger.MembersInjector;

import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.force.ForceUpdateManager;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.proximity.ProximityManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.BaseActivityCore_MembersInjector;
import de.jaltavo.core.ui.snackbar.SnackbarManager;
import de.jaltavo.core.util.RootDetectionUtil;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Feeds BaseActivityCore's RestApiCore field, while restApiProvider at the end feeds
   * BaseActivity.restApi. Each is asked separately, so both fields get the same object only if the
   * providers hand one out.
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
  private final Provider<RestApiCore> restApiProvider;

  /**
   * Argument order must match the field order. The two RestApiCore parameters share a type, so
   * exchanging them still compiles but routes each value to the other field.
   */
  public BaseActivity_MembersInjector(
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
      Provider<RestApiCore> restApiProvider) {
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
  }

  /**
   * Static factory equivalent to the constructor, keeping the same eleven-argument order.
   */
  public static MembersInjector<BaseActivity> create(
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
      Provider<RestApiCore> restApiProvider) {
    return new BaseActivity_MembersInjector(restApiCoreProvider, trackerDelegateProvider, userContextManagerProvider, rootDetectionUtilProvider, userManagerProvider, forceUpdateManagerProvider, environmentManagerProvider, proximityManagerProvider, fingerprintManagerProvider, snackbarManagerProvider, restApiProvider);
  }

  /**
   * Superclass fields are set before the subclass field, and every get() happens here. A provider
   * that throws leaves the instance partly injected, with the earlier fields already assigned.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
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
    injectRestApi(instance, restApiProvider.get());
  }

  /**
   * Writes the package-private field directly, so this helper has to stay in the same package as
   * BaseActivity.
   */
  public static void injectRestApi(BaseActivity instance, RestApiCore restApi) {
    instance.restApi = restApi;
  }
}
