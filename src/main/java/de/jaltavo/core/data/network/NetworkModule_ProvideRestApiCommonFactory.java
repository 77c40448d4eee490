/*
 * Creates RestAPICommonCore from an Application, a RestCommonInterface, a RequestCommonGenerator
 * and an EnvironmentManager, each fetched from its provider when provideInstance() runs.
 * NetworkModule.provideRestApiCommon reduces the EnvironmentManager to the current environment's
 * consumer principal before construction. get() is the untyped entry point, and create() only
 * wraps the constructor.
 */
package de.jaltavo.core.data.network;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.common.internal.data.network.api.RestAPICommonCore;
import de.jaltavo.core.common.internal.data.network.api.interfaces.RestCommonInterface;
import de.jaltavo.core.common.internal.data.network.enums.RequestCommonGenerator;
import de.jaltavo.core.config.environment.EnvironmentManager;

import javax.inject.Provider;

public final class NetworkModule_ProvideRestApiCommonFactory implements Factory {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<RestCommonInterface> restCommonInterfaceProvider;

  /**
   * Fed into the module parameter named requestConsumerPrincipleGenerator; the type, not the name,
   * decides which argument it becomes.
   */
  private final Provider<RequestCommonGenerator> requestCommonGeneratorProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public NetworkModule_ProvideRestApiCommonFactory(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<RestCommonInterface> restCommonInterfaceProvider,
      Provider<RequestCommonGenerator> requestCommonGeneratorProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.restCommonInterfaceProvider = restCommonInterfaceProvider;
    this.requestCommonGeneratorProvider = requestCommonGeneratorProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public RestAPICommonCore provideInstance() {
    // The environment is read during this call, so the consumer principal passed on belongs to the
    // environment that is current at injection time; a null result is rejected with this message.
    return Preconditions.checkNotNull(module.provideRestApiCommon(applicationProvider.get(), restCommonInterfaceProvider.get(), requestCommonGeneratorProvider.get(), environmentManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestAPICommonCore> create(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<RestCommonInterface> restCommonInterfaceProvider,
      Provider<RequestCommonGenerator> requestCommonGeneratorProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new NetworkModule_ProvideRestApiCommonFactory(module, applicationProvider, restCommonInterfaceProvider, requestCommonGeneratorProvider, environmentManagerProvider);
  }
}
