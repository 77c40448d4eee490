/*
 * On each get, resolves the six dependencies from their providers, calls the module's provide
 * method and rejects a null result. Scoping is not handled here: every get calls the module again
 * and builds a new handler, so sharing a single instance relies on how the graph wraps this
 * factory. The static create only bundles the module and the providers into a new factory.
 */
package de.jaltavo.app.mobileintegration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.common.internal.data.network.api.RestAPICommonCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.tracking.campaigns.CampaignTrackingHelper;
import de.jaltavo.core.ui.snackbar.SnackbarManager;

import javax.inject.Provider;

public final class MobileIntegrationModule_ProvideMobileIntegrationCommandHandlerFactory implements Factory<MobileIntegrationCommandHandler> {
  /**
   * The module whose provide method performs the construction. It is kept so that every get goes
   * through the same module instance.
   */
  private final MobileIntegrationModule module;

  private final Provider<CampaignTrackingHelper> campaignTrackingHelperProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<LogoutSubject> logoutSubjectProvider;

  private final Provider<RestAPICommonCore> restApiProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public MobileIntegrationModule_ProvideMobileIntegrationCommandHandlerFactory(
      MobileIntegrationModule module,
      Provider<CampaignTrackingHelper> campaignTrackingHelperProvider,
      Provider<UserManager> userManagerProvider, Provider<LogoutSubject> logoutSubjectProvider,
      Provider<RestAPICommonCore> restApiProvider,
      Provider<SnackbarManager> snackbarManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.module = module;
    this.campaignTrackingHelperProvider = campaignTrackingHelperProvider;
    this.userManagerProvider = userManagerProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
    this.restApiProvider = restApiProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  @Override
  public MobileIntegrationCommandHandler get() {
    // The providers are resolved in parameter order just before the call. checkNotNull throws a
    // NullPointerException with the given message if the provide method returns null, because that
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideMobileIntegrationCommandHandler(campaignTrackingHelperProvider.get(), userManagerProvider.get(), logoutSubjectProvider.get(), restApiProvider.get(), snackbarManagerProvider.get(), sharedPrefManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The parameters follow the constructor's order. Each provider here has a distinct type, so
   * passing them in the wrong order would fail to compile rather than swap dependencies.
   */
  public static Factory<MobileIntegrationCommandHandler> create(
      MobileIntegrationModule module,
      Provider<CampaignTrackingHelper> campaignTrackingHelperProvider,
      Provider<UserManager> userManagerProvider, Provider<LogoutSubject> logoutSubjectProvider,
      Provider<RestAPICommonCore> restApiProvider,
      Provider<SnackbarManager> snackbarManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new MobileIntegrationModule_ProvideMobileIntegrationCommandHandlerFactory(module, campaignTrackingHelperProvider, userManagerProvider, logoutSubjectProvider, restApiProvider, snackbarManagerProvider, sharedPrefManagerProvider);
  }
}
