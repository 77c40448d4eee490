/*
 * Builds ReorderCardRepository instances from seven providers. Each call to get or newInstance
 * pulls a fresh value from every provider except the error command. That provider is handed to the
 * repository as it is, so the repository can obtain commands later.
 */
package de.jaltavo.app.ui.cardmanagment;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.TrackerDelegate;

import javax.inject.Provider;

public final class ReorderCardRepository_Factory implements Factory {
	private Provider<RestApiCore> coreProvider;

	private Provider<ErrorCommand> errorCommandProvider;

	private Provider<Gson> gsonProvider;

	private Provider<Context> contextProvider;

	private Provider<UserManager> userManagerProvider;

	private Provider<TrackerDelegate> trackerDelegateProvider;

	private Provider<SharedPrefManager> sharedPrefManagerProvider;

	/**
	 * Providers are only stored here; nothing is resolved until get or newInstance runs.
	 */
	public ReorderCardRepository_Factory(
			Provider<RestApiCore> coreProvider,
			Provider<ErrorCommand> errorCommandProvider,
			Provider<Gson> gsonProvider,
			Provider<Context> contextProvider,
			Provider<UserManager> userManagerProvider,
			Provider<TrackerDelegate> trackerDelegateProvider,
			Provider<SharedPrefManager> sharedPrefManagerProvider) {
		this.coreProvider = coreProvider;
		this.errorCommandProvider = errorCommandProvider;
		this.gsonProvider = gsonProvider;
		this.contextProvider = contextProvider;
		this.userManagerProvider = userManagerProvider;
		this.trackerDelegateProvider = trackerDelegateProvider;
		this.sharedPrefManagerProvider = sharedPrefManagerProvider;
	}

	@Override
	public Object get() {
		// Returns a new repository on every call; the factory keeps no instance.
		return newInstance();
	}

	public ReorderCardRepository newInstance() {
		// errorCommandProvider is passed without calling get(), matching the constructor's
		// Provider<ErrorCommand> parameter.
		return new ReorderCardRepository(coreProvider.get(), errorCommandProvider, gsonProvider.get(),
				contextProvider.get(), userManagerProvider.get(), trackerDelegateProvider.get(),
				sharedPrefManagerProvider.get());
	}

}
