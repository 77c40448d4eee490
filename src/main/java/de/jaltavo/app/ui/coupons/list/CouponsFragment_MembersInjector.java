/*
 * Dagger members injector that fills the @Inject fields of CouponsFragment. It receives one
 * Provider per field in its constructor. injectMembers calls get() on each provider at that moment
 * and assigns the results through static per-field setters. The one exception is the error
 * command: the Provider itself is stored, and the fragment calls get() each time it builds an
 * error chain. The fields are package-private, so this class has to live in the fragment's
 * package.
 */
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

/**
 * Called from the coupon component's injectCouponsFragment, which CouponsFragment.injectGraph
 * triggers.
 */
public final class CouponsFragment_MembersInjector implements MembersInjector<CouponsFragment> {
  private final Provider<CouponManager> couponManagerProvider;
  private final Provider<SetCouponViewedManager> setCouponViewedManagerProvider;
  private final Provider<ErrorCommand> errorCommandProvider;
  private final Provider<CouponFilterService> couponFilterServiceProvider;
  private final Provider<UrlReplaceManager> urlReplaceManagerProvider;
  private final Provider<LogoutSubject> logoutSubjectProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<PlaceholderHelper> placeholderHelperProvider;
  private final Provider<CouponHelpingHandsManager> helpingHandsManagerProvider;
  private final Provider<TransformersInjectable> transformersProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers.
   */
  public CouponsFragment_MembersInjector(Provider<CouponManager> couponManagerProvider, Provider<SetCouponViewedManager> setCouponViewedManagerProvider, Provider<ErrorCommand> errorCommandProvider, Provider<CouponFilterService> couponFilterServiceProvider, Provider<UrlReplaceManager> urlReplaceManagerProvider, Provider<LogoutSubject> logoutSubjectProvider, Provider<UserManager> userManagerProvider, Provider<PlaceholderHelper> placeholderHelperProvider, Provider<CouponHelpingHandsManager> helpingHandsManagerProvider, Provider<TransformersInjectable> transformersProvider) {
    this.couponManagerProvider = couponManagerProvider;
    this.setCouponViewedManagerProvider = setCouponViewedManagerProvider;
    this.errorCommandProvider = errorCommandProvider;
    this.couponFilterServiceProvider = couponFilterServiceProvider;
    this.urlReplaceManagerProvider = urlReplaceManagerProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
    this.userManagerProvider = userManagerProvider;
    this.placeholderHelperProvider = placeholderHelperProvider;
    this.helpingHandsManagerProvider = helpingHandsManagerProvider;
    this.transformersProvider = transformersProvider;
  }

  /**
   * Each call resolves the providers again, so injecting a second fragment gets whatever instances
   * the bindings' scopes yield for that call.
   */
  @Override
  public void injectMembers(CouponsFragment instance) {
    injectCouponManager(instance, couponManagerProvider.get());
    injectSetCouponViewedManager(instance, setCouponViewedManagerProvider.get());
    // The Provider is passed through rather than an instance, because the fragment asks it for an
    // ErrorCommand per load or activation and configures that one with tracking details.
    injectErrorCommandProvider(instance, errorCommandProvider);
    injectCouponFilterService(instance, couponFilterServiceProvider.get());
    injectUrlReplaceManager(instance, urlReplaceManagerProvider.get());
    injectLogoutSubject(instance, logoutSubjectProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectPlaceholderHelper(instance, placeholderHelperProvider.get());
    injectHelpingHandsManager(instance, helpingHandsManagerProvider.get());
    injectTransformers(instance, transformersProvider.get());
  }

  /**
   * The static setters assign one field each, so other code can set a single dependency without
   * this injector's providers.
   */
  public static void injectCouponManager(CouponsFragment instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  public static void injectSetCouponViewedManager(CouponsFragment instance,
                                                  SetCouponViewedManager setCouponViewedManager) {
    instance.setCouponViewedManager = setCouponViewedManager;
  }

  public static void injectErrorCommandProvider(CouponsFragment instance,
                                                Provider<ErrorCommand> errorCommandProvider) {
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
