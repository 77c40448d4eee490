package de.jaltavo.app.ui.onlineshopping.list.shop;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;

import javax.inject.Provider;

public final class ShopGridHeaderViewModel_Factory implements Factory<ShopGridHeaderViewModel> {
    private Provider<ShopGridHeaderViewModelObservable> observableProvider;

    @Override
    public ShopGridHeaderViewModel get() {
        // Each call pairs a new header view model with a fresh observable from the provider.
        ShopGridHeaderViewModel instance = new ShopGridHeaderViewModel();
        BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
        return instance;
    }

    /** Proxies {@link ShopGridHeaderViewModel#ShopGridHeaderViewModel()}. */
    public static ShopGridHeaderViewModel newShopGridHeaderViewModel() {
        return new ShopGridHeaderViewModel();
    }
}
