/*
 * Dagger module that builds the coupon helping-hands manager for the coupon activity scope.
 */
package de.jaltavo.app.ui.coupons.di;

import dagger.Provides;

import de.jaltavo.app.ui.coupons.helpinghands.CouponHelpingHandsManager;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.remoteconfig.RemoteConfigManager;
import de.jaltavo.core.tracking.TrackerDelegate;

@dagger.Module
@CouponActivityScope
public class CouponModule {

    /**
     * Scoped with CouponActivityScope, so one component instance reuses a single manager; the
     * three parameters are not provided here and must be bound elsewhere in the graph.
     */
    @Provides
    @CouponActivityScope
    CouponHelpingHandsManager provideCouponHelpingHandsManager(final SharedPrefManager sharedPreferenceManager,
                                                               final TrackerDelegate trackerDelegate,
                                                               final RemoteConfigManager remoteConfigManager) {
        return new CouponHelpingHandsManager(sharedPreferenceManager, trackerDelegate, remoteConfigManager);
    }
}
