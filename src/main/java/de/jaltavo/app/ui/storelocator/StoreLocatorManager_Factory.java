/*
 * Dagger factory for StoreLocatorManager. Every get() builds a new manager from the current values
 * of the core, Gson, context and URL builder providers. The ErrorCommand provider itself is passed
 * on, matching the manager's Provider<ErrorCommand> constructor parameter, so the command is
 * resolved only when the manager asks for it.
 */
package de.jaltavo.app.ui.storelocator;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.network.api.UrlBuilder;
import de.jaltavo.core.reactive.commands.ErrorCommand;

import javax.inject.Provider;

public final class StoreLocatorManager_Factory implements Factory<StoreLocatorManager> {
  private Provider<RestApiCore> coreProvider;

  private Provider<ErrorCommand> errorCommandProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Context> contextProvider;

  private Provider<UrlBuilder> urlBuilderProvider;

  public StoreLocatorManager_Factory(
      Provider<RestApiCore> coreProvider,
      Provider<ErrorCommand> errorCommandProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider,
      Provider<UrlBuilder> urlBuilderProvider) {
    this.coreProvider = coreProvider;
    this.errorCommandProvider = errorCommandProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public StoreLocatorManager get() {
    return provideInstance();
  }

  public StoreLocatorManager provideInstance() {
    // No instance is cached here: each call yields a separate manager, and instance sharing
    // depends on the scope of whatever wraps this factory.
    return new StoreLocatorManager(
        coreProvider.get(),
        errorCommandProvider,
        gsonProvider.get(),
        contextProvider.get(),
        urlBuilderProvider.get());
  }
}
