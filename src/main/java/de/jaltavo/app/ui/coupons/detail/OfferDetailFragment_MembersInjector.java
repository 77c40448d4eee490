/*
 * Sets the two injected fields of an OfferDetailFragment, which onAttach passes into the
 * CouponBehaviour it builds. injectMembers takes both from the providers given to the constructor
 * and rejects a null fragment with a NullPointerException. The static methods set one given value
 * each.
 */
package de.jaltavo.app.ui.coupons.detail;

import dagger.MembersInjector;

import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.UrlReplaceManager;

import javax.inject.Provider;

public final class OfferDetailFragment_MembersInjector
    implements MembersInjector<OfferDetailFragment> {
  private final Provider<UrlReplaceManager> urlReplaceManagerProvider;
  private final Provider<PlaceholderHelper> placeholderHelperProvider;

  public OfferDetailFragment_MembersInjector(Provider<UrlReplaceManager> urlReplaceManagerProvider, Provider<PlaceholderHelper> placeholderHelperProvider) {
   this.urlReplaceManagerProvider = urlReplaceManagerProvider;
   this.placeholderHelperProvider = placeholderHelperProvider;
}
public static void injectUrlReplaceManager(OfferDetailFragment instance, UrlReplaceManager urlReplaceManager) {
    instance.urlReplaceManager = urlReplaceManager;
}

  public static void injectPlaceholderHelper(OfferDetailFragment instance, PlaceholderHelper placeholderHelper) {
    instance.placeholderHelper = placeholderHelper;
}

  @Override
  public void injectMembers(OfferDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks both providers again, in this order.
    instance.urlReplaceManager = urlReplaceManagerProvider.get();
    instance.placeholderHelper = placeholderHelperProvider.get();
  }
}
