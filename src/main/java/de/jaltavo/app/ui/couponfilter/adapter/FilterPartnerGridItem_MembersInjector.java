/*
 * Sets FilterPartnerGridItem's package-private urlBuilder field. injectMembers asks the provider
 * for an instance on each call and passes it to the static setter, which assigns the field.
 */
package de.jaltavo.app.ui.couponfilter.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.core.data.network.api.UrlBuilder;

public final class FilterPartnerGridItem_MembersInjector implements MembersInjector<FilterPartnerGridItem> {
  private final Provider<UrlBuilder> urlBuilderProvider;

  public FilterPartnerGridItem_MembersInjector(Provider<UrlBuilder> urlBuilderProvider) {
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public void injectMembers(FilterPartnerGridItem instance) {
    injectUrlBuilder(instance, urlBuilderProvider.get());
  }

  public static void injectUrlBuilder(FilterPartnerGridItem instance, UrlBuilder urlBuilder) {
    instance.urlBuilder = urlBuilder;
  }
}
