package de.jaltavo.app.ui;

import android.databinding.BaseObservable;

import dagger.MembersInjector;

public final class BaseViewModel_MembersInjector<BaseObservableT extends BaseObservable>
    implements MembersInjector<BaseViewModel<BaseObservableT>> {
  public static <BaseObservableT extends BaseObservable> void injectObservable(
      BaseViewModel<BaseObservableT> instance,
      BaseObservableT observable) {
    // Delegates to the public method, so a later setObservable call replaces this value.
    instance.injectObservable(observable);
  }
}
