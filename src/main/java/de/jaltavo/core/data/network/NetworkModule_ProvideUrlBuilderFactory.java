/*
 * Supplies UrlBuilder. It resolves an EnvironmentManager from its provider and gives it to
 * NetworkModule.provideUrlBuilder, which passes the manager straight to the UrlBuilder
 * constructor.
 */
package de.jaltavo.core.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.network.api.UrlBuilder;

import javax.inject.Provider;

public final class NetworkModule_ProvideUrlBuilderFactory implements Factory {
  private final NetworkModule module;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public NetworkModule_ProvideUrlBuilderFactory(NetworkModule module,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public UrlBuilder provideInstance() {
    // The built object receives the EnvironmentManager itself, not a URL parsed from it the way
    // the endpoint factory does; a null result is rejected with this message.
    return Preconditions.checkNotNull(module.provideUrlBuilder(environmentManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UrlBuilder> create(NetworkModule module,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new NetworkModule_ProvideUrlBuilderFactory(module, environmentManagerProvider);
  }
}
