/*
 * Sets the observable on an existing OnlineShoppingListViewModel through
 * BaseViewModel_MembersInjector, using the provider given to create or to the constructor.
 */
package de.jaltavo.app.ui.onlineshopping.list;

import dagger.MembersInjector;
import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import javax.inject.Provider;

public final class OnlineShoppingListViewModel_MembersInjector implements MembersInjector<OnlineShoppingListViewModel> {
  private final Provider<OnlineShoppingListViewModelObservable> observableProvider;

  public OnlineShoppingListViewModel_MembersInjector(Provider<OnlineShoppingListViewModelObservable> observableProvider) {
    this.observableProvider = observableProvider;
  }

  public static MembersInjector<OnlineShoppingListViewModel> create(Provider<OnlineShoppingListViewModelObservable> observableProvider) {
    return new OnlineShoppingListViewModel_MembersInjector(observableProvider);
  }

  @Override
  public void injectMembers(OnlineShoppingListViewModel instance) {
    // Takes one value from the provider for each injected instance.
    BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
  }
}
