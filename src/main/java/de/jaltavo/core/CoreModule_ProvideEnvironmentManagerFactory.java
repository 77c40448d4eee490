/*
 * Adapts CoreModule.provideEnvironmentManager to Factory<EnvironmentManager>. It pulls an
 * EnvironmentProvider and a config from their providers on every get(), passes both to the module
 * and throws NullPointerException if the module returns null.
 */
package de.jaltavo.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.EnvironmentProvider;

import javax.inject.Provider;

public final class CoreModule_ProvideEnvironmentManagerFactory implements Factory<EnvironmentManager> {
	private final CoreModule module;
	/**
	 * This provider is named after the binding type; it yields the EnvironmentProvider used as the
	 * manager's first argument.
	 */
	private final Provider<EnvironmentProvider> environmentProviderProvider;
	private final Provider<PaybackConfig> configProvider;

	public CoreModule_ProvideEnvironmentManagerFactory(
		CoreModule module,
		Provider<EnvironmentProvider> environmentProviderProvider,
		Provider<PaybackConfig> configProvider) {
		this.module = module;
		this.environmentProviderProvider = environmentProviderProvider;
		this.configProvider = configProvider;
	}

	@Override
	public EnvironmentManager get() {
		return provideEnvironmentManager();
	}

	/**
	 * Java evaluates arguments left to right, so the environment provider is fetched before the
	 * config. The module builds a new EnvironmentManager each time.
	 */
	public EnvironmentManager provideEnvironmentManager() {
		return Preconditions.checkNotNull(
			module.provideEnvironmentManager(environmentProviderProvider.get(), configProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<EnvironmentManager> create(
		CoreModule module,
		Provider<EnvironmentProvider> environmentProviderProvider,
		Provider<PaybackConfig> configProvider) {
		return new CoreModule_ProvideEnvironmentManagerFactory(module, environmentProviderProvider, configProvider);
	}
}
