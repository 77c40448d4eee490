/*
 * Dagger factory that creates a new StoreLocatorViewModelObservable on each get() call, with no
 * dependencies to supply.
 */
package de.jaltavo.app.ui.storelocator;

import dagger.internal.Factory;

public final class StoreLocatorViewModelObservable_Factory
    implements Factory<StoreLocatorViewModelObservable> {
  private static final StoreLocatorViewModelObservable_Factory INSTANCE =
      new StoreLocatorViewModelObservable_Factory();

  @Override
  public StoreLocatorViewModelObservable get() {
    return newInstance();
  }

  /**
   * Every call returns a fresh instance; nothing is cached.
   */
  public StoreLocatorViewModelObservable newInstance() {
    return new StoreLocatorViewModelObservable();
  }
}
