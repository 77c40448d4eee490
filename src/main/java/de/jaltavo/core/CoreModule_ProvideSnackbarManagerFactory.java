/*
 * Adapts CoreModule.provideSnackbarManager to Factory<SnackbarManager> and throws
 * NullPointerException with the given message if the module returns null.
 */
package de.jaltavo.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.ui.snackbar.SnackbarManager;
import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Provider;

public final class CoreModule_ProvideSnackbarManagerFactory implements Factory<SnackbarManager> {
	private final CoreModule module;
	private final Provider<NetworkUtils> networkUtilsProvider;

	public CoreModule_ProvideSnackbarManagerFactory(CoreModule module, Provider<NetworkUtils> networkUtilsProvider) {
		this.module = module;
		this.networkUtilsProvider = networkUtilsProvider;
	}

	@Override
	public SnackbarManager get() {
		return provideSnackbarManager();
	}

	/**
	 * Fetches NetworkUtils from its provider on each call and hands it to the module, which builds
	 * a new SnackbarManager every time.
	 */
	public SnackbarManager provideSnackbarManager() {
		return Preconditions.checkNotNull(
			module.provideSnackbarManager(networkUtilsProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<SnackbarManager> create(CoreModule module, Provider<NetworkUtils> networkUtilsProvider) {
		return new CoreModule_ProvideSnackbarManagerFactory(module, networkUtilsProvider);
	}
}
