package de.jaltavo.core.util;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.coupon.CouponManager;
import de.jaltavo.core.data.coupon.SetCouponViewedManager;
import de.jaltavo.core.data.network.api.RestApiCore;

import javax.inject.Provider;

/**
 * Dagger factory for SetCouponViewedManager, built through UtilsModule.
 */
public final class UtilsModule_ProvidesCouponViewedHandlerFactory implements Factory<SetCouponViewedManager> {
  private UtilsModule module;

  private Provider<RestApiCore> restApiCoreProvider;

  private Provider<CouponManager> couponManagerProvider;

  @Override
  public SetCouponViewedManager get() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(
        module.provideSetCouponViewedManager(restApiCoreProvider.get(), couponManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
