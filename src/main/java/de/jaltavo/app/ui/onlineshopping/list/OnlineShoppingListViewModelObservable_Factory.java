/*
 * Supplies OnlineShoppingListViewModelObservable through the Factory interface; get builds a new
 * observable on each call, so each view model it serves gets its own state.
 */
package de.jaltavo.app.ui.onlineshopping.list;

import dagger.internal.Factory;

@SuppressWarnings({"unsafe"})
public final class OnlineShoppingListViewModelObservable_Factory implements Factory<OnlineShoppingListViewModelObservable> {
  private static final OnlineShoppingListViewModelObservable_Factory INSTANCE = new OnlineShoppingListViewModelObservable_Factory();

  @Override
  public OnlineShoppingListViewModelObservable get() {
    return createObservable();
  }

  public OnlineShoppingListViewModelObservable createObservable() {

    return new OnlineShoppingListViewModelObservable();
  }
}
