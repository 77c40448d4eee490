/*
 * Wraps CoreModule.provideAppContext as a Factory<Context>: get() asks the module for the
 * application context and throws NullPointerException with the given message if it is null.
 */
package de.jaltavo.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideAppContextFactory implements Factory<Context> {
	private final CoreModule module;

	public CoreModule_ProvideAppContextFactory(CoreModule module) {
		this.module = module;
	}

	@Override
	public Context get() {
		return provideAppContext();
	}

	public Context provideAppContext() {
		return Preconditions.checkNotNull(
			module.provideAppContext(),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Equivalent to calling the constructor.
	 */
	public static Factory<Context> create(CoreModule module) {
		return new CoreModule_ProvideAppContextFactory(module);
	}
}
