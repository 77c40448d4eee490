/*
 * Builds the GeneralRestApiCoreManager for injection by handing a Context, a GeneralRestApiCore
 * and an ErrorCommand provider to ApiModule.provideGeneralRestApiCoreManager. The module and the
 * three providers are stored at construction and are read again on every get call.
 */
package de.jaltavo.core.data.network.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.reactive.manager.GeneralRestApiCoreManager;

import javax.inject.Provider;

public final class ApiModule_ProvideGeneralRestApiCoreManagerFactory implements Factory<GeneralRestApiCoreManager> {
  private ApiModule module;

  private Provider<Context> contextProvider;

  private Provider<GeneralRestApiCore> generalRestApiCoreProvider;

  private Provider<ErrorCommand> errorCommandProvider;

  public ApiModule_ProvideGeneralRestApiCoreManagerFactory(ApiModule module, Provider<Context> contextProvider,
      Provider<GeneralRestApiCore> generalRestApiCoreProvider, Provider<ErrorCommand> errorCommandProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.generalRestApiCoreProvider = generalRestApiCoreProvider;
    this.errorCommandProvider = errorCommandProvider;
  }

  public static ApiModule_ProvideGeneralRestApiCoreManagerFactory create(ApiModule module,
      Provider<Context> contextProvider, Provider<GeneralRestApiCore> generalRestApiCoreProvider,
      Provider<ErrorCommand> errorCommandProvider) {
    return new ApiModule_ProvideGeneralRestApiCoreManagerFactory(module, contextProvider, generalRestApiCoreProvider, errorCommandProvider);
  }

  @Override
  public GeneralRestApiCoreManager get() {
    // Context and core are resolved here, but the ErrorCommand provider itself is passed on, so
    // the module decides when to obtain an ErrorCommand. checkNotNull throws with this message if
    // the module returns null, and nothing is cached, so each get call is another module call.
    return Preconditions.checkNotNull(module.provideGeneralRestApiCoreManager(contextProvider.get(), generalRestApiCoreProvider.get(), errorCommandProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
