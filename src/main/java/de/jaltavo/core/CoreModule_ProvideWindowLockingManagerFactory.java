/*
 * Adapts CoreModule.provideWindowLockingManager to Factory<WindowLockingManager> and throws
 * NullPointerException with the given message on a null result.
 */
package de.jaltavo.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.ui.helpers.WindowLockingManager;

public final class CoreModule_ProvideWindowLockingManagerFactory implements Factory<WindowLockingManager> {
	private final CoreModule module;

	public CoreModule_ProvideWindowLockingManagerFactory(CoreModule module) {
		this.module = module;
	}

	@Override
	public WindowLockingManager get() {
		return provideWindowLockingManager();
	}

	/**
	 * Each call yields a new WindowLockingManager, because the module constructs one per call.
	 */
	public WindowLockingManager provideWindowLockingManager() {
		return Preconditions.checkNotNull(
			module.provideWindowLockingManager(),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<WindowLockingManager> create(CoreModule module) {
		return new CoreModule_ProvideWindowLockingManagerFactory(module);
	}
}
