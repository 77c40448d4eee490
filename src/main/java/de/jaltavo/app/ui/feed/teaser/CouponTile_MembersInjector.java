/*
 * Fills CouponTile's injected fields from the Providers handed to its constructor. injectMembers
 * resolves each Provider with get() at call time and assigns the result through one static setter
 * per field. The exception is errorCommandProvider2, which receives the Provider itself, so the
 * tile calls get() whenever it needs a new ErrorCommand. The setters write the package-private
 * fields directly, which needs the same package, and can also be called one by one. Any code
 * reading these fields has to run after injectMembers.
 */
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

/**
 * Keeps one Provider per injected field and no per-tile state, so one injector can fill any number
 * of tiles.
 */
public final class CouponTile_MembersInjector implements MembersInjector<CouponTile> {
  private final Provider<CouponManager> couponManagerProvider;
  private final Provider<ErrorCommand> errorCommandProvider2Provider;
  private final Provider<UserContextManager> userContextManagerProvider;
  private final Provider<TrackerDelegate> trackerDelegateProvider;
  private final Provider<SetCouponViewedManager> setCouponViewedManagerProvider;
  private final Provider<UrlReplaceManager> urlReplaceManagerProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<LogoutSubject> logoutSubjectProvider;
  private final Provider<PlaceholderHelper> placeholderHelperProvider;

  public CouponTile_MembersInjector(Provider<CouponManager> couponManagerProvider, Provider<ErrorCommand> errorCommandProvider2Provider, Provider<UserContextManager> userContextManagerProvider, Provider<TrackerDelegate> trackerDelegateProvider, Provider<SetCouponViewedManager> setCouponViewedManagerProvider, Provider<UrlReplaceManager> urlReplaceManagerProvider, Provider<UserManager> userManagerProvider, Provider<LogoutSubject> logoutSubjectProvider, Provider<PlaceholderHelper> placeholderHelperProvider) {
    this.couponManagerProvider = couponManagerProvider;
    this.errorCommandProvider2Provider = errorCommandProvider2Provider;
    this.userContextManagerProvider = userContextManagerProvider;
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.setCouponViewedManagerProvider = setCouponViewedManagerProvider;
    this.urlReplaceManagerProvider = urlReplaceManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
    this.placeholderHelperProvider = placeholderHelperProvider;
  }

  /**
   * Providers are resolved again on every call, so whether two tiles share an instance depends on
   * how each Provider is scoped.
   */
  @Override
  public void injectMembers(CouponTile instance) {
    injectCouponManager(instance, couponManagerProvider.get());
    injectErrorCommandProvider(instance, errorCommandProvider2Provider);
    injectUserContextManager(instance, userContextManagerProvider.get());
    injectTrackerDelegate(instance, trackerDelegateProvider.get());
    injectSetCouponViewedManager(instance, setCouponViewedManagerProvider.get());
    injectUrlReplaceManager(instance, urlReplaceManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectLogoutSubject(instance, logoutSubjectProvider.get());
    injectPlaceholderHelper(instance, placeholderHelperProvider.get());
  }

  public static void injectCouponManager(CouponTile instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  /**
   * Stores the Provider itself rather than an ErrorCommand, matching the field's type.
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
