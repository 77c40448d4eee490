/*
 * Dagger members injector for CouponAssignmentMessageHandler. It keeps one provider per injected
 * field. injectMembers pulls a value from each provider and assigns it through the matching static
 * setter. The setters write the handler's package-private fields directly, so this class only
 * works from the handler's package.
 */
package de.jaltavo.core.push.messagehandling;

import javax.inject.Provider;

import android.content.Context;

import dagger.MembersInjector;

import de.jaltavo.core.data.coupon.CouponManager;
import de.jaltavo.core.data.feed.FeedManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.util.ForegroundBackgroundHelper;

public final class CouponAssignmentMessageHandler_MembersInjector implements MembersInjector<CouponAssignmentMessageHandler> {
  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<FeedManager> feedManagerProvider;

  private final Provider<ForegroundBackgroundHelper> foregroundBackgroundHelperProvider;

  private final Provider<Context> contextProvider;

  /**
   * It stores providers rather than values, so each injectMembers call asks them again.
   */
  public CouponAssignmentMessageHandler_MembersInjector(Provider<CouponManager> couponManagerProvider, Provider<UserManager> userManagerProvider, Provider<FeedManager> feedManagerProvider, Provider<ForegroundBackgroundHelper> foregroundBackgroundHelperProvider, Provider<Context> contextProvider) {
    this.couponManagerProvider = couponManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.feedManagerProvider = feedManagerProvider;
    this.foregroundBackgroundHelperProvider = foregroundBackgroundHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(CouponAssignmentMessageHandler instance) {
    // Fields are filled in a fixed order, coupon manager first and context last. Each get may
    // create or look up a value, depending on the provider.
    injectCouponManager(instance, couponManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectFeedManager(instance, feedManagerProvider.get());
    injectForegroundBackgroundHelper(instance, foregroundBackgroundHelperProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Each static setter assigns one field on its own, so a single dependency can be set without the
   * providers or the other fields.
   */
  public static void injectCouponManager(CouponAssignmentMessageHandler instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  public static void injectUserManager(CouponAssignmentMessageHandler instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectFeedManager(CouponAssignmentMessageHandler instance, FeedManager feedManager) {
    instance.feedManager = feedManager;
  }

  public static void injectForegroundBackgroundHelper(CouponAssignmentMessageHandler instance,
      ForegroundBackgroundHelper foregroundBackgroundHelper) {
    instance.foregroundBackgroundHelper = foregroundBackgroundHelper;
  }

  public static void injectContext(CouponAssignmentMessageHandler instance, Context context) {
    instance.context = context;
  }
}
