/*
 * Dagger factory for OfferDetailManager. Each get() builds a new manager, with no caching,
 * resolving the context, user, logout, coupon and tracker providers at that moment.
 */
package de.jaltavo.app.ui.coupons.detail;

import android.content.Context;

import dagger.internal.Factory;

import de.jaltavo.core.data.coupon.CouponManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.TrackerDelegate;

import javax.inject.Provider;

public final class OfferDetailManager_Factory implements Factory<OfferDetailManager> {
  /**
   * Each provider is stored here and resolved only when create() runs.
   */
  private Provider<Context> contextProvider;

  private Provider<ErrorCommand> errorCommandProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<LogoutSubject> logoutSubjectProvider;

  private Provider<CouponManager> couponManagerProvider;

  private Provider<TrackerDelegate> trackerDelegateProvider;

  public OfferDetailManager_Factory(
      Provider<Context> contextProvider,
      Provider<ErrorCommand> errorCommandProvider,
      Provider<UserManager> userManagerProvider,
      Provider<LogoutSubject> logoutSubjectProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<TrackerDelegate> trackerDelegateProvider) {
    this.contextProvider = contextProvider;
    this.errorCommandProvider = errorCommandProvider;
    this.userManagerProvider = userManagerProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.trackerDelegateProvider = trackerDelegateProvider;
  }

  @Override
  public OfferDetailManager get() {
    return create();
  }

  public OfferDetailManager create() {
    // The ErrorCommand provider is passed unresolved, so the manager can fetch a handler for every
    // pipeline it builds.
    return new OfferDetailManager(contextProvider.get(), errorCommandProvider, userManagerProvider.get(), logoutSubjectProvider.get(), couponManagerProvider.get(), trackerDelegateProvider.get());
  }
}
