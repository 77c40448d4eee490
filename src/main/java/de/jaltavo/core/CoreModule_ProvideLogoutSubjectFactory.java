/*
 * Adapts CoreModule.provideLogoutSubject to Factory<LogoutSubject> and throws NullPointerException
 * on a null result.
 */
package de.jaltavo.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.logout.LogoutSubject;

public final class CoreModule_ProvideLogoutSubjectFactory implements Factory<LogoutSubject> {
	private final CoreModule module;

	public CoreModule_ProvideLogoutSubjectFactory(CoreModule module) {
		this.module = module;
	}

	@Override
	public LogoutSubject get() {
		return provideLogoutSubject();
	}

	/**
	 * Two calls give two distinct LogoutSubject objects, because the module constructs a new one
	 * each time.
	 */
	public LogoutSubject provideLogoutSubject() {
		return Preconditions.checkNotNull(
			module.provideLogoutSubject(),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<LogoutSubject> create(CoreModule module) {
		return new CoreModule_ProvideLogoutSubjectFactory(module);
	}
}
