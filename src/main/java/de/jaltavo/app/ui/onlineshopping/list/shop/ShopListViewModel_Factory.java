/*
 * Dagger factory that builds a ShopListViewModel and injects a fresh observable from the provider
 * on every get(), so rows do not share item lists.
 */
package de.jaltavo.app.ui.onlineshopping.list.shop;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;

import javax.inject.Provider;

public final class ShopListViewModel_Factory implements Factory<ShopListViewModel> {
    private Provider<ShopListViewModelObservable> observableProvider;

    public ShopListViewModel_Factory(Provider<ShopListViewModelObservable> observableProvider) {
        this.observableProvider = observableProvider;
    }

    @Override
    public ShopListViewModel get() {
        ShopListViewModel instance = new ShopListViewModel();
        BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
        return instance;
    }

    /** Proxies {@link ShopListViewModel#ShopListViewModel()}. */
    public static ShopListViewModel newShopListViewModel() {
        // Returns a view model without the observable injection that get() performs.
        return new ShopListViewModel();
    }
}
