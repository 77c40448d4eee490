/*
 * Fills CouponFilterAdapter's package-private couponFilterService field. injectMembers takes an
 * instance from the provider on each call and passes it to the static setter, which can also be
 * called directly with an instance.
 */
package de.jaltavo.app.ui.couponfilter.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.app.ui.couponfilter.service.CouponFilterService;

public final class CouponFilterAdapter_MembersInjector implements MembersInjector<CouponFilterAdapter> {
  private final Provider<CouponFilterService> couponFilterServiceProvider;

  public CouponFilterAdapter_MembersInjector(Provider<CouponFilterService> couponFilterServiceProvider) {
    this.couponFilterServiceProvider = couponFilterServiceProvider;
  }

  @Override
  public void injectMembers(CouponFilterAdapter instance) {
    injectCouponFilterService(instance, couponFilterServiceProvider.get());
  }

  public static void injectCouponFilterService(CouponFilterAdapter instance,
      CouponFilterService couponFilterService) {
    instance.couponFilterService = couponFilterService;
  }
}
