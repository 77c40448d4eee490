/*
 * Wraps DataModule.provideRequestCommonGenerator in Dagger's Factory interface. get() asks the
 * EnvironmentManager provider for an instance on each call, hands it to the module and rejects a
 * null result through Preconditions.checkNotNull. create() is the static way to build the factory
 * from a module and a provider.
 */
package de.jaltavo.core.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.common.internal.data.network.enums.RequestCommonGenerator;
import de.jaltavo.core.config.environment.EnvironmentManager;

import javax.inject.Provider;

public final class DataModule_ProvideJsonCommonRequestFactory implements Factory<RequestCommonGenerator> {
  private final DataModule module;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public DataModule_ProvideJsonCommonRequestFactory(
      DataModule module, Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public RequestCommonGenerator get() {
    // The factory keeps no instance, so each get() call produces a new generator, and any reuse
    // comes from whatever wraps this factory.
    return Preconditions.checkNotNull(
        module.provideRequestCommonGenerator(environmentManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestCommonGenerator> create(
      DataModule module, Provider<EnvironmentManager> environmentManagerProvider) {
    return new DataModule_ProvideJsonCommonRequestFactory(module, environmentManagerProvider);
  }
}
