/*
 * Declares the core-scoped bindings for the two request generators, PaybackConfig and UserManager,
 * building each from injected collaborators. RequestGenerator receives the EnvironmentManager
 * itself. RequestCommonGenerator receives only the consumer credential and principal, read from
 * the current environment's Payback block at the moment it is provided. The remaining providers
 * forward their arguments unchanged to constructors.
 */
package de.jaltavo.core.data;

import android.app.Application;
import android.content.Context;

import dagger.Provides;

import de.jaltavo.core.common.internal.data.network.enums.RequestCommonGenerator;
import de.jaltavo.core.common.internal.util.Guards;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.Environment;
import de.jaltavo.core.data.network.api.RequestGenerator;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.scopes.CoreScope;

@dagger.Module
@CoreScope
public class DataModule {

    /**
     * Calls getCurrentEnvironment, which may clear stored keys as a side effect, then passes the
     * Payback block to Guards.requireNonNull before reading the credential from it.
     */
    private static String consumerCredential(EnvironmentManager environmentManager) {
        Environment environment = environmentManager.getCurrentEnvironment();
        Guards.requireNonNull(environment.getPayback(), "no payback configuration given");

        return environment.getPayback().getConsumerCredential();
    }

    /**
     * Repeats the lookup of consumerCredential rather than sharing it, so getCurrentEnvironment
     * runs once for each of the two values.
     */
    private static String consumerPrincipal(EnvironmentManager environmentManager) {
        Environment environment = environmentManager.getCurrentEnvironment();
        Guards.requireNonNull(environment.getPayback(), "no payback configuration given");

        return environment.getPayback().getConsumerPrincipal();
    }

    @Provides
    @CoreScope
    RequestGenerator provideRequestGenerator(EnvironmentManager environmentManager) {
        return new RequestGenerator(environmentManager);
    }

    @Provides
    @CoreScope
    RequestCommonGenerator provideRequestCommonGenerator(EnvironmentManager environmentManager) {
        // The credential is passed first and the principal second. Both strings are fixed when
        // this runs, so switching the environment afterwards does not reach a generator already
        // built.
        return new RequestCommonGenerator(
                consumerCredential(environmentManager),
                consumerPrincipal(environmentManager));
    }

    @Provides
    @CoreScope
    PaybackConfig providePaybackConfig(Application application, SharedPrefManager sharedPrefManager, GsonParser gsonParser) {
        return new PaybackConfig(application, sharedPrefManager, gsonParser);
    }

    @Provides
    @CoreScope
    UserManager provideUserManager(SharedPrefManager sharedPrefManager,
                                   RestApiCore restApiCore,
                                   @ForApplication Context context,
                                   PaybackConfig paybackConfig,
                                   LogoutSubject logoutSubject) {
        // Arguments are forwarded in declaration order; the context is the binding qualified with
        // @ForApplication.
        return new UserManager(sharedPrefManager, restApiCore, context, paybackConfig, logoutSubject);
    }
}
