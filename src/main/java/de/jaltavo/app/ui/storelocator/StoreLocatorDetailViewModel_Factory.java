/*
 * Builds StoreLocatorDetailViewModel for Dagger. get() goes through provideInstance, which pulls
 * the four constructor dependencies from their providers and constructs the view model. It then
 * hands the view model its observable through BaseViewModel_MembersInjector. The static
 * newInstance only runs the constructor and leaves the observable unset.
 */
package de.jaltavo.app.ui.storelocator;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;

import javax.inject.Provider;

public final class StoreLocatorDetailViewModel_Factory
    implements Factory<StoreLocatorDetailViewModel> {
  private Provider<StoreLocatorManager> managerProvider;

  private Provider<EnvironmentManager> environmentManagerProvider;

  private Provider<TrackerDelegate> trackerDelegateProvider;

  private Provider<SnackbarEventManager> snackbarEventManagerProvider;

  private Provider<StoreLocatorDetailViewModelObservable> observableProvider;

  public StoreLocatorDetailViewModel_Factory(
      Provider<StoreLocatorManager> managerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<SnackbarEventManager> snackbarEventManagerProvider,
      Provider<StoreLocatorDetailViewModelObservable> observableProvider) {
    this.managerProvider = managerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.snackbarEventManagerProvider = snackbarEventManagerProvider;
    this.observableProvider = observableProvider;
  }

  @Override
  public StoreLocatorDetailViewModel get() {
    return provideInstance();
  }

  public StoreLocatorDetailViewModel provideInstance() {
    // Each provider is asked anew on every call, so whether dependencies are shared depends on the
    // providers' scopes.
    StoreLocatorDetailViewModel instance =
        new StoreLocatorDetailViewModel(
            managerProvider.get(),
            environmentManagerProvider.get(),
            trackerDelegateProvider.get(),
            snackbarEventManagerProvider.get());
    // The observable arrives only after the constructor returns, so the constructor cannot rely on
    // it.
    BaseViewModel_MembersInjector.injectObservable(
        instance, observableProvider.get());
    return instance;
  }

  /**
   * Unlike provideInstance, this path injects no observable; callers going this way get a view
   * model without one.
   */
  public static StoreLocatorDetailViewModel newInstance(
      StoreLocatorManager manager,
      EnvironmentManager environmentManager,
      TrackerDelegate trackerDelegate,
      SnackbarEventManager snackbarEventManager) {
    return new StoreLocatorDetailViewModel(
        manager, environmentManager, trackerDelegate, snackbarEventManager);
  }
}
