package de.jaltavo.app.ui.accountoverview;

import dagger.MembersInjector;

import de.jaltavo.core.ui.snackbar.SnackbarHelper;

/**
 * Dagger injector that sets the package-private SnackbarHelper class field.
 */
public final class MyAccountChangeDataActivity_MembersInjector implements MembersInjector<MyAccountChangeDataActivity> {

    public static void injectSnackbarHelperClass(
            MyAccountChangeDataActivity instance, Class<? extends SnackbarHelper> snackbarHelperClass) {
        instance.snackbarHelperClass = snackbarHelperClass;
    }
}
