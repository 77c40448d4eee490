/*
 * Builds OnlineShoppingListViewModel through the Factory interface from four providers.
 * createViewModel calls the constructor with the two repositories and the tracker delegate, then
 * sets the observable. newInstance calls the constructor alone.
 */
package de.jaltavo.app.ui.onlineshopping.list;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import de.jaltavo.core.data.partner.FeaturedShopRepository;
import de.jaltavo.core.data.partner.PartnerRepository;
import de.jaltavo.core.tracking.TrackerDelegate;

import javax.inject.Provider;

@SuppressWarnings({"unsafe"})
public final class OnlineShoppingListViewModel_Factory implements Factory<OnlineShoppingListViewModel> {
  private Provider<PartnerRepository> partnerRepositoryProvider;

  private Provider<FeaturedShopRepository> featuredShopRepositoryProvider;

  private Provider<TrackerDelegate> trackerDelegateProvider;

  private Provider<OnlineShoppingListViewModelObservable> observableProvider;

  public OnlineShoppingListViewModel_Factory(
      Provider<PartnerRepository> partnerRepositoryProvider,
      Provider<FeaturedShopRepository> featuredShopRepositoryProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<OnlineShoppingListViewModelObservable> observableProvider) {
    this.partnerRepositoryProvider = partnerRepositoryProvider;
    this.featuredShopRepositoryProvider = featuredShopRepositoryProvider;
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.observableProvider = observableProvider;
  }

  @Override
  public OnlineShoppingListViewModel get() {
    return createViewModel();
  }

  public OnlineShoppingListViewModel createViewModel() {

    // Each get reads every provider again, so one factory can build several view models.
    OnlineShoppingListViewModel instance = new OnlineShoppingListViewModel(
        partnerRepositoryProvider.get(),
        featuredShopRepositoryProvider.get(),
        trackerDelegateProvider.get());
    // The observable is set only after construction, so the view model's constructor cannot use
    // getObservable.
    BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
    return instance;
  }

  public static OnlineShoppingListViewModel newInstance(
      PartnerRepository partnerRepository,
      FeaturedShopRepository featuredShopRepository,
      TrackerDelegate trackerDelegate) {
    return new OnlineShoppingListViewModel(
        partnerRepository,
        featuredShopRepository,
        trackerDelegate);
  }
}
