/*
 * Adapts CoreModule.provideSnackbarEventManager to Factory<SnackbarEventManager>. It pulls a
 * context and an EventBus from their providers on every get() and throws NullPointerException if
 * the module returns null.
 */
package de.jaltavo.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;

import javax.inject.Provider;

public final class CoreModule_ProvideSnackbarEventManagerFactory implements Factory<SnackbarEventManager> {
	private final CoreModule module;
	private final Provider<Context> contextProvider;
	private final Provider<EventBus> busProvider;

	public CoreModule_ProvideSnackbarEventManagerFactory(CoreModule module, Provider<Context> contextProvider, Provider<EventBus> busProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.busProvider = busProvider;
	}

	@Override
	public SnackbarEventManager get() {
		return provideSnackbarEventManager();
	}

	/**
	 * The context is fetched before the bus. Both come fresh from their providers on each call,
	 * and a new SnackbarEventManager is built every time.
	 */
	public SnackbarEventManager provideSnackbarEventManager() {
		return Preconditions.checkNotNull(
			module.provideSnackbarEventManager(contextProvider.get(), busProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<SnackbarEventManager> create(CoreModule module, Provider<Context> contextProvider, Provider<EventBus> busProvider) {
		return new CoreModule_ProvideSnackbarEventManagerFactory(module, contextProvider, busProvider);
	}
}
