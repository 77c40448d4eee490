/*
 * Dagger factory for FeaturedShopViewModel. get() constructs the view model and then injects a
 * fresh observable from the provider, so each view model gets its own observable.
 */
package de.jaltavo.app.ui.onlineshopping.list.featured;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;

import javax.inject.Provider;

public final class FeaturedShopViewModel_Factory implements Factory<FeaturedShopViewModel> {
    private Provider<FeaturedShopViewModelObservable> observableProvider;

    public FeaturedShopViewModel_Factory(
            Provider<FeaturedShopViewModelObservable> observableProvider) {
        this.observableProvider = observableProvider;
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static FeaturedShopViewModel_Factory create(
            Provider<FeaturedShopViewModelObservable> observableProvider) {
        return new FeaturedShopViewModel_Factory(observableProvider);
    }

    @Override
    public FeaturedShopViewModel get() {
        FeaturedShopViewModel instance = new FeaturedShopViewModel();
        BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
        return instance;
    }

    /** Proxies {@link FeaturedShopViewModel#FeaturedShopViewModel()}. */
    public static FeaturedShopViewModel newFeaturedShopViewModel() {
        // Builds the view model without the observable injection that get() performs.
        return new FeaturedShopViewModel();
    }
}
