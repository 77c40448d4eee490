/*
 * Dagger factory that builds a new NewsletterPermissionManager on each get(), resolving the API
 * client, Gson and context from their providers at that moment.
 */
package de.jaltavo.core.reactive.manager;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.reactive.commands.ErrorCommand;

import javax.inject.Provider;

public final class NewsletterPermissionManager_Factory implements Factory<NewsletterPermissionManager> {

  private Provider<Context> contextProvider;
  private Provider<RestApiCore> coreProvider;

  private Provider<ErrorCommand> errorCommandProvider;

  private Provider<Gson> gsonProvider;

  public NewsletterPermissionManager_Factory(Provider<RestApiCore> coreProvider,
      Provider<ErrorCommand> errorCommandProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.coreProvider = coreProvider;
    this.errorCommandProvider = errorCommandProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsletterPermissionManager get() {
    // The ErrorCommand provider itself is passed on, not an instance, so the manager obtains an
    // ErrorCommand each time it calls getErrorCommand.
    return new NewsletterPermissionManager(coreProvider.get(),errorCommandProvider , gsonProvider.get(), contextProvider.get());
  }
}
