/*
 * Sets BaseCouponView's package-private mUrlBuilder field. injectMembers asks the provider for an
 * instance on each call and passes it to the static setter, which assigns the field.
 */
package de.jaltavo.app.ui.coupons;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.core.data.network.api.UrlBuilder;

public final class BaseCouponView_MembersInjector implements MembersInjector<BaseCouponView> {
  private final Provider<UrlBuilder> urlBuilderProvider;

  public BaseCouponView_MembersInjector(Provider<UrlBuilder> urlBuilderProvider) {
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public void injectMembers(BaseCouponView instance) {
    injectUrlBuilder(instance, urlBuilderProvider.get());
  }

  public static void injectUrlBuilder(BaseCouponView instance, UrlBuilder urlBuilder) {
    instance.mUrlBuilder = urlBuilder;
  }
}
