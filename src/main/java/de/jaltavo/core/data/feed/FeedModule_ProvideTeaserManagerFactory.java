/*
 * Builds a TeaserManager on request by pulling a feed loader, database persister, config, user
 * context manager and Android context from their providers and handing them to
 * FeedModule.provideTeaserManager. The providers are only stored at construction and not read
 * until get() is called. A null result from the module is turned into an error here rather than
 * passed on.
 */
package de.jaltavo.core.data.feed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.teaser.TeaserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;

import javax.inject.Provider;

public final class FeedModule_ProvideTeaserManagerFactory implements Factory<TeaserManager> {
  private final FeedModule module;

  private final Provider<FeedLoader> feedLoaderProvider;

  private final Provider<DatabasePersister> databasePersisterProvider;

  private final Provider<PaybackConfig> paybackConfigProvider;

  private final Provider<UserContextManager> userContextManagerProvider;

  private final Provider<Context> contextProvider;

  public FeedModule_ProvideTeaserManagerFactory(FeedModule module,
      Provider<FeedLoader> feedLoaderProvider,
      Provider<DatabasePersister> databasePersisterProvider,
      Provider<PaybackConfig> paybackConfigProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.feedLoaderProvider = feedLoaderProvider;
    this.databasePersisterProvider = databasePersisterProvider;
    this.paybackConfigProvider = paybackConfigProvider;
    this.userContextManagerProvider = userContextManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TeaserManager get() {
    return Preconditions.checkNotNull(
        module.provideTeaserManager(feedLoaderProvider.get(), databasePersisterProvider.get(), paybackConfigProvider.get(), userContextManagerProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory with the same arguments as the constructor, returned as the Factory interface.
   */
  public static Factory<TeaserManager> create(FeedModule module,
      Provider<FeedLoader> feedLoaderProvider,
      Provider<DatabasePersister> databasePersisterProvider,
      Provider<PaybackConfig> paybackConfigProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<Context> contextProvider) {
    return new FeedModule_ProvideTeaserManagerFactory(module, feedLoaderProvider, databasePersisterProvider, paybackConfigProvider, userContextManagerProvider, contextProvider);
  }
}
