/*
 * Dagger module that binds LoginRequirements, building it from the REST API, the transformers, the
 * application context and the user manager.
 */
package de.jaltavo.core.ui.login;

import android.content.Context;

import dagger.Provides;

import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.scopes.CoreScope;

@dagger.Module
public class LoginModule {

    @Provides
    @CoreScope
    LoginRequirements provideLoginRequirements(RestApiCore restApi, TransformersInjectable transformers, @ForApplication Context context, UserManager userManager) {
        return new LoginRequirements(restApi, transformers, context, userManager);
    }
}
