/*
 * Dagger factory that hands out a new, dependency-free StoreLocatorDetailViewModelObservable on
 * every get() call.
 */
package de.jaltavo.app.ui.storelocator;

import dagger.internal.Factory;

public final class StoreLocatorDetailViewModelObservable_Factory
    implements Factory<StoreLocatorDetailViewModelObservable> {
  private static final StoreLocatorDetailViewModelObservable_Factory INSTANCE =
      new StoreLocatorDetailViewModelObservable_Factory();

  @Override
  public StoreLocatorDetailViewModelObservable get() {
    return newInstance();
  }

  /**
   * Nothing is cached: each call builds a separate instance.
   */
  public StoreLocatorDetailViewModelObservable newInstance() {
    return new StoreLocatorDetailViewModelObservable();
  }
}
