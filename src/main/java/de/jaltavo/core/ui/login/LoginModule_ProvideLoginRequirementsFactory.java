/*
 * Supplies LoginRequirements by calling LoginModule.provideLoginRequirements with values fetched
 * from four providers. get() delegates to provideLoginRequirements, which fetches every dependency
 * anew and calls the module each time, so this factory keeps no instance of its own. A null from
 * the module fails with a NullPointerException carrying the given message.
 */
package de.jaltavo.core.ui.login;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.reactive.TransformersInjectable;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginRequirementsFactory implements Factory<LoginRequirements> {
  /**
   * The module instance whose method builds each result.
   */
  private final LoginModule module;

  private final Provider<RestApiCore> restApiProvider;

  private final Provider<TransformersInjectable> transformersProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  public LoginModule_ProvideLoginRequirementsFactory(
      LoginModule module,
      Provider<RestApiCore> restApiProvider,
      Provider<TransformersInjectable> transformersProvider,
      Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.transformersProvider = transformersProvider;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public LoginRequirements get() {
    return provideLoginRequirements();
  }

  public LoginRequirements provideLoginRequirements() {
    // Dependencies are fetched in parameter order: API, transformers, context, user manager.
    return Preconditions.checkNotNull(module.provideLoginRequirements(restApiProvider.get(), transformersProvider.get(), contextProvider.get(), userManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory taking the same arguments, in the same order, as the constructor.
   */
  public static Factory<LoginRequirements> create(LoginModule module,
      Provider<RestApiCore> restApiProvider,
      Provider<TransformersInjectable> transformersProvider,
      Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    return new LoginModule_ProvideLoginRequirementsFactory(module, restApiProvider, transformersProvider, contextProvider, userManagerProvider);
  }
}
