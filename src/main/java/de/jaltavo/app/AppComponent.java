/*
 * Declares the Dagger component behind the app's singleton graph. Its own bindings come from four
 * modules, and anything they need that they do not provide is taken from the
 * CountrySpecificCoreComponent it depends on. Initializer wires the two together in one static
 * call.
 */
package de.jaltavo.app;

import android.app.Application;

import dagger.Component;

import de.jaltavo.app.mobileintegration.MobileIntegrationModule;
import de.jaltavo.app.ui.login.LoginUtilsModule;
import de.jaltavo.core.CountrySpecificCoreComponent;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.scopes.SingletonScope;

/**
 * Application scoped graph of the app. It depends on the core component, which hands out the
 * core services.
 */
@SingletonScope
@Component(dependencies = CountrySpecificCoreComponent.class,
        modules = {AppModule.class, CountrySettingsModule.class, LoginUtilsModule.class, MobileIntegrationModule.class})
public interface AppComponent extends PBGraph {

    final class Initializer {
        private Initializer() {
            // no need to instantiate
        }

        /**
         * Creates the core components, initialises PaybackCoreSdk with them and builds the app
         * graph on top of the same core component.
         */
        public static AppComponent init(Application application) {
            CountrySpecificCoreComponent coreComponent = CountrySpecificCoreComponent.Initializer.create(application);
            PaybackCoreSdk.init(coreComponent);
            // The core component instance passed to the SDK init is the one handed to the builder,
            // so app and SDK read the same core singletons; a Dagger builder fails on build unless
            // setCoreComponent was called.
            return DaggerAppComponent.builder()
                    .setAppModule(new AppModule())
                    .setCoreComponent(coreComponent)
                    .build();
        }
    }
}
