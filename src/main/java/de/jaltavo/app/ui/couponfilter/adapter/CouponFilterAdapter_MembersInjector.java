package de.jaltavo.app.ui.couponfilter.adapter;

import dagger.MembersInjector;

import de.jaltavo.app.ui.couponfilter.service.CouponFilterService;

public final class CouponFilterAdapter_MembersInjector implements MembersInjector<CouponFilterAdapter> {
  /**
   * Writes the field directly, which is why couponFilterService is not private.
   */
  public static void injectCouponFilterService(CouponFilterAdapter instance,
      CouponFilterService couponFilterService) {
    instance.couponFilterService = couponFilterService;
  }
}
