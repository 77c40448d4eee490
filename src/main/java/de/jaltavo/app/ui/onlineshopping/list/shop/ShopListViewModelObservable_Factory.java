/*
 * Dagger factory that returns a new ShopListViewModelObservable on each get(), since the
 * observable takes no dependencies.
 */
package de.jaltavo.app.ui.onlineshopping.list.shop;

import dagger.internal.Factory;

public final class ShopListViewModelObservable_Factory implements Factory<ShopListViewModelObservable> {
    private static final ShopListViewModelObservable_Factory INSTANCE = new ShopListViewModelObservable_Factory();

    @Override
    public ShopListViewModelObservable get() {
        return new ShopListViewModelObservable();
    }
}
