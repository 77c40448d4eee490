/*
 * Extends the common tracking module with a provider for the core-scoped TrackerDelegate. The
 * delegate is assembled from the Adjust tracker and a decorated Omniture tracker. The Omniture
 * tracker is wrapped first by a campaign decorator and then by a context decorator, and the
 * delegate registers the outer one. Because this module inherits the providers of
 * AbstractTrackingModule, Dagger can resolve the AdjustTracker, OmnitureTracker and DeviceConfig
 * parameters from the same module.
 */
package de.jaltavo.core.tracking;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.config.DeviceConfig;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.scopes.CoreScope;
import de.jaltavo.core.tracking.adjust.AdjustTracker;
import de.jaltavo.core.tracking.campaigns.CampaignTrackingDecorator;
import de.jaltavo.core.tracking.campaigns.CampaignTrackingHelper;
import de.jaltavo.core.tracking.context.ContextTrackingDecorator;
import de.jaltavo.core.tracking.omniture.OmnitureTracker;

@Module
@CoreScope
public class TrackingModule extends AbstractTrackingModule {

    // <editor-fold desc="TrackerDelegate providers">
    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    //                                                                                      //
    //  TRACKER DELEGATE PROVIDERS                                                          //
    //                                                                                      //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////

    @Provides
    @CoreScope
    protected TrackerDelegate provideTrackerDelegate(
            AdjustTracker adjustTracker,
            OmnitureTracker omnitureTracker,
            CampaignTrackingHelper campaignTrackingHelper,
            @ForApplication Context context,
            UserContextManager userContextManager,
            DeviceConfig deviceConfig,
            UserManager userManager,
            FingerprintManager fingerprintManager) {
        // The context decorator receives the campaign decorator, not the bare Omniture tracker, so
        // Omniture calls pass through both wrappers. Only the outermost wrapper is registered.
        CampaignTrackingDecorator campaignTracker = new CampaignTrackingDecorator(omnitureTracker, campaignTrackingHelper);
        ContextTrackingDecorator contextTracker = new ContextTrackingDecorator(campaignTracker, context, deviceConfig, userContextManager, userManager, fingerprintManager);

        TrackerDelegate trackerDelegate = new TrackerDelegate();
        // Adjust is added before the Omniture chain, so every fanned-out call reaches Adjust
        // first.
        trackerDelegate.addTracker(adjustTracker);
        trackerDelegate.addTracker(contextTracker);

        return trackerDelegate;
    }
    // </editor-fold>
}
