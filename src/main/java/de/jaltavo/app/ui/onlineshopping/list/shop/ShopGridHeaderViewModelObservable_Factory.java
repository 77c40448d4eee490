/*
 * Dagger factory for the header observable. Both get() and the static proxy build a new instance
 * through the no-argument package-private constructor, since the observable needs no dependencies.
 */
package de.jaltavo.app.ui.onlineshopping.list.shop;

import dagger.internal.Factory;

public final class ShopGridHeaderViewModelObservable_Factory implements Factory<ShopGridHeaderViewModelObservable> {
    private static final ShopGridHeaderViewModelObservable_Factory INSTANCE = new ShopGridHeaderViewModelObservable_Factory();

    @Override
    public ShopGridHeaderViewModelObservable get() {
        return new ShopGridHeaderViewModelObservable();
    }

    /** Proxies {@link ShopGridHeaderViewModelObservable#ShopGridHeaderViewModelObservable()}. */
    public static ShopGridHeaderViewModelObservable newShopGridHeaderViewModelObservable() {
        return new ShopGridHeaderViewModelObservable();
    }
}
