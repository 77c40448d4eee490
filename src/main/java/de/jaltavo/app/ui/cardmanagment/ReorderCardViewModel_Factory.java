/*
 * Creates ReorderCardViewModel instances from providers, then sets the observable through the base
 * view model's injector, so newInstance returns a view model with its observable in place.
 * createViewModel only runs the constructor and leaves the observable unset.
 */
package de.jaltavo.app.ui.cardmanagment;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;

import javax.inject.Provider;

public final class ReorderCardViewModel_Factory implements Factory {
	private Provider<UserManager> userManagerProvider;

	private Provider<ReorderCardRepository> repositoryProvider;

	private Provider<LogoutSubject> logoutSubjectProvider;

	private Provider<ReorderCardViewModelObservable> observableProvider;

	public ReorderCardViewModel_Factory(Provider<UserManager> userManagerProvider, Provider<ReorderCardRepository> repositoryProvider, Provider<LogoutSubject> logoutSubjectProvider, Provider<ReorderCardViewModelObservable> observableProvider) {
		this.userManagerProvider = userManagerProvider;
		this.repositoryProvider = repositoryProvider;
		this.logoutSubjectProvider = logoutSubjectProvider;
		this.observableProvider = observableProvider;
	}

	@Override
	public Object get() {
		return newInstance();
	}

	public ReorderCardViewModel newInstance() {
		ReorderCardViewModel instance = new ReorderCardViewModel(userManagerProvider.get(), repositoryProvider.get(), logoutSubjectProvider.get());
		// The observable is assigned after construction, so it is not yet available through
		// getObservable() inside the constructor.
		BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
		return instance;
	}

	public static ReorderCardViewModel createViewModel(UserManager userManager, ReorderCardRepository repository, LogoutSubject logoutSubject) {
		return new ReorderCardViewModel(userManager, repository, logoutSubject);
	}

}
