/*
 * Dagger factory for the view model. get takes a manager and a user manager from their providers,
 * builds the view model through newInstance, then injects an observable from the third provider
 * through BaseViewModel_MembersInjector.
 */
package de.jaltavo.app.ui.feed.newsletterpermission;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.reactive.manager.NewsletterPermissionManager;

import javax.inject.Provider;

public final class NewsletterPermissionViewModel_Factory implements Factory<NewsletterPermissionViewModel> {
  private Provider<NewsletterPermissionManager> managerProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<NewsletterPermissionViewModelObservable> observableProvider;

  public NewsletterPermissionViewModel_Factory(
      Provider<NewsletterPermissionManager> managerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<NewsletterPermissionViewModelObservable> observableProvider) {
    this.managerProvider = managerProvider;
    this.userManagerProvider = userManagerProvider;
    this.observableProvider = observableProvider;
  }

  @Override
  public NewsletterPermissionViewModel get() {
    NewsletterPermissionViewModel instance =
        newInstance(managerProvider.get(), userManagerProvider.get());
    // The view model's constructor does not use the observable; it is only set here, after
    // construction, so onCreate is the first place it can be read.
    BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
    return instance;
  }

  /**
   * Takes ready dependencies instead of providers and injects no observable, so an instance built
   * only this way has none set.
   */
  public static NewsletterPermissionViewModel newInstance(
      NewsletterPermissionManager manager, UserManager userManager) {
    return new NewsletterPermissionViewModel(manager, userManager);
  }
}
