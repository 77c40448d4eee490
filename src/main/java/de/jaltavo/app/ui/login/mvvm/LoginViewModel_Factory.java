/*
 * Dagger factory for LoginViewModel: it holds one provider per dependency and builds a fresh view
 * model on each get or create. Construction happens in two steps: constructor injection of the
 * five services, then member injection of the LoginViewModelObservable through
 * BaseViewModel_MembersInjector.
 */
package de.jaltavo.app.ui.login.mvvm;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import de.jaltavo.app.ui.login.mvvm.repository.LoginRepository;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory {
    private Provider<LoginViewModelObservable> observableProvider;
    private Provider<LoginRepository> repositoryProvider;
    private Provider<TrackerDelegate> trackerProvider;
    private Provider<UserManager> userManagerProvider;
    private Provider<NetworkUtils> networkUtilsProvider;
    private Provider<SnackbarEventManager> snackbarEventManagerProvider;

    public LoginViewModel_Factory(
            Provider<LoginViewModelObservable> observableProvider,
            Provider<LoginRepository> repositoryProvider,
            Provider<TrackerDelegate> trackerProvider,
            Provider<UserManager> userManagerProvider,
            Provider<NetworkUtils> networkUtilsProvider,
            Provider<SnackbarEventManager> snackbarEventManagerProvider) {
        this.observableProvider = observableProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
        this.userManagerProvider = userManagerProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.snackbarEventManagerProvider = snackbarEventManagerProvider;
    }

    @Override
    public Object get() {
        return create();
    }

    public LoginViewModel create() {
        // Each provider is asked once per create, so the providers' scoping decides whether
        // instances are shared across view models.
        LoginViewModel loginViewModel = new LoginViewModel(repositoryProvider.get(), trackerProvider.get(), userManagerProvider.get(), networkUtilsProvider.get(),snackbarEventManagerProvider.get());
        // Must follow construction; onCreate and getOmnitureViewId read the observable, so a view
        // model without it cannot serve the screen.
        BaseViewModel_MembersInjector.injectObservable(loginViewModel, observableProvider.get());
        return loginViewModel;
    }

    /**
     * Builds through the constructor only; unlike create it does not inject the observable, so the
     * caller has to supply it.
     */
    public static LoginViewModel newInstance(LoginRepository repository, TrackerDelegate tracker,
                                             UserManager userManager, NetworkUtils networkUtils, SnackbarEventManager snackbarEventManager) {
        return new LoginViewModel(repository, tracker, userManager, networkUtils, snackbarEventManager);
    }
}
