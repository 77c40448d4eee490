package de.jaltavo.app.ui.login;

import dagger.MembersInjector;

import de.jaltavo.app.ui.login.utils.interfaces.LoginUtils;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;

/**
 * Writes the fields directly, so both LoginActivity fields cannot be private.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {

    public static void injectSnackbarEventManager(LoginActivity instance,
        SnackbarEventManager snackbarEventManager) {
        instance.snackbarEventManager = snackbarEventManager;
    }

    public static void injectLoginUtils(LoginActivity instance, LoginUtils loginUtils) {
        instance.loginUtils = loginUtils;
    }

}
