/*
 * Injects a BaseViewModel's observable, fetching it once from its provider per injectMembers call
 * and handing it to the public injectObservable method. It is generic in the observable type, so
 * each view model's observable gets its own provider.
 */
package de.jaltavo.app.ui;

import android.databinding.BaseObservable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector<BaseObservableT extends BaseObservable>
    implements MembersInjector<BaseViewModel<BaseObservableT>> {
  private final Provider<BaseObservableT> observableProvider;

  public BaseViewModel_MembersInjector(
      Provider<BaseObservableT> observableProvider) {
    this.observableProvider = observableProvider;
  }

  public static <BaseObservableT extends BaseObservable> MembersInjector<BaseViewModel<BaseObservableT>> create(
      Provider<BaseObservableT> observableProvider) {
    return new BaseViewModel_MembersInjector<>(observableProvider);
  }

  @Override
  public void injectMembers(BaseViewModel<BaseObservableT> instance) {
    injectObservable(instance, observableProvider.get());
  }

  public static <BaseObservableT extends BaseObservable> void injectObservable(
      BaseViewModel<BaseObservableT> instance,
      BaseObservableT observable) {
    // Uses the @Inject method rather than the private field, which the injector cannot reach.
    instance.injectObservable(observable);
  }
}
