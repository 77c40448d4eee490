/*
 * Dagger Factory that creates a FeedManager. It reads the FeedLoader, DatabasePersister,
 * PaybackConfig, UserContextManager and Context providers and passes their values, in that order,
 * to FeedModule.provideFeedManager.
 */
package de.jaltavo.core.data.feed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.usercontext.UserContextManager;

import javax.inject.Provider;

public final class FeedModule_ProvideFeedManagerFactory implements Factory<FeedManager> {
  private final FeedModule module;

  private final Provider<FeedLoader> feedLoaderProvider;

  private final Provider<DatabasePersister> persisterProvider;

  private final Provider<PaybackConfig> configProvider;

  private final Provider<UserContextManager> userContextManagerProvider;

  /**
   * Supplies the application Context, which FeedManager hands to the error-handling transformer in
   * fetchFeed.
   */
  private final Provider<Context> contextProvider;

  public FeedModule_ProvideFeedManagerFactory(
      FeedModule module,
      Provider<FeedLoader> feedLoaderProvider,
      Provider<DatabasePersister> persisterProvider,
      Provider<PaybackConfig> configProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.feedLoaderProvider = feedLoaderProvider;
    this.persisterProvider = persisterProvider;
    this.configProvider = configProvider;
    this.userContextManagerProvider = userContextManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedManager get() {
    // Each get() builds through the module again, and this class does not keep the instance it
    // returns. A null from the module throws with the message.
    return Preconditions.checkNotNull(
        module.provideFeedManager(feedLoaderProvider.get(), persisterProvider.get(), configProvider.get(), userContextManagerProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same six arguments.
   */
  public static Factory<FeedManager> create(
      FeedModule module,
      Provider<FeedLoader> feedLoaderProvider,
      Provider<DatabasePersister> persisterProvider,
      Provider<PaybackConfig> configProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<Context> contextProvider) {
    return new FeedModule_ProvideFeedManagerFactory(module, feedLoaderProvider, persisterProvider, configProvider, userContextManagerProvider, contextProvider);
  }
}
