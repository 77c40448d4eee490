/*
 * Creates an EntitlementViewModel from its constructor dependencies and then sets the observable
 * field inherited from BaseViewModel, so the returned model is ready for getObservable. Each get
 * resolves all three providers again, so the repository, tracker and observable are as fresh or as
 * shared as those providers make them.
 */
package de.jaltavo.app.mobileintegration;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import de.jaltavo.core.tracking.TrackerDelegate;

import javax.inject.Provider;

public final class EntitlementViewModel_Factory implements Factory<EntitlementViewModel> {
  private final Provider<EntitlementRepository> repositoryProvider;

  private final Provider<TrackerDelegate> trackerProvider;

  private final Provider<EntitlementViewModelObservable> observableProvider;

  public EntitlementViewModel_Factory(Provider<EntitlementRepository> repositoryProvider,
      Provider<TrackerDelegate> trackerProvider,
      Provider<EntitlementViewModelObservable> observableProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.observableProvider = observableProvider;
  }

  @Override
  public EntitlementViewModel get() {
    EntitlementViewModel instance = newInstance(repositoryProvider.get(), trackerProvider.get());
    // The observable is injected only after construction, so the view model's constructor cannot
    // use getObservable.
    BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
    return instance;
  }

  public static EntitlementViewModel newInstance(EntitlementRepository repository,
      TrackerDelegate tracker) {
    return new EntitlementViewModel(repository, tracker);
  }
}
