/*
 * Builds DealItemViewModelObservable instances. get() and createInstance() take a ResourceHelper
 * from the provider on each call, while the static create uses the helper it is given.
 */
package de.jaltavo.app.ui.onlineshopping.detail;

import dagger.internal.Factory;

import de.jaltavo.core.common.internal.util.ResourceHelper;

import javax.inject.Provider;

public final class DealItemViewModelObservable_Factory implements Factory<DealItemViewModelObservable> {

  private Provider<ResourceHelper> resourceHelperProvider;

  public DealItemViewModelObservable_Factory(Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public DealItemViewModelObservable get() {
    return createInstance();
  }

  public DealItemViewModelObservable createInstance() {
    // Each call returns a new observable, so instances share nothing through this factory.
    return new DealItemViewModelObservable(resourceHelperProvider.get());
  }

  public static DealItemViewModelObservable create(ResourceHelper resourceHelper) {
    return new DealItemViewModelObservable(resourceHelper);
  }
}
