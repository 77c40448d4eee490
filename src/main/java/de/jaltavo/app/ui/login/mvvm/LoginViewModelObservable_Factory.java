/*
 * Dagger factory that builds a new LoginViewModelObservable on each get or create, with LoginUtils
 * taken from its provider at that moment; it caches no instance.
 */
package de.jaltavo.app.ui.login.mvvm;

import dagger.internal.Factory;

import de.jaltavo.app.ui.login.utils.interfaces.LoginUtils;

import javax.inject.Provider;

public final class LoginViewModelObservable_Factory implements Factory {
    private Provider<LoginUtils> loginUtilsProvider;

    public LoginViewModelObservable_Factory(Provider<LoginUtils> loginUtilsProvider) {
        this.loginUtilsProvider = loginUtilsProvider;
    }

    @Override
    public Object get() {
        return create();
    }

    public LoginViewModelObservable create() {
      return new LoginViewModelObservable(loginUtilsProvider.get());
    }
}
