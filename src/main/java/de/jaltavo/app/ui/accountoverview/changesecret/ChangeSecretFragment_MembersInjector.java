/*
 * Static setters, one for each of the seven injected fields of ChangeSecretFragment, each
 * assigning its argument directly to the package-visible field. injectMembers itself throws
 * UnsupportedOperationException, so in this class the fields are set only through these methods.
 */
package de.jaltavo.app.ui.accountoverview.changesecret;

import dagger.MembersInjector;

import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.TrackerDelegate;

import javax.inject.Provider;

public final class ChangeSecretFragment_MembersInjector
    implements MembersInjector<ChangeSecretFragment> {

  @Override
  public void injectMembers(ChangeSecretFragment instance) {
    // members are set through the static methods below
    throw new UnsupportedOperationException();
  }


  public static void injectSharedPrefManager(ChangeSecretFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }


  public static void injectRestApi(ChangeSecretFragment instance, RestApiCore restApi) {
    instance.restApi = restApi;
  }


  public static void injectTrackerDelegate(ChangeSecretFragment instance,
      TrackerDelegate trackerDelegate) {
    // The parameter named trackerDelegate is stored in the field trackerDelegate2, which
    // trackSuccess reads.
    instance.trackerDelegate2 = trackerDelegate;
  }


  public static void injectUserManager(ChangeSecretFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }


  public static void injectLogoutSubject(ChangeSecretFragment instance,
      LogoutSubject logoutSubject) {
    instance.logoutSubject = logoutSubject;
  }


  public static void injectErrorCommandProvider(ChangeSecretFragment instance,
      Provider<ErrorCommand> errorCommandProvider) {
    // The provider itself is stored; the fragment calls get() each time it needs an ErrorCommand.
    instance.errorCommandProvider = errorCommandProvider;
  }


  public static void injectFingerprintManager(ChangeSecretFragment instance,
      FingerprintManager fingerprintManager) {
    instance.fingerprintManager = fingerprintManager;
  }
}
