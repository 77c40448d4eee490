/*
 * Dagger factory that builds a ShopGridHeaderViewModel and gives it a fresh observable from the
 * provider on every get(), so headers never share a title holder.
 */
package de.jaltavo.app.ui.onlineshopping.list.shop;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;

import javax.inject.Provider;

public final class ShopGridHeaderViewModel_Factory implements Factory<ShopGridHeaderViewModel> {
    private Provider<ShopGridHeaderViewModelObservable> observableProvider;

    public ShopGridHeaderViewModel_Factory(Provider<ShopGridHeaderViewModelObservable> observableProvider) {
        this.observableProvider = observableProvider;
    }

    @Override
    public ShopGridHeaderViewModel get() {
        ShopGridHeaderViewModel instance = new ShopGridHeaderViewModel();
        BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
        return instance;
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static ShopGridHeaderViewModel_Factory create(Provider<ShopGridHeaderViewModelObservable> observableProvider) {
        return new ShopGridHeaderViewModel_Factory(observableProvider);
    }

    /** Proxies {@link ShopGridHeaderViewModel#ShopGridHeaderViewModel()}. */
    public static ShopGridHeaderViewModel newShopGridHeaderViewModel() {
        // Unlike get(), returns a view model with no observable injected.
        return new ShopGridHeaderViewModel();
    }
}
