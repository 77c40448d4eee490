/*
 * Builds DigitalCardViewModel for injection in two steps. First it constructs the view model with
 * four resolved dependencies, then it sets the observable through BaseViewModel_MembersInjector.
 * Each get() produces a new view model, together with whatever observable its provider returns.
 */
package de.jaltavo.app.ui.digitalcard;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Provider;

public final class DigitalCardViewModel_Factory implements Factory<DigitalCardViewModel> {
  private Provider<DigitalCardRepository> repositoryProvider;

  private Provider<NetworkUtils> networkUtilsProvider;

  private Provider<SnackbarEventManager> snackbarEventManagerProvider;

  private Provider<TrackerDelegate> trackerDelegateProvider;

  private Provider<DigitalCardViewModelObservable> observableProvider;

  public DigitalCardViewModel_Factory(
      Provider<DigitalCardRepository> repositoryProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<SnackbarEventManager> snackbarEventManagerProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<DigitalCardViewModelObservable> observableProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.snackbarEventManagerProvider = snackbarEventManagerProvider;
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.observableProvider = observableProvider;
  }

  @Override
  public DigitalCardViewModel get() {
    return createViewModel();
  }

  public DigitalCardViewModel createViewModel() {
    DigitalCardViewModel instance =
        new DigitalCardViewModel(
            repositoryProvider.get(),
            networkUtilsProvider.get(),
            snackbarEventManagerProvider.get(),
            trackerDelegateProvider.get());
    // The observable is handed over only after the constructor has returned; the constructor
    // itself never reads it.
    BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
    return instance;
  }

  /**
   * Only constructs the view model. Unlike createViewModel, it does not inject the observable,
   * which is left to the caller.
   */
  public static DigitalCardViewModel newInstance(
      DigitalCardRepository repository,
      NetworkUtils networkUtils,
      SnackbarEventManager snackbarEventManager,
      TrackerDelegate trackerDelegate) {
    return new DigitalCardViewModel(
        repository, networkUtils, snackbarEventManager, trackerDelegate);
  }
}
