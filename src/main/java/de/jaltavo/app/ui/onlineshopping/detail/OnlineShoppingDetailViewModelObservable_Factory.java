/*
 * Dagger factory that builds a new OnlineShoppingDetailViewModelObservable on each get call. The
 * application context, ResourceHelper and UrlBuilder are drawn from their providers at that
 * moment.
 */
package de.jaltavo.app.ui.onlineshopping.detail;

import android.content.Context;

import dagger.internal.Factory;

import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.data.network.api.UrlBuilder;

import javax.inject.Provider;

public final class OnlineShoppingDetailViewModelObservable_Factory implements Factory<OnlineShoppingDetailViewModelObservable> {
  private Provider<Context> contextProvider;

  private Provider<ResourceHelper> resourceHelperProvider;

  private Provider<UrlBuilder> urlBuilderProvider;

  public OnlineShoppingDetailViewModelObservable_Factory(
      Provider<Context> contextProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<UrlBuilder> urlBuilderProvider) {
    this.contextProvider = contextProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public OnlineShoppingDetailViewModelObservable get() {  
    return createObservable();
  }
  
  public OnlineShoppingDetailViewModelObservable createObservable() {  
    // The providers are queried on every call and nothing is kept in the factory. Each observable
    // receives whatever instances the providers hand out at that time.
    OnlineShoppingDetailViewModelObservable instance = new OnlineShoppingDetailViewModelObservable(contextProvider.get(), resourceHelperProvider.get(), urlBuilderProvider.get()); 
    return instance;
  }
}
