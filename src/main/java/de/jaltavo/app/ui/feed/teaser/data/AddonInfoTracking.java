/*
 * Groups string resource ids for an addon tile's treatment, accept, decline and permission-denied
 * tracking.
 */
package de.jaltavo.app.ui.feed.teaser.data;

import android.support.annotation.StringRes;

import de.jaltavo.app.R;

public enum AddonInfoTracking {

    /**
     * Only the treatment id is set; the other three are 0, which Android treats as no resource.
     */
    PUSH(R.string.adb_notification_permission_retry, 0, 0, 0);

    public final int mTreatmentId;
    public final int mAcceptId;
    public final int mDeclineId;
    public final int mPermDeniedId;


    AddonInfoTracking(final @StringRes int treatmentId, final @StringRes int acceptId, final @StringRes int declineId,
                      final @StringRes int permDeniedId) {
        mTreatmentId = treatmentId;
        mAcceptId = acceptId;
        mDeclineId = declineId;
        mPermDeniedId = permDeniedId;
    }

}
