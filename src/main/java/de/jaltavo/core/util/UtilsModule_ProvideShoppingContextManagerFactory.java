/*
 * Feeds UtilsModule.provideShoppingContextManager to Dagger so it can build a
 * ShoppingContextHelper. Five of its six providers are resolved on each get(). The ErrorCommand
 * provider is handed over unresolved because the module method takes Provider<ErrorCommand>, which
 * leaves the helper to obtain ErrorCommand instances when it needs them. The factory keeps no
 * built helper.
 */
package de.jaltavo.core.util;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.reactive.commands.ErrorCommand;

import javax.inject.Provider;

public final class UtilsModule_ProvideShoppingContextManagerFactory implements Factory {
  private final UtilsModule module;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<RestApiCore> restApiCoreProvider;

  private final Provider<ErrorCommand> errorCommandProvider;

  private final Provider<PlaceholderHelper> placeholderHelperProvider;

  private final Provider<TransformersInjectable> transformersInjectableProvider;

  /**
   * Parameters are positional: SharedPrefManager, UserManager, RestApiCore, ErrorCommand,
   * PlaceholderHelper and TransformersInjectable, in that order, matching the module method and
   * create.
   */
  public UtilsModule_ProvideShoppingContextManagerFactory(UtilsModule module,
      Provider<SharedPrefManager> provider, Provider<UserManager> provider2,
      Provider<RestApiCore> provider3, Provider<ErrorCommand> provider4,
      Provider<PlaceholderHelper> provider5, Provider<TransformersInjectable> provider6) {
    this.module = module;
    this.sharedPrefManagerProvider = provider;
    this.userManagerProvider = provider2;
    this.restApiCoreProvider = provider3;
    this.errorCommandProvider = provider4;
    this.placeholderHelperProvider = provider5;
    this.transformersInjectableProvider = provider6;
  }

  public ShoppingContextHelper provideShoppingContextManager() {
    // errorCommandProvider is passed without get(), unlike the other arguments, to match the
    // module's Provider parameter. Calling get() here would no longer fit that signature. A null
    // result raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideShoppingContextManager(sharedPrefManagerProvider.get(), userManagerProvider.get(), restApiCoreProvider.get(), errorCommandProvider, placeholderHelperProvider.get(), transformersInjectableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator taking the same six providers in the same order as the constructor.
   */
  public static Factory<ShoppingContextHelper> create(UtilsModule module,
      Provider<SharedPrefManager> provider, Provider<UserManager> provider2,
      Provider<RestApiCore> provider3, Provider<ErrorCommand> provider4,
      Provider<PlaceholderHelper> provider5, Provider<TransformersInjectable> provider6) {
    return new UtilsModule_ProvideShoppingContextManagerFactory(module, provider, provider2, provider3, provider4, provider5, provider6);
  }

  @Override
  public ShoppingContextHelper get() {
    return provideShoppingContextManager();
  }
}
