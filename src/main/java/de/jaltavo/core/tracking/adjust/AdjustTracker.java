/*
 * Sends events to the Adjust SDK through its default instance and forwards resume, pause and
 * offline calls to it unchanged. flush reads the Adjust section of the current environment,
 * resolves the app token from a string resource looked up by name, and configures the instance.
 * Attribution updates from Adjust are reported back as an Omniture action. Actions arrive as
 * Bundles built by createEventBundle and become one or two Adjust events, while page tracking
 * throws.
 */
package de.jaltavo.core.tracking.adjust;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.StringRes;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustInstance;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.Guards;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.Environment;
import de.jaltavo.core.tracking.Tracker;
import de.jaltavo.core.tracking.omniture.OmnitureTracker;

/**
 * Implementation of {@link Tracker} which sends tracking data to Adjust.
 */
public class AdjustTracker implements Tracker {
    /**
     * Bundle keys shared by createEventBundle and trackAction; the writer and the reader must use
     * the same constants or no event is found.
     */
    private static final String EVENT_KEY_FIRST_EVENT_TYPE = "_first_event_type";
    private static final String EVENT_KEY_EVENT_TYPE = "_event_type";

    public static final String TRACKER_NAME = AdjustTracker.class.getName();

    private final Application application;
    private EnvironmentManager environmentManager;
    private final AdjustInstance adjustInstance;
    private final OmnitureTracker omnitureTracker;

    /**
     * Creates a new instance of the {@link AdjustTracker}.
     *
     * @param application        application to bind tracking to.
     * @param environmentManager configurable environment data
     * @param omnitureTracker    This {@link Tracker} is needed to perform action tracking that is received by Adjust
     */
    public AdjustTracker(Application application, EnvironmentManager environmentManager, OmnitureTracker omnitureTracker) {
        this.application = application;
        this.environmentManager = environmentManager;
        this.omnitureTracker = omnitureTracker;
        // Default Adjust instance fetched once; all lifecycle and tracking calls of this tracker
        // go to it.
        adjustInstance = Adjust.getDefaultInstance();
    }

    /**
     * Creates a {@link Bundle} containing extra info from the {@link IAdjustEvent}, that is used to track it in {@link #trackAction(Bundle)}.
     *
     * @param event the event to track
     * @return a {@link Bundle} containing string resource ids refering to adjust tokens
     */
    public static Bundle createEventBundle(IAdjustEvent event) {
        // Capacity 2 matches the two ids stored.
        Bundle result = new Bundle(2);
        result.putInt(EVENT_KEY_EVENT_TYPE, event.getEventResId());
        result.putInt(EVENT_KEY_FIRST_EVENT_TYPE, event.getFirstEventResId());
        return result;
    }

    @Override
    public void flush() {
        Environment.Adjust adjustConfig = getAdjustConfig();
        // getIdentifier resolves the token resource by name at runtime and returns 0 when the app
        // package has no string with that name, which the guard below rejects with the name in the
        // message.
        int resId = application.getResources().getIdentifier(
                adjustConfig.getAppTokenResourceName(), "string", application.getPackageName());
        Guards.checkState(resId > 0, adjustConfig.getAppTokenResourceName() + " is not a valid string resource name");
        String appToken = application.getString(resId);
        // The environment text has already been limited to "sandbox" or "production" by
        // getAdjustConfig.
        AdjustConfig config = new AdjustConfig(application, appToken, adjustConfig.getEnvironment());
        // Each attribution change becomes an Omniture action carrying network, campaign, adgroup
        // and creative under fixed labels.
        config.setOnAttributionChangedListener(attribution -> {
            omnitureTracker.trackAction(OmnitureTracker.actionBundle(
                    R.string.adb_adjust_data_received,
                    "Adjust Network", attribution.network,
                    "Adjust Campaign", attribution.campaign,
                    "Adjust Adgroup", attribution.adgroup,
                    "Adjust Creative", attribution.creative
            ));
        });
        config.setEventBufferingEnabled(true);
        // onCreate hands the finished configuration, including the app token, to the instance.
        adjustInstance.onCreate(config);
    }

    /**
     * Fails through Guards when the environment has no trackers section, no adjust section, or an
     * environment text other than exactly "sandbox" or "production"; the check uses case-sensitive
     * equals, so "Sandbox" is rejected.
     */
    private Environment.Adjust getAdjustConfig() {
        Environment environment = environmentManager.getCurrentEnvironment();
        Guards.requireNonNull(environment.getTrackers(), "no tracker configuration given");
        Guards.requireNonNull(environment.getTrackers().getAdjust(), "no adjust configuration given");
        Environment.Adjust adjustEnvironment = environment.getTrackers().getAdjust();
        Guards.checkState(
                adjustEnvironment.getEnvironment().equals("sandbox") ||
                        adjustEnvironment.getEnvironment().equals("production"),
                "adjust environment should either be 'production' or 'sandbox'"
        );
        return adjustEnvironment;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        adjustInstance.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        adjustInstance.onPause();
    }

    @Override
    public void setOffline(boolean offline) {
        adjustInstance.setOfflineMode(offline);
    }

    @Override
    public void trackPage(Bundle data) {
        // Only action events are sent to Adjust; page calls throw.
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public void trackAction(Bundle data) throws UnsupportedOperationException {
        // Bundle.getInt returns 0 for a missing key, so a bundle without these keys sends nothing
        // at all.
        trackEventResId(data.getInt(EVENT_KEY_FIRST_EVENT_TYPE));
        trackEventResId(data.getInt(EVENT_KEY_EVENT_TYPE));
    }

    private void trackEventResId(@StringRes int resId) {
        // Ids of 0 or less are skipped, so an event whose first-event id is 0 sends only its
        // regular token.
        if (resId > 0) {
            adjustInstance.trackEvent(new AdjustEvent(application.getString(resId)));
        }
    }

    @Override
    public String getTrackerKey() {
        return TRACKER_NAME;
    }
}
