/*
 * Dagger factory for TermItemViewModel. get constructs the view model with one observable, then
 * injects the base class observable through BaseViewModel_MembersInjector. setTerm depends on that
 * base observable.
 */
package de.jaltavo.app.ui.onlineshopping.detail;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;

import javax.inject.Provider;

public final class TermItemViewModel_Factory implements Factory<TermItemViewModel> {
  private Provider<TermItemViewModelObservable> observableProvider;

  public TermItemViewModel_Factory(Provider<TermItemViewModelObservable> observableProvider) {
    this.observableProvider = observableProvider;
  }

  @Override
  public TermItemViewModel get() {  
    return createViewModel();
  }
  
  public TermItemViewModel createViewModel() {  
    TermItemViewModel instance = newInstance(observableProvider.get());
    // The provider is asked a second time here, and setTerm writes to whichever instance this call
    // injects.
    BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
    return instance;
  }

  public static TermItemViewModel newInstance(TermItemViewModelObservable observable) {
    return new TermItemViewModel(observable);
  }
}
