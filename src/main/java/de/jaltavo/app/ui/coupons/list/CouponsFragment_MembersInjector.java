package de.jaltavo.app.ui.coupons.list;

import dagger.MembersInjector;

import de.jaltavo.app.ui.couponfilter.service.CouponFilterService;
import de.jaltavo.app.ui.coupons.helpinghands.CouponHelpingHandsManager;
import de.jaltavo.core.data.coupon.CouponManager;
import de.jaltavo.core.data.coupon.SetCouponViewedManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.UrlReplaceManager;

import javax.inject.Provider;

public final class CouponsFragment_MembersInjector implements MembersInjector<CouponsFragment> {
  public static void injectCouponManager(CouponsFragment instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  public static void injectSetCouponViewedManager(CouponsFragment instance,
                                                  SetCouponViewedManager setCouponViewedManager) {
    instance.setCouponViewedManager = setCouponViewedManager;
  }

  public static void injectErrorCommandProvider(CouponsFragment instance,
                                                Provider<ErrorCommand> errorCommandProvider) {
    // Stored as a Provider, and the fragment asks it for a command separately in loadCoupons and
    // activateCoupon.
    instance.errorCommandProvider = errorCommandProvider;
  }

  public static void injectCouponFilterService(CouponsFragment instance,
                                               CouponFilterService couponFilterService) {
    instance.couponFilterService = couponFilterService;
  }

  public static void injectUrlReplaceManager(CouponsFragment instance,
                                             UrlReplaceManager urlReplaceManager) {
    instance.urlReplaceManager = urlReplaceManager;
  }

  public static void injectLogoutSubject(CouponsFragment instance, LogoutSubject logoutSubject) {
    instance.logoutSubject = logoutSubject;
  }

  public static void injectUserManager(CouponsFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectPlaceholderHelper(CouponsFragment instance,
                                             PlaceholderHelper placeholderHelper) {
    instance.placeholderHelper = placeholderHelper;
  }

  public static void injectHelpingHandsManager(CouponsFragment instance,
                                               CouponHelpingHandsManager helpingHandsManager) {
    instance.helpingHandsManager = helpingHandsManager;
  }

  public static void injectTransformers(CouponsFragment instance,
                                        TransformersInjectable transformers) {
    instance.transformers = transformers;
  }
}
