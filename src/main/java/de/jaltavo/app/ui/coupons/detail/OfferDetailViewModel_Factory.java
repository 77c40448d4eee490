/*
 * Dagger factory for OfferDetailViewModel. create() builds the view model from the manager and
 * tracker providers, then injects a fresh observable through BaseViewModel's members injector.
 */
package de.jaltavo.app.ui.coupons.detail;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import de.jaltavo.core.tracking.TrackerDelegate;

import javax.inject.Provider;

public final class OfferDetailViewModel_Factory implements Factory<OfferDetailViewModel> {
  private Provider<OfferDetailManager> offerDetailManagerProvider;

  private Provider<TrackerDelegate> trackerDelegateProvider;

  private Provider<OfferDetailViewModelObservable> observableProvider;

  public OfferDetailViewModel_Factory(Provider<OfferDetailManager> offerDetailManagerProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<OfferDetailViewModelObservable> observableProvider) {
    this.offerDetailManagerProvider = offerDetailManagerProvider;
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.observableProvider = observableProvider;
  }

  @Override
  public OfferDetailViewModel get() {
    return create();
  }

  public OfferDetailViewModel create() {
    OfferDetailViewModel instance = new OfferDetailViewModel(offerDetailManagerProvider.get(), trackerDelegateProvider.get());
    // The observable arrives after construction, so the constructor cannot use getObservable.
    BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
    return instance;
  }

  /**
   * Builds the view model without injecting an observable.
   */
  public static OfferDetailViewModel newInstance(OfferDetailManager offerDetailManager, TrackerDelegate trackerDelegate) {
    return new OfferDetailViewModel(offerDetailManager, trackerDelegate);
  }
}
