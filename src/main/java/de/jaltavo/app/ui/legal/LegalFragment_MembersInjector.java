package de.jaltavo.app.ui.legal;

import dagger.MembersInjector;

import de.jaltavo.core.data.user.UserManager;

/**
 * Writes the field directly, so LegalFragment.userManager cannot be private.
 */
public final class LegalFragment_MembersInjector implements MembersInjector<LegalFragment> {

  public static void injectUserManager(LegalFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }


}
