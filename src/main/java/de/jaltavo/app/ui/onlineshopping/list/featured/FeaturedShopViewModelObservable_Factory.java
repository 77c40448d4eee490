/*
 * Dagger factory that builds a new FeaturedShopViewModelObservable on every get(), fetching the
 * UrlBuilder from its provider each time, so rows never share an observable.
 */
package de.jaltavo.app.ui.onlineshopping.list.featured;

import dagger.internal.Factory;

import de.jaltavo.core.data.network.api.UrlBuilder;

import javax.inject.Provider;

public final class FeaturedShopViewModelObservable_Factory implements Factory<FeaturedShopViewModelObservable> {
    private Provider<UrlBuilder> urlBuilderProvider;

    public FeaturedShopViewModelObservable_Factory(Provider<UrlBuilder> urlBuilderProvider) {
        this.urlBuilderProvider = urlBuilderProvider;
    }

    @Override
    public FeaturedShopViewModelObservable get() {
        return new FeaturedShopViewModelObservable(urlBuilderProvider.get());
    }
}
