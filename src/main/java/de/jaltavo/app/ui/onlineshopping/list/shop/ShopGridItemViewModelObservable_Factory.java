/*
 * Dagger factory that constructs a new ShopGridItemViewModelObservable on each get(), pulling the
 * context and UrlBuilder from their providers every time. The static proxy builds one from values
 * the caller passes directly.
 */
package de.jaltavo.app.ui.onlineshopping.list.shop;

import android.content.Context;

import dagger.internal.Factory;

import de.jaltavo.core.data.network.api.UrlBuilder;

import javax.inject.Provider;

public final class ShopGridItemViewModelObservable_Factory implements Factory<ShopGridItemViewModelObservable> {
    /**
     * Supplies the Context argument that the observable's constructor marks with ForApplication.
     */
    private Provider<Context> contextProvider;
    private Provider<UrlBuilder> urlBuilderProvider;

    public ShopGridItemViewModelObservable_Factory(Provider<Context> contextProvider, Provider<UrlBuilder> urlBuilderProvider) {
        this.contextProvider = contextProvider;
        this.urlBuilderProvider = urlBuilderProvider;
    }

    @Override
    public ShopGridItemViewModelObservable get() {
        return new ShopGridItemViewModelObservable(contextProvider.get(), urlBuilderProvider.get());
    }

    /** Proxies {@link ShopGridItemViewModelObservable#ShopGridItemViewModelObservable(Context, UrlBuilder)}. */
    public static ShopGridItemViewModelObservable newShopGridItemViewModelObservable(Context context, UrlBuilder urlBuilder) {
        return new ShopGridItemViewModelObservable(context, urlBuilder);
    }
}
