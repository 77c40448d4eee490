/*
 * Dagger members injector for LoginActivity. The constructor keeps one provider for
 * SnackbarEventManager and one for LoginUtils. injectMembers calls each provider's get() and
 * passes the value to the matching static setter, which assigns the package-visible field. Either
 * setter can also be called alone to set just its own field.
 */
package de.jaltavo.app.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.app.ui.login.utils.interfaces.LoginUtils;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<SnackbarEventManager> snackbarEventManagerProvider;
  private final Provider<LoginUtils> loginUtilsProvider;

  public LoginActivity_MembersInjector(Provider<SnackbarEventManager> snackbarEventManagerProvider, Provider<LoginUtils> loginUtilsProvider) {
    this.snackbarEventManagerProvider = snackbarEventManagerProvider;
    this.loginUtilsProvider = loginUtilsProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectSnackbarEventManager(instance, snackbarEventManagerProvider.get());
    injectLoginUtils(instance, loginUtilsProvider.get());
  }


    public static void injectSnackbarEventManager(LoginActivity instance,
        SnackbarEventManager snackbarEventManager) {
        instance.snackbarEventManager = snackbarEventManager;
    }

    public static void injectLoginUtils(LoginActivity instance, LoginUtils loginUtils) {
        instance.loginUtils = loginUtils;
    }

}
