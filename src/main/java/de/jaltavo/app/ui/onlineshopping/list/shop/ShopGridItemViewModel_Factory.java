/*
 * Dagger factory that creates a ShopGridItemViewModel and injects a newly provided observable on
 * each get(), so every grid cell gets its own observable.
 */
package de.jaltavo.app.ui.onlineshopping.list.shop;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;

import javax.inject.Provider;

public final class ShopGridItemViewModel_Factory implements Factory<ShopGridItemViewModel> {
    private Provider<ShopGridItemViewModelObservable> observableProvider;

    public ShopGridItemViewModel_Factory(
            Provider<ShopGridItemViewModelObservable> observableProvider) {
        this.observableProvider = observableProvider;
    }

    @Override
    public ShopGridItemViewModel get() {
        ShopGridItemViewModel instance = new ShopGridItemViewModel();
        // Injection happens after construction because the view model's constructor takes no
        // arguments.
        BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
        return instance;
    }

    /** Proxies {@link ShopGridItemViewModel#ShopGridItemViewModel()}. */
    public static ShopGridItemViewModel newShopGridItemViewModel() {
        // Skips the observable injection that get() performs.
        return new ShopGridItemViewModel();
    }
}
