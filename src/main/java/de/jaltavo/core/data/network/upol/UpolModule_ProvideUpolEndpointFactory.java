/*
 * Dagger factory for the loyalty-card endpoint URL. Each get takes an EnvironmentManager and an
 * EnvironmentProvider from their providers and calls UpolModule.provideUpolEndpoint with both. The
 * URL is built from the manager's current environment, so that lookup happens again on every call.
 */
package de.jaltavo.core.data.network.upol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.EnvironmentProvider;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class UpolModule_ProvideUpolEndpointFactory implements Factory<HttpUrl> {
  private final UpolModule module;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<EnvironmentProvider> environmentProviderProvider;

  public UpolModule_ProvideUpolEndpointFactory(
      UpolModule module,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<EnvironmentProvider> environmentProviderProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
    this.environmentProviderProvider = environmentProviderProvider;
  }

  @Override
  public HttpUrl get() {
    return provideEndpoint();
  }

  /**
   * A null from the module, which HttpUrl.parse returns for an unparseable string, becomes a
   * NullPointerException with the message below.
   */
  public HttpUrl provideEndpoint() {
    return Preconditions.checkNotNull(
        module.provideUpolEndpoint(
            environmentManagerProvider.get(), environmentProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpUrl> create(
      UpolModule module,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<EnvironmentProvider> environmentProviderProvider) {
    return new UpolModule_ProvideUpolEndpointFactory(
        module, environmentManagerProvider, environmentProviderProvider);
  }
}
