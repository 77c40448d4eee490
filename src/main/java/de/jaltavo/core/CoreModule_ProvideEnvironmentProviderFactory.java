/*
 * Adapts CoreModule.provideEnvironmentProvider to Factory<EnvironmentProvider> and throws
 * NullPointerException if the module returns null.
 */
package de.jaltavo.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.environment.interfaces.EnvironmentProvider;

public final class CoreModule_ProvideEnvironmentProviderFactory implements Factory<EnvironmentProvider> {
	private final CoreModule module;

	public CoreModule_ProvideEnvironmentProviderFactory(CoreModule module) {
		this.module = module;
	}

	@Override
	public EnvironmentProvider get() {
		return provideEnvironmentProvider();
	}

	/**
	 * Each call yields a new EnvironmentProviderImpl, because the module constructs one per call.
	 */
	public EnvironmentProvider provideEnvironmentProvider() {
		return Preconditions.checkNotNull(
			module.provideEnvironmentProvider(),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<EnvironmentProvider> create(CoreModule module) {
		return new CoreModule_ProvideEnvironmentProviderFactory(module);
	}
}
