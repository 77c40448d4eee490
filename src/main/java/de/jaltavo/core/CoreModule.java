/*
 * Supplies the core graph's bindings that need explicit construction: the Application captured at
 * construction, its application context, framework objects, managers and a Room database. Every
 * method here is @CoreScope, so within one CoreComponent each runs at most once and its result is
 * shared.
 */
package de.jaltavo.core;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import dagger.Provides;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.database.AppDatabase;
import de.jaltavo.app.environments.EnvironmentProviderImpl;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.EnvironmentProvider;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.scopes.CoreScope;
import de.jaltavo.core.ui.helpers.WindowLockingManager;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.ui.snackbar.SnackbarManager;
import de.jaltavo.core.util.networking.NetworkUtils;

@dagger.Module
@CoreScope
public class CoreModule {
	/**
	 * Set only by the constructor; both the Application binding and the application context
	 * binding read it.
	 */
	private Application application;

	public CoreModule(Application application) {
		this.application = application;
	}

	@Provides
	@CoreScope
	public Application provideApplication() {
		return this.application;
	}

	@Provides
	@ForApplication
	@CoreScope
	public Context provideAppContext() {
		// Keyed by @ForApplication so it stays apart from any unqualified Context binding.
		return this.application.getApplicationContext();
	}

	@Provides
	@CoreScope
	protected EnvironmentManager provideEnvironmentManager(
		EnvironmentProvider environmentProvider,
		PaybackConfig config) {
		return new EnvironmentManager(environmentProvider, config);
	}

	@Provides
	@CoreScope
	protected EnvironmentProvider provideEnvironmentProvider() {
		return new EnvironmentProviderImpl();
	}

	@Provides
	@CoreScope
	EventBus provideEventBus() {
		// Hands out the library's default bus, so code that calls EventBus.getDefault() directly
		// shares it with injected code.
		return EventBus.getDefault();
	}

	@Provides
	@CoreScope
	Handler provideMainHandler() {
		// Bound to the main looper, so runnables posted through it run on the UI thread.
		return new Handler(Looper.getMainLooper());
	}

	@Provides
	@CoreScope
	LogoutSubject provideLogoutSubject() {
		return new LogoutSubject();
	}

	@Provides
	@CoreScope
	SnackbarEventManager provideSnackbarEventManager(@ForApplication Context applicationContext, EventBus eventBus) {
		return new SnackbarEventManager(applicationContext, eventBus);
	}

	@Provides
	@CoreScope
	SnackbarManager provideSnackbarManager(NetworkUtils networkUtils) {
		return new SnackbarManager(networkUtils);
	}

	@Provides
	@CoreScope
	WindowLockingManager provideWindowLockingManager() {
		return new WindowLockingManager();
	}

	@Provides
	@CoreScope
	protected AppDatabase provideAppDatabase(@ForApplication Context context) {
		// Builds the Room database stored under the name app.db from the application context.
		return Room.databaseBuilder(context, AppDatabase.class, "app.db")
			.build();
	}
}
