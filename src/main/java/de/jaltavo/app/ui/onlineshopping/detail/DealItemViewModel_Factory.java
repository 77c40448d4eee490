/*
 * Builds DealItemViewModel instances through the constructor plus field injection. createInstance
 * passes the tracker to the constructor, then sets the inherited observable through
 * BaseViewModel_MembersInjector.
 */
package de.jaltavo.app.ui.onlineshopping.detail;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import de.jaltavo.core.tracking.TrackerDelegate;

import javax.inject.Provider;

public final class DealItemViewModel_Factory implements Factory<DealItemViewModel> {

  private Provider<DealItemViewModelObservable> observableProvider;
  private Provider<TrackerDelegate> trackerDelegateProvider;

  public DealItemViewModel_Factory(
      Provider<DealItemViewModelObservable> observableProvider,
      Provider<TrackerDelegate> trackerDelegateProvider) {
    this.observableProvider = observableProvider;
    this.trackerDelegateProvider = trackerDelegateProvider;
  }

  @Override
  public DealItemViewModel get() {
    return createInstance();
  }

  public DealItemViewModel createInstance() {
    DealItemViewModel instance = new DealItemViewModel(trackerDelegateProvider.get());
    // The observable is set only after construction, so the constructor cannot use it. bindDeal
    // and setObservable both depend on it being set.
    BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
    return instance;
  }

  public static DealItemViewModel create(TrackerDelegate trackerDelegate) {
    // Supplies only the constructor argument; no observable is injected on this path.
    return new DealItemViewModel(trackerDelegate);
  }
}
