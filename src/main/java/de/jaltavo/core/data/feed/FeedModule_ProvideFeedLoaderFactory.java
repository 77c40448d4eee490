/*
 * Dagger Factory that obtains a GeneralRestApiCore from its provider and builds a FeedLoader
 * through FeedModule.provideFeedLoader.
 */
package de.jaltavo.core.data.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.network.api.GeneralRestApiCore;

import javax.inject.Provider;

public final class FeedModule_ProvideFeedLoaderFactory implements Factory<FeedLoader> {
  private final FeedModule module;

  private final Provider<GeneralRestApiCore> apiProvider;

  public FeedModule_ProvideFeedLoaderFactory(FeedModule module, Provider<GeneralRestApiCore> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public FeedLoader get() {
    // Calls the module on every get(), and a null result throws.
    return Preconditions.checkNotNull(
        module.provideFeedLoader(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedLoader> create(FeedModule module, Provider<GeneralRestApiCore> apiProvider) {
    return new FeedModule_ProvideFeedLoaderFactory(module, apiProvider);
  }
}
