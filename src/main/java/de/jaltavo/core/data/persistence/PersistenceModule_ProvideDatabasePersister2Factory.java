/*
 * Builds the DatabasePersister by resolving the application and config providers and passing both
 * to the module, which returns a CupboardPersister. Nothing is resolved at construction; both
 * providers are read only when get() runs.
 */
package de.jaltavo.core.data.persistence;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.persistence.db.DatabasePersister;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDatabasePersister2Factory implements Factory<DatabasePersister> {
  private final PersistenceModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PaybackConfig> configProvider;

  public PersistenceModule_ProvideDatabasePersister2Factory(
      PersistenceModule module,
      Provider<Application> applicationProvider,
      Provider<PaybackConfig> configProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DatabasePersister get() {
    // Providers are read in argument order, application first, on every call. Reuse across calls
    // therefore comes only from scoping around this factory. A null from the module becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDatabasePersister(applicationProvider.get(), configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabasePersister> create(
      PersistenceModule module,
      Provider<Application> applicationProvider,
      Provider<PaybackConfig> configProvider) {
    // Equivalent to calling the constructor; no provider is touched until get().
    return new PersistenceModule_ProvideDatabasePersister2Factory(module, applicationProvider, configProvider);
  }
}
