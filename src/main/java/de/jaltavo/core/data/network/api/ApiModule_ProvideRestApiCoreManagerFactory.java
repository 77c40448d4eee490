/*
 * Supplies a RestApiCoreManager built by ApiModule.provideRestApiCoreManager from a RestApiCore,
 * an ErrorCommand provider, a Gson and a Context. get resolves its dependencies through providers
 * at call time, while the static create builds a manager directly from ready values.
 */
package de.jaltavo.core.data.network.api;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.reactive.manager.RestApiCoreManager;

import javax.inject.Provider;

public final class ApiModule_ProvideRestApiCoreManagerFactory implements Factory<RestApiCoreManager> {
  private ApiModule module;

  private Provider<RestApiCore> restApiCoreProvider;

  private Provider<ErrorCommand> errorCommandProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Context> contextProvider;

  public ApiModule_ProvideRestApiCoreManagerFactory(ApiModule module, Provider<RestApiCore> restApiCoreProvider, Provider<ErrorCommand> errorCommandProvider, Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.restApiCoreProvider = restApiCoreProvider;
    this.errorCommandProvider = errorCommandProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RestApiCoreManager get() {
    // RestApiCore, Gson and Context are resolved now; the ErrorCommand is passed as a provider, so
    // it is obtained only when the module asks for it.
    return Preconditions.checkNotNull(module.provideRestApiCoreManager(restApiCoreProvider.get(), errorCommandProvider, gsonProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the manager itself, not a factory, and skips the null check that get applies.
   */
  public static RestApiCoreManager create(ApiModule module, RestApiCore restApiCore, Provider<ErrorCommand> errorCommandProvider, Gson gson, Context context) {
    return module.provideRestApiCoreManager(restApiCore, errorCommandProvider, gson, context);
  }
}
