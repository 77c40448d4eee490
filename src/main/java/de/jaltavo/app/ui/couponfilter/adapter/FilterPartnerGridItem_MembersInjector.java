package de.jaltavo.app.ui.couponfilter.adapter;

import dagger.MembersInjector;

import de.jaltavo.core.data.network.api.UrlBuilder;

public final class FilterPartnerGridItem_MembersInjector implements MembersInjector<FilterPartnerGridItem> {
  /**
   * Writes the field directly, so urlBuilder must stay non-private.
   */
  public static void injectUrlBuilder(FilterPartnerGridItem instance, UrlBuilder urlBuilder) {
    instance.urlBuilder = urlBuilder;
  }
}
