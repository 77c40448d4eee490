/*
 * Dagger factory that yields the math endpoint URL by taking an EnvironmentManager from its
 * provider and calling MathModule.provideMathEndpoint with it. Every get call repeats both steps,
 * because nothing is cached here.
 */
package de.jaltavo.core.data.network.math;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.environment.EnvironmentManager;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class MathModule_ProvideMathEndpointFactory implements Factory<HttpUrl> {
  private final MathModule module;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public MathModule_ProvideMathEndpointFactory(
      MathModule module, Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public HttpUrl get() {
    return provideEndpoint();
  }

  /**
   * checkNotNull throws a NullPointerException with this message when the module returns null, as
   * HttpUrl.parse does for a string it cannot parse.
   */
  public HttpUrl provideEndpoint() {
    return Preconditions.checkNotNull(
        module.provideMathEndpoint(environmentManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpUrl> create(
      MathModule module, Provider<EnvironmentManager> environmentManagerProvider) {
    return new MathModule_ProvideMathEndpointFactory(module, environmentManagerProvider);
  }
}
