/*
 * Dagger MembersInjector for EWE09Fragment. It holds one javax.inject Provider per injectable
 * field, and each injectMembers call takes one value from every provider and assigns it to the
 * matching field. The static inject methods write single fields directly, which works because the
 * targets are protected or package-visible and this class is in the fragment's package.
 */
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
  private final Provider<RestApiCore> restApiProvider;
  private final Provider<PaybackConfig> paybackConfigProvider;
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;
  /**
   * A provider of a provider: the fragment receives the inner Provider itself and calls get on it
   * for each agree request instead of holding a single ErrorCommand.
   */
  private final Provider<Provider<ErrorCommand>> errorCommandProviderProvider;
  private final Provider<UserContextManager> userContextManagerProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<TrackerDelegate> trackerDelegateProvider;
  private final Provider<LogoutSubject> logoutSubjectProvider;

  /**
   * The providers are only stored here; none is called until injectMembers runs.
   */
  public EWE09Fragment_MembersInjector(
      Provider<RestApiCore> restApiProvider,
      Provider<PaybackConfig> paybackConfigProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<Provider<ErrorCommand>> errorCommandProviderProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<LogoutSubject> logoutSubjectProvider) {
    this.restApiProvider = restApiProvider;
    this.paybackConfigProvider = paybackConfigProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.errorCommandProviderProvider = errorCommandProviderProvider;
    this.userContextManagerProvider = userContextManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same eight providers in the same
   * order.
   */
  public static MembersInjector<EWE09Fragment> create(
      Provider<RestApiCore> restApiProvider,
      Provider<PaybackConfig> paybackConfigProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<Provider<ErrorCommand>> errorCommandProviderProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<LogoutSubject> logoutSubjectProvider) {
    return new EWE09Fragment_MembersInjector(restApiProvider, paybackConfigProvider, sharedPrefManagerProvider, errorCommandProviderProvider, userContextManagerProvider, userManagerProvider, trackerDelegateProvider, logoutSubjectProvider);
  }

  @Override
  public void injectMembers(EWE09Fragment instance) {
    // Fields are filled in declaration order, restApi first and logoutSubject last. Every call
    // reads all eight providers again, so injecting twice may assign different instances if a
    // provider hands out new ones.
    injectRestApi(instance, restApiProvider.get());
    injectPaybackConfig(instance, paybackConfigProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectErrorCommandProvider(instance, errorCommandProviderProvider.get());
    injectUserContextManager(instance, userContextManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectTrackerDelegate(instance, trackerDelegateProvider.get());
    injectLogoutSubject(instance, logoutSubjectProvider.get());
  }


  /**
   * Sets the protected restApi field; the other methods set package-visible fields the same way.
   */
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

  /**
   * Stores the inner Provider, since injectMembers passes in the value taken from
   * errorCommandProviderProvider.
   */
  public static void injectErrorCommandProvider(
      EWE09Fragment instance, Provider<ErrorCommand> errorCommandProvider) {
    instance.errorCommandProvider = errorCommandProvider;
  }

  public static void injectUserContextManager(
      EWE09Fragment instance, UserContextManager userContextManager) {
    instance.userContextManager = userContextManager;
  }

  /**
   * userManager backs the fragment's token fallback in onCreate.
   */
  public static void injectUserManager(EWE09Fragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectTrackerDelegate(
      EWE09Fragment instance, TrackerDelegate trackerDelegate) {
    instance.trackerDelegate = trackerDelegate;
  }

  /**
   * logoutSubject backs the fragment's disagree path.
   */
  public static void injectLogoutSubject(EWE09Fragment instance, LogoutSubject logoutSubject) {
    instance.logoutSubject = logoutSubject;
  }
}
