/*
 * Wraps DataModule.provideRequestGenerator in Dagger's Factory interface. Each get() resolves the
 * EnvironmentManager through its provider, passes it to the module and turns a null result into an
 * error via Preconditions.checkNotNull. create() builds an instance from the module and the
 * provider.
 */
package de.jaltavo.core.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.network.api.RequestGenerator;

import javax.inject.Provider;

public final class DataModule_ProvideJsonRequestFactory implements Factory<RequestGenerator> {
  private final DataModule module;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public DataModule_ProvideJsonRequestFactory(
      DataModule module, Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public RequestGenerator get() {
    // The manager is resolved again on every call and handed over whole, unlike the common
    // generator, which receives strings extracted from it.
    return Preconditions.checkNotNull(
        module.provideRequestGenerator(environmentManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestGenerator> create(
      DataModule module, Provider<EnvironmentManager> environmentManagerProvider) {
    return new DataModule_ProvideJsonRequestFactory(module, environmentManagerProvider);
  }
}
