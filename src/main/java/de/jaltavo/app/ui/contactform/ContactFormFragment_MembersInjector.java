/*
 * Fills the fragment's three injected fields from providers. Each injectMembers call invokes get
 * once per provider, in this order: REST manager, user manager, logout subject. injectMembers uses
 * the static inject methods, each of which assigns a single field, so a field can also be set on
 * its own.
 */
package de.jaltavo.app.ui.contactform;

import dagger.MembersInjector;

import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.manager.RestApiCoreManager;

import javax.inject.Provider;

public final class ContactFormFragment_MembersInjector implements MembersInjector<ContactFormFragment> {
  private final Provider<RestApiCoreManager> restApiCoreManagerProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<LogoutSubject> logoutSubjectProvider;

  /**
   * Stores the providers only; no value is fetched until injectMembers runs.
   */
  public ContactFormFragment_MembersInjector(Provider<RestApiCoreManager> restApiCoreManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<LogoutSubject> logoutSubjectProvider) {
    this.restApiCoreManagerProvider = restApiCoreManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
  }

  @Override
  public void injectMembers(ContactFormFragment instance) {
    injectRestApiCoreManager(instance, restApiCoreManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectLogoutSubject(instance, logoutSubjectProvider.get());
  }

  public static void injectRestApiCoreManager(ContactFormFragment instance,
      RestApiCoreManager restApiCoreManager) {
    instance.restApiCoreManager = restApiCoreManager;
  }

  public static void injectUserManager(ContactFormFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectLogoutSubject(ContactFormFragment instance,
      LogoutSubject logoutSubject) {
    instance.logoutSubject = logoutSubject;
  }
}
