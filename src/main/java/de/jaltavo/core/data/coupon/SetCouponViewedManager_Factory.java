/*
 * Dagger factory that builds SetCouponViewedManager from its two injected providers.
 */
package de.jaltavo.core.data.coupon;

import dagger.internal.Factory;

import de.jaltavo.core.data.network.api.RestApiCore;

import javax.inject.Provider;

public final class SetCouponViewedManager_Factory implements Factory<SetCouponViewedManager> {
  private Provider<RestApiCore> coreProvider;

  private Provider<CouponManager> managerProvider;

  public SetCouponViewedManager_Factory(
      Provider<RestApiCore> coreProvider, Provider<CouponManager> managerProvider) {
    this.coreProvider = coreProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SetCouponViewedManager get() {
    return newInstance();
  }

  /**
   * Each call pulls fresh values from both providers and builds a new instance; nothing is cached
   * here.
   */
  public SetCouponViewedManager newInstance() {
    return new SetCouponViewedManager(coreProvider.get(), managerProvider.get());
  }
}
