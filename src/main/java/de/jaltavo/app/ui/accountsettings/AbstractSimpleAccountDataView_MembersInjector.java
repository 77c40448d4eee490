package de.jaltavo.app.ui.accountsettings;

import dagger.MembersInjector;

import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;

/**
 * Assigns the package-private fields of AbstractSimpleAccountDataView directly; it checks nothing.
 */
public final class AbstractSimpleAccountDataView_MembersInjector implements MembersInjector<AbstractSimpleAccountDataView> {
  @Override
  public void injectMembers(AbstractSimpleAccountDataView instance) {
  }
    public static void injectUserManager(final AbstractSimpleAccountDataView instance, final UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectLogoutSubject(final AbstractSimpleAccountDataView instance, final LogoutSubject logoutSubject) {
        instance.logoutSubject = logoutSubject;
    }
}
