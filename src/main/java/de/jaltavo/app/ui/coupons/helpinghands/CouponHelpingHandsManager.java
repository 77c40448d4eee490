/*
 * Decides whether the coupon helping-hands hint may be shown and records each showing in shared
 * preferences. observeShouldShow fetches remote config and emits true only when the feature is
 * enabled remotely, the stored show count is below 2 and more than 30 days have passed since the
 * last recorded showing. trackHelpingHandsEvent must be called when the hint is actually shown: it
 * bumps the count, stores the time and sends a tracking page. Turning the feature off remotely
 * clears both stored values, so counting starts again once it is re-enabled.
 */
package de.jaltavo.app.ui.coupons.helpinghands;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import de.jaltavo.app.R;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.remoteconfig.RemoteConfigManager;
import de.jaltavo.core.tracking.TrackerDelegate;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class CouponHelpingHandsManager {

    private final static String PREF_KEY_HELPING_HANDS_SHOW_COUNT = "HELPING_HANDS_SHOW_COUNT";
    private final static String PREF_KEY_HELPING_HANDS_SHOW_TIME = "HELPING_HANDS_SHOW_TIME";

    private static final int MAX_SHOW_COUNT=3;

    /**
     * Compared with isGreaterThan, so the hint can reappear only after 31 or more calendar days.
     */
    private static final Days REPEAT_INTERVAL = Days.days(30);

    private SharedPrefManager prefManager;
    private TrackerDelegate trackerDelegate;
    private RemoteConfigManager remoteConfig;

    public CouponHelpingHandsManager(SharedPrefManager prefManager, TrackerDelegate trackerDelegate, RemoteConfigManager remoteConfig) {
        this.prefManager = prefManager;
        this.trackerDelegate = trackerDelegate;
        this.remoteConfig = remoteConfig;
    }

    private int getShowCount() {
        // A missing key counts as 0 showings.
        return prefManager.getOrDefault(PREF_KEY_HELPING_HANDS_SHOW_COUNT, Integer.class, 0);
    }

    private boolean incrementShowCount() {
        int showCount = getShowCount() + 1;
        return prefManager.put(PREF_KEY_HELPING_HANDS_SHOW_COUNT, showCount);
    }

    private boolean storeShowTime() {
        return prefManager.put(PREF_KEY_HELPING_HANDS_SHOW_TIME, DateTime.now());
    }

    private boolean isIntervalElapsed() {
        Type dateTimeType = new TypeToken<DateTime>(){}.getType();
        // A missing value reads as null, which counts as elapsed, so the very first check passes.
        DateTime lastShownDate = (DateTime) prefManager.get(PREF_KEY_HELPING_HANDS_SHOW_TIME, dateTimeType);
        // Dates are reduced to local dates, so the time of day is ignored: a hint last shown on
        // day 1 passes the check again on day 32 but not on day 31.
        return lastShownDate == null || Days.daysBetween(lastShownDate.toLocalDate(),
                DateTime.now().toLocalDate())
                .isGreaterThan(REPEAT_INTERVAL);
    }

    private void resetShowState() {
        prefManager.remove(PREF_KEY_HELPING_HANDS_SHOW_TIME);
        prefManager.remove(PREF_KEY_HELPING_HANDS_SHOW_COUNT);
    }

    public void suppressHelpingHands() {
        // Storing 3 puts the count at or above the limit of 2 checked in observeShouldShow, so the
        // hint stays hidden until resetShowState clears the count.
        prefManager.put(PREF_KEY_HELPING_HANDS_SHOW_COUNT, MAX_SHOW_COUNT);
    }

    public Flowable<Boolean> observeShouldShow(Context context) {
        // Emits once per completed config fetch and never completes; LATEST keeps only the newest
        // decision for a slow subscriber.
        return Flowable.create((FlowableEmitter<Boolean> emitter) ->
                remoteConfig.fetch(() -> {
                            String enableConfigKey = context.getString(R.string.coupon_helping_hands_enabled);
                            boolean remoteEnabled = remoteConfig.getBoolean(enableConfigKey);

                            if (!remoteEnabled) {
                                resetShowState();
                            }

                            // Example: the first showing leaves the count at 1, so the hint may be
                            // shown once more after the interval; after the second showing the
                            // count is 2 and every later check yields false.
                            boolean helpingHandsEnabled = remoteEnabled && getShowCount() < 2 && isIntervalElapsed();
                            emitter.onNext(helpingHandsEnabled);
                        }
                ), BackpressureStrategy.LATEST);
    }

    public void trackHelpingHandsEvent(int variant) {
        incrementShowCount();
        storeShowTime();
        // The variant picks which tracking page is sent; both stored values are updated before the
        // tracking call.
        trackerDelegate.omniturePage(variant).track();
    }
}
