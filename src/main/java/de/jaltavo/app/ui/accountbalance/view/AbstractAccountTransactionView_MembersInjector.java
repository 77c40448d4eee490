/*
 * Fills the two injected fields of AbstractAccountTransactionView. injectMembers takes one value
 * from each provider per call and passes it to the static setters, which assign the
 * package-private fields directly.
 */
package de.jaltavo.app.ui.accountbalance.view;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.core.data.network.api.UrlBuilder;

public final class AbstractAccountTransactionView_MembersInjector implements MembersInjector<AbstractAccountTransactionView> {
  private final Provider<Gson> gsonProvider;
  private final Provider<UrlBuilder> urlBuilderProvider;

  public AbstractAccountTransactionView_MembersInjector(Provider<Gson> gsonProvider, Provider<UrlBuilder> urlBuilderProvider) {
    this.gsonProvider = gsonProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public void injectMembers(AbstractAccountTransactionView instance) {
    // Gson is set before UrlBuilder, and every call asks both providers again.
    injectGson(instance, gsonProvider.get());
    injectUrlBuilder(instance, urlBuilderProvider.get());
  }

    public static void injectGson(AbstractAccountTransactionView accountTransactionView, Gson gson) {
        accountTransactionView.gson = gson;
    }

    public static void injectUrlBuilder(AbstractAccountTransactionView accountTransactionView, UrlBuilder urlBuilder) {
        accountTransactionView.urlBuilder = urlBuilder;
    }
}
