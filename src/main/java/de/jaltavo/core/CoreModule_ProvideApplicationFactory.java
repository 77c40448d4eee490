/*
 * Exposes CoreModule.provideApplication as a Factory<Application> and throws NullPointerException
 * with the given message on a null result.
 */
package de.jaltavo.core;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideApplicationFactory implements Factory<Application> {
	private final CoreModule module;

	public CoreModule_ProvideApplicationFactory(CoreModule module) {
		this.module = module;
	}

	@Override
	public Application get() {
		return provideApplication();
	}

	/**
	 * This is the same object on every call, since the module field is assigned only in its
	 * constructor.
	 */
	public Application provideApplication() {
		return Preconditions.checkNotNull(
			module.provideApplication(),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Application> create(CoreModule module) {
		return new CoreModule_ProvideApplicationFactory(module);
	}
}
