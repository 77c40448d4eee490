/*
 * Produces GeneralRestApiCore by resolving a GeneralRestInterface, an EnvironmentManager and a
 * UserManager from their providers and handing them to NetworkModule.provideGeneralRestApi2. The
 * providers are stored at construction and read only inside provideInstance(), once each per call,
 * so every get() returns a newly built object.
 */
package de.jaltavo.core.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.network.api.GeneralRestApiCore;
import de.jaltavo.core.data.network.api.interfaces.GeneralRestInterface;
import de.jaltavo.core.data.user.UserManager;

import javax.inject.Provider;

public final class NetworkModule_ProvideGeneralRestApi2Factory implements Factory {
  private final NetworkModule module;

  private final Provider<GeneralRestInterface> generalRestInterfaceProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Calls no provider here; resolution is deferred to provideInstance().
   */
  public NetworkModule_ProvideGeneralRestApi2Factory(NetworkModule module,
      Provider<GeneralRestInterface> generalRestInterfaceProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.generalRestInterfaceProvider = generalRestInterfaceProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public GeneralRestApiCore provideInstance() {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of being injected.
    return Preconditions.checkNotNull(module.provideGeneralRestApi2(generalRestInterfaceProvider.get(), environmentManagerProvider.get(), userManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralRestApiCore> create(NetworkModule module,
      Provider<GeneralRestInterface> generalRestInterfaceProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new NetworkModule_ProvideGeneralRestApi2Factory(module, generalRestInterfaceProvider, environmentManagerProvider, userManagerProvider);
  }
}
