/*
 * Assembles RestApiCore through NetworkModule.provideRestApiRx2 from seven dependencies: the
 * RestInterface service, two request generators, SharedPrefManager, PaybackConfig,
 * RestAPICommonCore and EnvironmentManager. Each arrives as a Provider stored at construction.
 * provideInstance() resolves all seven in one call, in the module method's parameter order, and
 * refuses a null result. Because RestAPICommonCore is one of the inputs, resolving it here builds
 * its own dependencies first, so the common core exists before RestApiCore is constructed.
 */
package de.jaltavo.core.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.common.internal.data.network.api.RestAPICommonCore;
import de.jaltavo.core.common.internal.data.network.enums.RequestCommonGenerator;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.network.api.RequestGenerator;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.network.api.interfaces.RestInterface;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;

import javax.inject.Provider;

public final class NetworkModule_ProvideRestApiRx2Factory implements Factory {
  private final NetworkModule module;

  private final Provider<RestInterface> restInterfaceProvider;

  private final Provider<RequestGenerator> requestGeneratorProvider;

  private final Provider<RequestCommonGenerator> requestCommonGeneratorProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<PaybackConfig> paybackConfigProvider;

  /**
   * Resolving this provider runs provideRestApiCommon, which reads the consumer principal from the
   * current environment.
   */
  private final Provider<RestAPICommonCore> restAPICommonCoreProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  /**
   * Only stores references; no dependency is built until provideInstance().
   */
  public NetworkModule_ProvideRestApiRx2Factory(NetworkModule module,
      Provider<RestInterface> restInterfaceProvider,
      Provider<RequestGenerator> requestGeneratorProvider,
      Provider<RequestCommonGenerator> requestCommonGeneratorProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<PaybackConfig> paybackConfigProvider,
      Provider<RestAPICommonCore> restAPICommonCoreProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.restInterfaceProvider = restInterfaceProvider;
    this.requestGeneratorProvider = requestGeneratorProvider;
    this.requestCommonGeneratorProvider = requestCommonGeneratorProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.paybackConfigProvider = paybackConfigProvider;
    this.restAPICommonCoreProvider = restAPICommonCoreProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public RestApiCore provideInstance() {
    // Each provider is read exactly once per call, in provideRestApiRx2's parameter order, and no
    // result is stored, so each call returns a new RestApiCore or throws NullPointerException with
    // this message on null.
    return Preconditions.checkNotNull(module.provideRestApiRx2(restInterfaceProvider.get(), requestGeneratorProvider.get(), requestCommonGeneratorProvider.get(), sharedPrefManagerProvider.get(), paybackConfigProvider.get(), restAPICommonCoreProvider.get(), environmentManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestApiCore> create(NetworkModule module,
      Provider<RestInterface> restInterfaceProvider,
      Provider<RequestGenerator> requestGeneratorProvider,
      Provider<RequestCommonGenerator> requestCommonGeneratorProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<PaybackConfig> paybackConfigProvider,
      Provider<RestAPICommonCore> restAPICommonCoreProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    // A static alternative to the constructor that takes identical arguments.
    return new NetworkModule_ProvideRestApiRx2Factory(module, restInterfaceProvider, requestGeneratorProvider, requestCommonGeneratorProvider, sharedPrefManagerProvider, paybackConfigProvider, restAPICommonCoreProvider, environmentManagerProvider);
  }
}
