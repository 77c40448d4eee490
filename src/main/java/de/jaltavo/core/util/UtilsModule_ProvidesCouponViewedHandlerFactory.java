/*
 * Dagger factory for SetCouponViewedManager. Each get() obtains a RestApiCore and a CouponManager
 * from its providers and passes them to the module's provideSetCouponViewedManager method.
 * create() returns the concrete factory type rather than Factory.
 */
package de.jaltavo.core.util;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.coupon.CouponManager;
import de.jaltavo.core.data.coupon.SetCouponViewedManager;
import de.jaltavo.core.data.network.api.RestApiCore;

import javax.inject.Provider;

public final class UtilsModule_ProvidesCouponViewedHandlerFactory implements Factory<SetCouponViewedManager> {
  /**
   * The module and providers are set only in the constructor and read in get().
   */
  private UtilsModule module;

  private Provider<RestApiCore> restApiCoreProvider;

  private Provider<CouponManager> couponManagerProvider;

  public UtilsModule_ProvidesCouponViewedHandlerFactory(UtilsModule module,
      Provider<RestApiCore> restApiCoreProvider, Provider<CouponManager> couponManagerProvider) {
    this.module = module;
    this.restApiCoreProvider = restApiCoreProvider;
    this.couponManagerProvider = couponManagerProvider;
  }

  public static UtilsModule_ProvidesCouponViewedHandlerFactory create(UtilsModule module,
      Provider<RestApiCore> restApiCoreProvider, Provider<CouponManager> couponManagerProvider) {
    return new UtilsModule_ProvidesCouponViewedHandlerFactory(module, restApiCoreProvider, couponManagerProvider);
  }

  @Override
  public SetCouponViewedManager get() {
    // A null from the module becomes a NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(
        module.provideSetCouponViewedManager(restApiCoreProvider.get(), couponManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
