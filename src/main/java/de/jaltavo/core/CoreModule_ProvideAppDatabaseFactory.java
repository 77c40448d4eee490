/*
 * Adapts CoreModule.provideAppDatabase to Factory<AppDatabase>. It fetches the context from
 * contextProvider on each get() and rejects a null result with NullPointerException.
 */
package de.jaltavo.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.app.database.AppDatabase;

import javax.inject.Provider;

public final class CoreModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
	private final CoreModule module;
	private final Provider<Context> contextProvider;

	public CoreModule_ProvideAppDatabaseFactory(
		CoreModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public AppDatabase get() {
		return provideAppDatabase();
	}

	/**
	 * Nothing is cached here: each call builds a new Room database object for app.db, so any
	 * single-instance guarantee must come from whatever holds this factory.
	 */
	public AppDatabase provideAppDatabase() {
		return Preconditions.checkNotNull(
			module.provideAppDatabase(contextProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AppDatabase> create(
		CoreModule module, Provider<Context> contextProvider) {
		return new CoreModule_ProvideAppDatabaseFactory(module, contextProvider);
	}
}
