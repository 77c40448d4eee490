/*
 * Builds StoreLocatorViewModel instances from seven providers that are stored at construction.
 * Each call to get or createViewModel reads every provider once, passes six values to the
 * StoreLocatorViewModel constructor through newInstance, and then assigns the observable with
 * BaseViewModel_MembersInjector. Because that assignment runs only after the constructor returns,
 * the observable is not set while the constructor executes. The static newInstance can build a
 * view model without providers, but it then skips the observable step.
 */
package de.jaltavo.app.ui.storelocator;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get is declared to return Object rather than
 * StoreLocatorViewModel.
 */
public final class StoreLocatorViewModel_Factory implements Factory {
  /**
   * Not passed to the constructor; it is read only in createViewModel for the member injection
   * that follows construction.
   */
  private Provider<StoreLocatorViewModelObservable> observableProvider;

  private Provider<StoreLocatorManager> storeLocatorManagerProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<EnvironmentManager> environmentManagerProvider;

  private Provider<TrackerDelegate> trackerDelegateProvider;

  private Provider<SnackbarEventManager> snackbarEventManagerProvider;

  private Provider<LogoutSubject> logoutSubjectProvider;

  public StoreLocatorViewModel_Factory(
      Provider<StoreLocatorViewModelObservable> observableProvider,
      Provider<StoreLocatorManager> storeLocatorManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<SnackbarEventManager> snackbarEventManagerProvider,
      Provider<LogoutSubject> logoutSubjectProvider) {
    this.observableProvider = observableProvider;
    this.storeLocatorManagerProvider = storeLocatorManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.snackbarEventManagerProvider = snackbarEventManagerProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
  }

  @Override
  public Object get() {
    return createViewModel();
  }

  /**
   * Reads the providers in a fixed order on every call, so whether two calls share dependency
   * instances depends only on how each provider is scoped.
   */
  public StoreLocatorViewModel createViewModel() {
    StoreLocatorViewModel instance =
        StoreLocatorViewModel_Factory.newInstance(
            storeLocatorManagerProvider.get(),
            userManagerProvider.get(),
            environmentManagerProvider.get(),
            trackerDelegateProvider.get(),
            snackbarEventManagerProvider.get(),
            logoutSubjectProvider.get());
    // Sets the observable on the instance that newInstance has just built; skipping this line
    // leaves that field unset.
    BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
    return instance;
  }

  public static StoreLocatorViewModel newInstance(
      StoreLocatorManager storeLocatorManager,
      UserManager userManager,
      EnvironmentManager environmentManager,
      TrackerDelegate trackerDelegate,
      SnackbarEventManager snackbarEventManager,
      LogoutSubject logoutSubject) {
    return new StoreLocatorViewModel(
        storeLocatorManager,
        userManager,
        environmentManager,
        trackerDelegate,
        snackbarEventManager,
        logoutSubject);
  }
}
