/*
 * Dagger members injector for LegalFragment. injectMembers fetches a UserManager from the stored
 * provider, and the static injectUserManager writes it into the protected field.
 */
package de.jaltavo.app.ui.legal;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.core.data.user.UserManager;

public final class LegalFragment_MembersInjector implements MembersInjector<LegalFragment> {
  private final Provider<UserManager> userManagerProvider;

  public LegalFragment_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(LegalFragment instance) {
    injectUserManager(instance, userManagerProvider.get());
  }


  public static void injectUserManager(LegalFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }


}
