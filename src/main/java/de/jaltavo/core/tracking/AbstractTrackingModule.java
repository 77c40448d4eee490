/*
 * Dagger module that supplies the core-scoped device configuration, tile visibility helper and the
 * Omniture and Adjust trackers. Each provider builds one object from injected dependencies, and
 * together they form a chain. DeviceConfig feeds TileVisibilityTrackingHelper, which feeds
 * OmnitureTracker, which feeds AdjustTracker, so one AdjustTracker request makes Dagger build all
 * of them in that order.
 */
package de.jaltavo.core.tracking;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.config.DeviceConfig;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.scopes.CoreScope;
import de.jaltavo.core.tracking.adjust.AdjustTracker;
import de.jaltavo.core.tracking.omniture.OmnitureTracker;
import de.jaltavo.core.tracking.tile.TileVisibilityTrackingHelper;
import de.jaltavo.core.util.NotificationUtil;

@Module
@CoreScope
public class AbstractTrackingModule {

    /**
     * The constructor is package-private, so the module can only be created or subclassed from
     * this package, as TrackingModule does.
     */
    AbstractTrackingModule() {
    }

    // <editor-fold desc="Common/general providers">
    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    //                                                                                      //
    //  COMMON/GENERAL PROVIDERS                                                            //
    //                                                                                      //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////

    @Provides
    @CoreScope
    protected DeviceConfig provideDeviceConfig(@ForApplication Context context, NotificationUtil notificationUtil) {
        // The CoreScope annotation lets the component reuse one instance within the scope instead
        // of calling this method for every injection.
        return new DeviceConfig(context, notificationUtil);
    }

    @Provides
    @CoreScope
    protected AdjustTracker provideAdjustTracker(
            Application application,
            EnvironmentManager environmentManager,
            OmnitureTracker omnitureTracker) {
        // Takes the Omniture tracker as a constructor argument, so requesting an AdjustTracker
        // also builds the Omniture chain.
        return new AdjustTracker(application, environmentManager, omnitureTracker);
    }

    @Provides
    @CoreScope
    protected OmnitureTracker provideOmnitureTracker(
            Application application,
            EnvironmentManager environmentManager,
            UserManager userManager,
            TileVisibilityTrackingHelper tileVisibilityTrackingHelper) {
        return new OmnitureTracker(application, environmentManager, userManager, tileVisibilityTrackingHelper);
    }

    @Provides
    @CoreScope
    protected TileVisibilityTrackingHelper provideTileVisibilityTrackingHelper(
            @ForApplication Context context,
            DeviceConfig deviceConfig,
            UserContextManager userContextManager) {
        // The helper depends on DeviceConfig, so the DeviceConfig provider above must resolve
        // before this one.
        return new TileVisibilityTrackingHelper(context, deviceConfig, userContextManager);
    }
    // </editor-fold>
}
