/*
 * Dagger factory for OnlineShoppingDetailViewModel. Each get builds the view model through its
 * constructor, then sets the base class observable through BaseViewModel_MembersInjector. The
 * static newInstance only runs the constructor, without that second step.
 */
package de.jaltavo.app.ui.onlineshopping.detail;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import de.jaltavo.core.data.partner.PartnerDetailRepository;
import de.jaltavo.core.tracking.TrackerDelegate;

import javax.inject.Provider;

public final class OnlineShoppingDetailViewModel_Factory implements Factory<OnlineShoppingDetailViewModel> {
  private Provider<OnlineShoppingDetailViewModelObservable> observableProvider;

  private Provider<PartnerDetailRepository> repositoryProvider;

  private Provider<TrackerDelegate> trackerProvider;

  public OnlineShoppingDetailViewModel_Factory(Provider<OnlineShoppingDetailViewModelObservable> observableProvider, Provider<PartnerDetailRepository> repositoryProvider, Provider<TrackerDelegate> trackerProvider) {
    this.observableProvider = observableProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OnlineShoppingDetailViewModel get() {  
    return createViewModel();
  }
  
  public OnlineShoppingDetailViewModel createViewModel() {  
    // The observable provider is asked here for the constructor argument and asked again on the
    // next line for the base class injection.
    OnlineShoppingDetailViewModel instance = newInstance(observableProvider.get(), repositoryProvider.get(), trackerProvider.get());
    // The constructor keeps the observable only in the subclass field. This call is the step that
    // hands an observable to the base class.
    BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
    return instance;
  }

  public static OnlineShoppingDetailViewModel newInstance(OnlineShoppingDetailViewModelObservable observable, PartnerDetailRepository repository, TrackerDelegate tracker) {
    return new OnlineShoppingDetailViewModel(observable, repository, tracker);
  }
}
