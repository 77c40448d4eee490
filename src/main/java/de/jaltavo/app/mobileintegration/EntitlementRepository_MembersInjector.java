package de.jaltavo.app.mobileintegration;

import dagger.MembersInjector;

import de.jaltavo.core.logout.LogoutSubject;

public final class EntitlementRepository_MembersInjector implements MembersInjector<EntitlementRepository> {
  public static void injectLogoutSubject(EntitlementRepository instance,
      LogoutSubject logoutSubject) {
    instance.logoutSubject = logoutSubject;
  }
}
