/*
 * Supplies the base HttpUrl. It takes an EnvironmentManager from environmentManagerProvider and
 * passes it to NetworkModule.provideEndpoint.
 */
package de.jaltavo.core.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.environment.EnvironmentManager;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class NetworkModule_ProvideEndpointFactory implements Factory {
  private final NetworkModule module;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public NetworkModule_ProvideEndpointFactory(NetworkModule module,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public HttpUrl provideInstance() {
    // If the environment's URL fails to parse, provideEndpoint returns null and checkNotNull turns
    // that into a NullPointerException here, at injection time rather than at the first request.
    return Preconditions.checkNotNull(module.provideEndpoint(environmentManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpUrl> create(NetworkModule module,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new NetworkModule_ProvideEndpointFactory(module, environmentManagerProvider);
  }
}
