/*
 * Dagger component that puts country-specific bindings on top of a CoreComponent it depends on and
 * reaches core objects only through that component's provision methods.
 */
package de.jaltavo.core;

import android.app.Application;

import dagger.Component;

import de.jaltavo.core.scopes.CoreCountrySpecificScope;

@Component(dependencies = CoreComponent.class)
@CoreCountrySpecificScope
public interface CountrySpecificCoreComponent extends CoreGraphCountrySpecificExtensions {

	final class Initializer {
		private Initializer() {
			// no need to instantiate
		}

		public static CountrySpecificCoreComponent create(Application application) {
			// Each call also builds a new CoreComponent.
			return DaggerCountrySpecificCoreComponent.builder()
				.setCoreComponent(CoreComponent.Initializer.create(application))
				.build();
		}
	}
}
