/*
 * Dagger factory for MatcherRegistry: every get fetches an EnvironmentManager from its provider
 * and calls AppModule.providesMatcherRegistry with it. It caches nothing, so one shared registry
 * depends on the component wrapping it for @SingletonScope.
 */
package de.jaltavo.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.app.deeplinks.matches.MatcherRegistry;
import de.jaltavo.core.config.environment.EnvironmentManager;

import javax.inject.Provider;

public final class AppModule_ProvidesMatcherRegistryFactory implements Factory<MatcherRegistry> {
  private final AppModule module;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public AppModule_ProvidesMatcherRegistryFactory(AppModule module, Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public MatcherRegistry get() {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.providesMatcherRegistry(environmentManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatcherRegistry> create(AppModule module, Provider<EnvironmentManager> environmentManagerProvider) {
    return new AppModule_ProvidesMatcherRegistryFactory(module, environmentManagerProvider);
  }
}
