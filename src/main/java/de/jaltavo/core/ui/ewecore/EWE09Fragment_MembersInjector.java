package de.jaltavo.core.ui.ewecore;

import dagger.MembersInjector;

import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.TrackerDelegate;

import javax.inject.Provider;

public final class EWE09Fragment_MembersInjector implements MembersInjector<EWE09Fragment> {

  public static void injectRestApi(EWE09Fragment instance, RestApiCore restApi) {
    instance.restApi = restApi;
  }

  public static void injectPaybackConfig(EWE09Fragment instance, PaybackConfig paybackConfig) {
    instance.paybackConfig = paybackConfig;
  }

  public static void injectSharedPrefManager(
      EWE09Fragment instance, SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectErrorCommandProvider(
      EWE09Fragment instance, Provider<ErrorCommand> errorCommandProvider) {
    instance.errorCommandProvider = errorCommandProvider;
  }

  public static void injectUserContextManager(
      EWE09Fragment instance, UserContextManager userContextManager) {
    instance.userContextManager = userContextManager;
  }

  public static void injectUserManager(EWE09Fragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectTrackerDelegate(
      EWE09Fragment instance, TrackerDelegate trackerDelegate) {
    instance.trackerDelegate = trackerDelegate;
  }

  public static void injectLogoutSubject(EWE09Fragment instance, LogoutSubject logoutSubject) {
    instance.logoutSubject = logoutSubject;
  }
}
