/*
 * Supplies CouponManager to Dagger by forwarding to UtilsModule.provideCouponManager. It holds
 * seven providers, one per module parameter, and resolves all of them on each get() before the
 * module builds the manager. Which instances come back depends on those providers, because the
 * factory stores none itself. The module, not this factory, turns the Application into its
 * application context.
 */
package de.jaltavo.core.util;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.coupon.CouponConverter;
import de.jaltavo.core.data.coupon.CouponManager;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;
import de.jaltavo.core.data.user.UserManager;

import javax.inject.Provider;

public final class UtilsModule_ProvideCouponManagerFactory implements Factory {
  private final UtilsModule module;

  private final Provider<RestApiCore> restApiCoreProvider;

  private final Provider<DatabasePersister> databasePersisterProvider;

  private final Provider<PaybackConfig> paybackConfigProvider;

  private final Provider<CouponConverter> couponConverterProvider;

  private final Provider<GsonParser> gsonParserProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Providers are positional: provider through provider7 map in order to RestApiCore,
   * DatabasePersister, PaybackConfig, CouponConverter, GsonParser, Application and UserManager.
   * This is the same order the module method and create use, so swapping two arguments of the same
   * type would go unnoticed.
   */
  public UtilsModule_ProvideCouponManagerFactory(UtilsModule module,
      Provider<RestApiCore> provider, Provider<DatabasePersister> provider2,
      Provider<PaybackConfig> provider3, Provider<CouponConverter> provider4,
      Provider<GsonParser> provider5, Provider<Application> provider6,
      Provider<UserManager> provider7) {
    this.module = module;
    this.restApiCoreProvider = provider;
    this.databasePersisterProvider = provider2;
    this.paybackConfigProvider = provider3;
    this.couponConverterProvider = provider4;
    this.gsonParserProvider = provider5;
    this.applicationProvider = provider6;
    this.userManagerProvider = provider7;
  }

  public CouponManager provideCouponManager() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order.
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCouponManager(restApiCoreProvider.get(), databasePersisterProvider.get(), paybackConfigProvider.get(), couponConverterProvider.get(), gsonParserProvider.get(), applicationProvider.get(), userManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator taking the same seven providers in the same order as the constructor.
   */
  public static Factory<CouponManager> create(UtilsModule module,
      Provider<RestApiCore> provider, Provider<DatabasePersister> provider2,
      Provider<PaybackConfig> provider3, Provider<CouponConverter> provider4,
      Provider<GsonParser> provider5, Provider<Application> provider6,
      Provider<UserManager> provider7) {
    return new UtilsModule_ProvideCouponManagerFactory(module, provider, provider2, provider3, provider4, provider5, provider6, provider7);
  }

  @Override
  public CouponManager get() {
    return provideCouponManager();
  }
}
