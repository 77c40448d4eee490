/*
 * Wraps DataModule.provideUserManager in Dagger's Factory interface. Five dependencies are stored
 * as Providers: shared preferences, the core REST API, a Context, PaybackConfig and the logout
 * subject. On each get() they are resolved in that order and passed positionally to the module,
 * and a null UserManager is rejected by Preconditions.checkNotNull. create() takes the same
 * arguments as the constructor and simply forwards them.
 */
package de.jaltavo.core.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;

import javax.inject.Provider;

public final class DataModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final DataModule module;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<RestApiCore> restApiCoreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PaybackConfig> paybackConfigProvider;

  private final Provider<LogoutSubject> logoutSubjectProvider;

  public DataModule_ProvideUserManagerFactory(
      DataModule module,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<RestApiCore> restApiCoreProvider,
      Provider<Context> contextProvider,
      Provider<PaybackConfig> paybackConfigProvider,
      Provider<LogoutSubject> logoutSubjectProvider) {
    this.module = module;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.restApiCoreProvider = restApiCoreProvider;
    this.contextProvider = contextProvider;
    this.paybackConfigProvider = paybackConfigProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
  }

  @Override
  public UserManager get() {
    // The providers are resolved in the order sharedPrefManager, restApiCore, context,
    // paybackConfig and logoutSubject, matching the module method's parameter order. No instance
    // is cached here, so every call yields a new UserManager unless the caller wraps this factory.
    return Preconditions.checkNotNull(
        module.provideUserManager(
            sharedPrefManagerProvider.get(),
            restApiCoreProvider.get(),
            contextProvider.get(),
            paybackConfigProvider.get(),
            logoutSubjectProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Its parameter list mirrors the constructor exactly, and the arguments are forwarded in the
   * same order.
   */
  public static Factory<UserManager> create(
      DataModule module,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<RestApiCore> restApiCoreProvider,
      Provider<Context> contextProvider,
      Provider<PaybackConfig> paybackConfigProvider,
      Provider<LogoutSubject> logoutSubjectProvider) {
    return new DataModule_ProvideUserManagerFactory(
        module,
        sharedPrefManagerProvider,
        restApiCoreProvider,
        contextProvider,
        paybackConfigProvider,
        logoutSubjectProvider);
  }
}
