/*
 * Provides the MobileIntegrationCommandHandler in the singleton scope, wired with the campaign
 * tracking helper, user manager, logout subject, common REST API, snackbar manager and shared
 * preferences. One handler serves every caller, so per-call data such as the activity and the
 * disposable container arrive as arguments to handleCommand rather than being held by the handler.
 */
package de.jaltavo.app.mobileintegration;

import dagger.Provides;

import de.jaltavo.core.common.internal.data.network.api.RestAPICommonCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.scopes.SingletonScope;
import de.jaltavo.core.tracking.campaigns.CampaignTrackingHelper;
import de.jaltavo.core.ui.snackbar.SnackbarManager;

@dagger.Module
@SingletonScope
public class MobileIntegrationModule {

    @Provides
    @SingletonScope
    MobileIntegrationCommandHandler provideMobileIntegrationCommandHandler(CampaignTrackingHelper campaignTrackingHelper,
                                                                           UserManager userManager,
                                                                           LogoutSubject logoutSubject,
                                                                           RestAPICommonCore restApi,
                                                                           SnackbarManager snackbarManager,
                                                                           SharedPrefManager sharedPrefManager
    ) {
        // The arguments are passed in the handler constructor's order and stored without null
        // checks, so a null dependency only fails when handleCommand uses it.
        return new MobileIntegrationCommandHandler(campaignTrackingHelper,
                userManager, logoutSubject, restApi, snackbarManager, sharedPrefManager);
    }
}
