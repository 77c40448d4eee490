/*
 * Injects the inherited observable into an already constructed DealItemViewModel, pulling a value
 * from the provider on every injectMembers call. create is a static shortcut for the constructor.
 */
package de.jaltavo.app.ui.onlineshopping.detail;

import dagger.MembersInjector;
import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import javax.inject.Provider;

public final class DealItemViewModel_MembersInjector implements MembersInjector<DealItemViewModel> {
  private final Provider<DealItemViewModelObservable> observableProvider;

  public DealItemViewModel_MembersInjector(Provider<DealItemViewModelObservable> observableProvider) {
    this.observableProvider = observableProvider;
  }

  public static MembersInjector<DealItemViewModel> create(Provider<DealItemViewModelObservable> observableProvider) {
    return new DealItemViewModel_MembersInjector(observableProvider);
  }

  @Override
  public void injectMembers(DealItemViewModel instance) {
    // This is the same setter that DealItemViewModel_Factory calls after construction.
    BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
  }
}
