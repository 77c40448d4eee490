/*
 * Dagger module binding LoginUtils to a LoginUtilsImpl built from EnvironmentManager and
 * PlaceholderHelper, held under SingletonScope.
 */
package de.jaltavo.app.ui.login;

import dagger.Provides;

import de.jaltavo.app.ui.login.utils.LoginUtilsImpl;
import de.jaltavo.app.ui.login.utils.interfaces.LoginUtils;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.scopes.SingletonScope;
import de.jaltavo.core.util.PlaceholderHelper;

@dagger.Module
public class LoginUtilsModule {
    @SingletonScope
    @Provides
    LoginUtils provideLoginUtils(EnvironmentManager environmentManager, PlaceholderHelper placeholderHelper) {
        return new LoginUtilsImpl(environmentManager, placeholderHelper);
    }
}
