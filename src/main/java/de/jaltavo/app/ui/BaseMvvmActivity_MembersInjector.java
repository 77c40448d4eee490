/*
 * Injects a BaseMvvmActivity from twelve providers in three stages: the ten BaseActivityCore
 * fields through BaseActivityCore_MembersInjector, BaseActivity's restApi through
 * BaseActivity_MembersInjector.injectRestApi, and finally the view model through setViewModel. It
 * repeats BaseActivity's chain instead of calling that injector, so a field added to either
 * superclass needs a provider and a call here too. The injector is generic in the view model type,
 * so each concrete activity gets one bound to its own view model provider.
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

public final class BaseMvvmActivity_MembersInjector<ViewModelT extends BaseViewModel>
    implements MembersInjector<BaseMvvmActivity<ViewModelT>> {
  /**
   * Feeds the core RestApiCore field, while restApiProvider feeds BaseActivity.restApi; each is
   * fetched with its own get().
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
   * Supplies the view model last, after every field the superclasses declare has been set.
   */
  private final Provider<ViewModelT> viewModelProvider;

  /**
   * Parameter order mirrors the field order. The two RestApiCore providers share a type, so
   * exchanging them would still compile.
   */
  public BaseMvvmActivity_MembersInjector(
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
      Provider<ViewModelT> viewModelProvider) {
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
  }

  /**
   * ViewModelT is inferred from the viewModelProvider argument; the other eleven providers are the
   * same as for BaseActivity.
   */
  public static <ViewModelT extends BaseViewModel> MembersInjector<BaseMvvmActivity<ViewModelT>> create(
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
      Provider<ViewModelT> viewModelProvider) {
    return new BaseMvvmActivity_MembersInjector<>(restApiCoreProvider, trackerDelegateProvider, userContextManagerProvider, rootDetectionUtilProvider, userManagerProvider, forceUpdateManagerProvider, environmentManagerProvider, proximityManagerProvider, fingerprintManagerProvider, snackbarManagerProvider, restApiProvider, viewModelProvider);
  }

  /**
   * Each call fetches one value from each provider. If a get() throws, the fields set earlier in
   * the sequence stay assigned and the later ones stay unset.
   */
  @Override
  public void injectMembers(BaseMvvmActivity<ViewModelT> instance) {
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
    // The view model comes last, and BaseMvvmActivity.onCreate relies on it being present once
    // injection has finished.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Goes through the package-private setViewModel instead of the private field, so this helper has
   * to share the activity's package.
   */
  public static <ViewModelT extends BaseViewModel> void injectViewModel(
      BaseMvvmActivity<ViewModelT> instance, ViewModelT viewModel) {
    instance.setViewModel(viewModel);
  }
}
