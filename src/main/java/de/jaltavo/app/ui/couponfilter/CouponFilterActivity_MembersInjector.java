/*
 * Sets the activity's four injected fields from providers. Each injectMembers call takes one value
 * from each provider, in this order: tracker, shared prefs, filter service, helping-hands manager.
 * Each static inject method assigns one field directly, so the target fields must be reachable
 * from this package. The field is named trackerDelegate3 but its setter is injectTrackerDelegate,
 * so renaming the field also means changing the assignment inside that setter.
 */
package de.jaltavo.app.ui.couponfilter;

import dagger.MembersInjector;

import de.jaltavo.app.ui.couponfilter.service.CouponFilterService;
import de.jaltavo.app.ui.coupons.helpinghands.CouponHelpingHandsManager;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.tracking.TrackerDelegate;

import javax.inject.Provider;

public final class CouponFilterActivity_MembersInjector implements MembersInjector<CouponFilterActivity> {
  private final Provider<TrackerDelegate> trackerDelegate3Provider;
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;
  private final Provider<CouponFilterService> couponFilterServiceProvider;
  private final Provider<CouponHelpingHandsManager> helpingHandsManagerProvider;

  /**
   * Stores the providers only; values are fetched later, on each injectMembers call.
   */
  public CouponFilterActivity_MembersInjector(Provider<TrackerDelegate> trackerDelegate3Provider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<CouponFilterService> couponFilterServiceProvider,
      Provider<CouponHelpingHandsManager> helpingHandsManagerProvider) {
    this.trackerDelegate3Provider = trackerDelegate3Provider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.couponFilterServiceProvider = couponFilterServiceProvider;
    this.helpingHandsManagerProvider = helpingHandsManagerProvider;
  }

  @Override
  public void injectMembers(CouponFilterActivity instance) {
    // get is invoked again on each call, so a later injection may receive different instances
    // unless a provider hands out a shared one.
    injectTrackerDelegate(instance, trackerDelegate3Provider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectCouponFilterService(instance, couponFilterServiceProvider.get());
    injectHelpingHandsManager(instance, helpingHandsManagerProvider.get());
  }

  public static void injectTrackerDelegate(CouponFilterActivity instance,
      TrackerDelegate trackerDelegate3) {
    instance.trackerDelegate3 = trackerDelegate3;
  }

  public static void injectSharedPrefManager(CouponFilterActivity instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectCouponFilterService(CouponFilterActivity instance,
      CouponFilterService couponFilterService) {
    instance.couponFilterService = couponFilterService;
  }

  public static void injectHelpingHandsManager(CouponFilterActivity instance,
      CouponHelpingHandsManager helpingHandsManager) {
    instance.helpingHandsManager = helpingHandsManager;
  }
}
