package de.jaltavo.core.push.messagehandling;

import android.content.Context;

import dagger.MembersInjector;

import de.jaltavo.core.data.coupon.CouponManager;
import de.jaltavo.core.data.feed.FeedManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.util.ForegroundBackgroundHelper;

/**
 * Assigns fields directly, so every injected field of CouponAssignmentMessageHandler must stay
 * non-private and in this package. Values set here can be overwritten by field initializers that
 * run later.
 */
public final class CouponAssignmentMessageHandler_MembersInjector implements MembersInjector<CouponAssignmentMessageHandler> {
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
