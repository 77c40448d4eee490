/*
 * Adapts CoreModule.provideMainHandler to Factory<Handler> and throws NullPointerException on a
 * null result.
 */
package de.jaltavo.core;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideMainHandlerFactory implements Factory<Handler> {
	private CoreModule module;

	public CoreModule_ProvideMainHandlerFactory(CoreModule module) {
		this.module = module;
	}

	@Override
	public Handler get() {
		return provideMainHandler();
	}

	/**
	 * Each call creates a new Handler bound to the main looper.
	 */
	public Handler provideMainHandler() {
		return Preconditions.checkNotNull(
			module.provideMainHandler(),
			"Cannot return null from a non-@Nullable @Provides method");
	}
}
