/*
 * Dagger component for the whole application that combines the CoreGraph injectors and the
 * CoreProviders getters, built from CoreModule.
 */
package de.jaltavo.core;

import android.app.Application;

import dagger.Component;

import de.jaltavo.core.scopes.CoreScope;

/**
 * Application scoped graph of payback-core.
 */
@Component(modules = CoreModule.class)
@CoreScope
public interface CoreComponent extends CoreGraph, CoreProviders {

	final class Initializer {
		private Initializer() {
			// no need to instantiate
		}

		/**
		 * Each call builds a new component, so scoped instances are not shared between two
		 * results.
		 */
		public static CoreComponent create(Application application) {
			return DaggerCoreComponent.builder()
				.coreModule(new CoreModule(application))
				.build();
		}
	}
}
