/*
 * Dagger factory that builds a new OfferDetailViewModelObservable on each get(). It resolves the
 * application context and UrlBuilder providers at that moment, so instances are never shared by
 * this factory.
 */
package de.jaltavo.app.ui.coupons.detail;

import android.content.Context;

import dagger.internal.Factory;

import de.jaltavo.core.data.network.api.UrlBuilder;

import javax.inject.Provider;

public final class OfferDetailViewModelObservable_Factory implements Factory<OfferDetailViewModelObservable> {
  private Provider<Context> contextProvider;

  private Provider<UrlBuilder> urlBuilderProvider;

  public OfferDetailViewModelObservable_Factory(
      Provider<Context> contextProvider,
      Provider<UrlBuilder> urlBuilderProvider) {
    this.contextProvider = contextProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public OfferDetailViewModelObservable get() {
    return create();
  }

  public OfferDetailViewModelObservable create() {
    return new OfferDetailViewModelObservable(contextProvider.get(), urlBuilderProvider.get());
  }
}
