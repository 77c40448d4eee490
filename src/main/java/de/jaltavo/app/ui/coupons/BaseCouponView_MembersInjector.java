package de.jaltavo.app.ui.coupons;

import dagger.MembersInjector;

import de.jaltavo.core.data.network.api.UrlBuilder;

public final class BaseCouponView_MembersInjector implements MembersInjector<BaseCouponView> {
  /**
   * Writes the field directly, so mUrlBuilder must stay non-private.
   */
  public static void injectUrlBuilder(BaseCouponView instance, UrlBuilder urlBuilder) {
    instance.mUrlBuilder = urlBuilder;
  }
}
