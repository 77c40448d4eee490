/*
 * Dagger factory that builds a TransactionOverviewManager on demand. Each get() pulls a
 * RestApiCore, DatabasePersister, PaybackConfig and Context from the four stored providers and
 * passes them to the module's provideTransactionOverviewManager method. The module and providers
 * are fixed in the constructor, so every get() repeats that call with freshly requested
 * dependencies. create() is a static shortcut returning a new instance typed as Factory.
 */
package de.jaltavo.core.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.db.DatabasePersister;

import javax.inject.Provider;

public final class UtilsModule_ProviderTransactionOverviewManagerFactory implements Factory<TransactionOverviewManager> {
  private final UtilsModule module;

  private final Provider<RestApiCore> restApiCoreProvider;

  private final Provider<DatabasePersister> databasePersisterProvider;

  private final Provider<PaybackConfig> paybackConfigProvider;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProviderTransactionOverviewManagerFactory(
      UtilsModule module,
      Provider<RestApiCore> restApiCoreProvider,
      Provider<DatabasePersister> databasePersisterProvider,
      Provider<PaybackConfig> paybackConfigProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.restApiCoreProvider = restApiCoreProvider;
    this.databasePersisterProvider = databasePersisterProvider;
    this.paybackConfigProvider = paybackConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransactionOverviewManager get() {
    // The providers are asked in argument order on every call. A null from the module throws a
    // NullPointerException carrying the message below instead of being returned.
    return Preconditions.checkNotNull(
        module.provideTransactionOverviewManager(restApiCoreProvider.get(), databasePersisterProvider.get(), paybackConfigProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TransactionOverviewManager> create(
      UtilsModule module,
      Provider<RestApiCore> restApiCoreProvider,
      Provider<DatabasePersister> databasePersisterProvider,
      Provider<PaybackConfig> paybackConfigProvider,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProviderTransactionOverviewManagerFactory(module, restApiCoreProvider, databasePersisterProvider, paybackConfigProvider, contextProvider);
  }
}
