/*
 * Dagger factory that produces LoginUtils by calling LoginUtilsModule.provideLoginUtils with
 * values taken from two providers. get() calls the module method again on every call, so this
 * class keeps no instance itself. create builds the same factory as the constructor.
 */
package de.jaltavo.app.ui.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.app.ui.login.utils.interfaces.LoginUtils;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.util.PlaceholderHelper;

import javax.inject.Provider;

public final class LoginUtilsModule_ProvideLoginValidatorFactory implements Factory<LoginUtils> {

  private final LoginUtilsModule module;
  private final Provider<EnvironmentManager> environmentManagerProvider;
  private final Provider<PlaceholderHelper> placeholderHelperProvider;

  public LoginUtilsModule_ProvideLoginValidatorFactory(LoginUtilsModule module,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<PlaceholderHelper> placeholderHelperProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
    this.placeholderHelperProvider = placeholderHelperProvider;
  }

  @Override
  public LoginUtils get() {
    // If the module method returns null, this fails at once with a NullPointerException carrying
    // the given message, rather than later where the value is used.
    return Preconditions.checkNotNull(
        module.provideLoginUtils(environmentManagerProvider.get(), placeholderHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginUtils> create(LoginUtilsModule module,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<PlaceholderHelper> placeholderHelperProvider) {
    return new LoginUtilsModule_ProvideLoginValidatorFactory(module, environmentManagerProvider, placeholderHelperProvider);
  }
}
