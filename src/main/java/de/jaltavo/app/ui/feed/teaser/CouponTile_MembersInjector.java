package de.jaltavo.app.ui.feed.teaser;

import dagger.MembersInjector;

import de.jaltavo.core.data.coupon.CouponManager;
import de.jaltavo.core.data.coupon.SetCouponViewedManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.UrlReplaceManager;

import javax.inject.Provider;

public final class CouponTile_MembersInjector implements MembersInjector<CouponTile> {
  public static void injectCouponManager(CouponTile instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  /**
   * The method name drops the trailing 2 of the field errorCommandProvider2.
   */
  public static void injectErrorCommandProvider(
      CouponTile instance, Provider<ErrorCommand> errorCommandProvider2) {
    instance.errorCommandProvider2 = errorCommandProvider2;
  }

  public static void injectUserContextManager(
      CouponTile instance, UserContextManager userContextManager) {
    instance.userContextManager = userContextManager;
  }

  public static void injectTrackerDelegate(
      CouponTile instance, TrackerDelegate trackerDelegate) {
    instance.trackerDelegate = trackerDelegate;
  }

  public static void injectSetCouponViewedManager(
      CouponTile instance, SetCouponViewedManager setCouponViewedManager) {
    instance.setCouponViewedManager = setCouponViewedManager;
  }

  public static void injectUrlReplaceManager(
      CouponTile instance, UrlReplaceManager urlReplaceManager) {
    instance.urlReplaceManager = urlReplaceManager;
  }

  public static void injectUserManager(CouponTile instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectLogoutSubject(CouponTile instance, LogoutSubject logoutSubject) {
    instance.logoutSubject = logoutSubject;
  }

  public static void injectPlaceholderHelper(
      CouponTile instance, PlaceholderHelper placeholderHelper) {
    instance.placeholderHelper = placeholderHelper;
  }
}
