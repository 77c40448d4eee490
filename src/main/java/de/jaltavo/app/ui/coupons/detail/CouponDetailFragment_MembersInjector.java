/*
 * Sets the six injected fields of a CouponDetailFragment. The constructor keeps one provider per
 * field. injectMembers rejects a null fragment with a NullPointerException, then assigns each
 * field from its provider's get(). Each static inject method assigns one given value directly
 * instead. The error command arrives as a Provider of a Provider: the fragment stores the inner
 * Provider<ErrorCommand> and calls get() on it each time it builds an error chain.
 */
package de.jaltavo.app.ui.coupons.detail;

import dagger.MembersInjector;

import de.jaltavo.core.data.coupon.CouponManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.UrlReplaceManager;

import javax.inject.Provider;

public final class CouponDetailFragment_MembersInjector
    implements MembersInjector<CouponDetailFragment> {
  private final Provider<CouponManager> couponManagerProvider;
  /**
   * Its get() yields the Provider that the fragment keeps, not an ErrorCommand.
   */
  private final Provider<Provider<ErrorCommand>> errorCommandProviderProvider;
  private final Provider<LogoutSubject> logoutSubjectProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<UrlReplaceManager> urlReplaceManagerProvider;
  private final Provider<PlaceholderHelper> placeholderHelperProvider;

  public CouponDetailFragment_MembersInjector(Provider<CouponManager> couponManagerProvider, Provider<Provider<ErrorCommand>> errorCommandProviderProvider, Provider<LogoutSubject> logoutSubjectProvider, Provider<UserManager> userManagerProvider, Provider<UrlReplaceManager> urlReplaceManagerProvider, Provider<PlaceholderHelper> placeholderHelperProvider) {
   this.couponManagerProvider = couponManagerProvider;
   this.errorCommandProviderProvider = errorCommandProviderProvider;
   this.logoutSubjectProvider = logoutSubjectProvider;
   this.userManagerProvider = userManagerProvider;
   this.urlReplaceManagerProvider = urlReplaceManagerProvider;
   this.placeholderHelperProvider = placeholderHelperProvider;
}
public static void injectCouponManager(CouponDetailFragment instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
}

  /**
   * Stores the provider itself; the fragment asks it for an ErrorCommand in each error handler it
   * builds.
   */
  public static void injectErrorCommandProvider(CouponDetailFragment instance, Provider<ErrorCommand> errorCommandProvider) {
    instance.errorCommandProvider = errorCommandProvider;
}

  public static void injectLogoutSubject(CouponDetailFragment instance, LogoutSubject logoutSubject) {
    instance.logoutSubject = logoutSubject;
}

  public static void injectUserManager(CouponDetailFragment instance, UserManager userManager) {
    instance.userManager = userManager;
}

  public static void injectUrlReplaceManager(CouponDetailFragment instance, UrlReplaceManager urlReplaceManager) {
    instance.urlReplaceManager = urlReplaceManager;
}

  public static void injectPlaceholderHelper(CouponDetailFragment instance, PlaceholderHelper placeholderHelper) {
    instance.placeholderHelper = placeholderHelper;
}

  @Override
  public void injectMembers(CouponDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order with one provider lookup each. A provider that throws
    // leaves the fields after it unset.
    instance.couponManager = couponManagerProvider.get();
    instance.errorCommandProvider = errorCommandProviderProvider.get();
    instance.logoutSubject = logoutSubjectProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.urlReplaceManager = urlReplaceManagerProvider.get();
    instance.placeholderHelper = placeholderHelperProvider.get();
  }
}
