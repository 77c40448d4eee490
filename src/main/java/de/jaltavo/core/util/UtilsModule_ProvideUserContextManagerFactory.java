/*
 * Lets Dagger build a UserContextManager through UtilsModule.provideUserContextManager. The
 * config, network and proximity providers are queried on every get(), and the module constructs a
 * new manager from them. Any reuse comes from scoping around this factory, not from the factory
 * itself.
 */
package de.jaltavo.core.util;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.proximity.ProximityManager;
import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Provider;

public final class UtilsModule_ProvideUserContextManagerFactory implements Factory {
  private final UtilsModule module;

  private final Provider<PaybackConfig> paybackConfigProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<ProximityManager> proximityManagerProvider;

  /**
   * Parameters are positional: provider is PaybackConfig, provider2 NetworkUtils and provider3
   * ProximityManager.
   */
  public UtilsModule_ProvideUserContextManagerFactory(UtilsModule module,
      Provider<PaybackConfig> provider, Provider<NetworkUtils> provider2,
      Provider<ProximityManager> provider3) {
    this.module = module;
    this.paybackConfigProvider = provider;
    this.networkUtilsProvider = provider2;
    this.proximityManagerProvider = provider3;
  }

  public UserContextManager provideUserContextManager() {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideUserContextManager(paybackConfigProvider.get(), networkUtilsProvider.get(), proximityManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserContextManager> create(UtilsModule module,
      Provider<PaybackConfig> provider, Provider<NetworkUtils> provider2,
      Provider<ProximityManager> provider3) {
    return new UtilsModule_ProvideUserContextManagerFactory(module, provider, provider2, provider3);
  }

  @Override
  public UserContextManager get() {
    return provideUserContextManager();
  }
}
