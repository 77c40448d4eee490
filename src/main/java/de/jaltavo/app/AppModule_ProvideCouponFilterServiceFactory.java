/*
 * Dagger factory for CouponFilterService: each get asks the DatabasePersister provider for an
 * instance and passes it to AppModule.provideCouponFilterService. It keeps no instance itself, so
 * the single instance that @SingletonScope promises relies on the component that wraps it.
 */
package de.jaltavo.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.app.ui.couponfilter.service.CouponFilterService;
import de.jaltavo.core.data.persistence.db.DatabasePersister;

import javax.inject.Provider;

public final class AppModule_ProvideCouponFilterServiceFactory implements Factory<CouponFilterService> {
  private final AppModule module;

  private final Provider<DatabasePersister> databasePersisterProvider;

  public AppModule_ProvideCouponFilterServiceFactory(AppModule module, Provider<DatabasePersister> databasePersisterProvider) {
    this.module = module;
    this.databasePersisterProvider = databasePersisterProvider;
  }

  @Override
  public CouponFilterService get() {
    // A null from the module fails here with a NullPointerException instead of reaching an
    // injection site.
    return Preconditions.checkNotNull(module.provideCouponFilterService(databasePersisterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponFilterService> create(AppModule module, Provider<DatabasePersister> databasePersisterProvider) {
    return new AppModule_ProvideCouponFilterServiceFactory(module, databasePersisterProvider);
  }
}
