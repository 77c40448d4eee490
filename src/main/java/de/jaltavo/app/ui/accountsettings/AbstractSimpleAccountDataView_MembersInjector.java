/*
 * Sets the UserManager and LogoutSubject fields of AbstractSimpleAccountDataView, reading each
 * provider once per injectMembers call. The two static setters each assign one field.
 */
package de.jaltavo.app.ui.accountsettings;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;

public final class AbstractSimpleAccountDataView_MembersInjector implements MembersInjector<AbstractSimpleAccountDataView> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<LogoutSubject> logoutSubjectProvider;

  /**
   * Providers are kept and only read when a view is injected.
   */
  public AbstractSimpleAccountDataView_MembersInjector(Provider<UserManager> userManagerProvider, Provider<LogoutSubject> logoutSubjectProvider) {
    this.userManagerProvider = userManagerProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
  }

  @Override
  public void injectMembers(AbstractSimpleAccountDataView instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectLogoutSubject(instance, logoutSubjectProvider.get());
  }

    public static void injectUserManager(final AbstractSimpleAccountDataView instance, final UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectLogoutSubject(final AbstractSimpleAccountDataView instance, final LogoutSubject logoutSubject) {
        instance.logoutSubject = logoutSubject;
    }
}
