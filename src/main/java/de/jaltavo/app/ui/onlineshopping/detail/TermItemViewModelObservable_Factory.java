/*
 * Dagger factory that creates a new TermItemViewModelObservable on each get call, using a
 * ResourceHelper from its provider. It sits in the same package because the observable's
 * constructor is package-private.
 */
package de.jaltavo.app.ui.onlineshopping.detail;

import dagger.internal.Factory;

import de.jaltavo.core.common.internal.util.ResourceHelper;

import javax.inject.Provider;

public final class TermItemViewModelObservable_Factory implements Factory<TermItemViewModelObservable> {
  private Provider<ResourceHelper> resourceHelperProvider;

  public TermItemViewModelObservable_Factory(Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public TermItemViewModelObservable get() {  
    return createObservable();
  }
  
  public TermItemViewModelObservable createObservable() {  
    return newInstance(resourceHelperProvider.get());
  }

  public static TermItemViewModelObservable newInstance(ResourceHelper resourceHelper) {
    return new TermItemViewModelObservable(resourceHelper);
  }
}
