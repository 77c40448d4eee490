package de.jaltavo.core.tracking;

import android.app.Activity;
import android.os.Bundle;

/**
 * Interface for all trackers, that need to track actions and page events.
 */
public interface Tracker {
    void flush();

    /**
     * TrackerDelegate forwards this and onActivityPaused to every registered tracker, in
     * registration order.
     */
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    /**
     * TrackerDelegate calls this with the negated online flag of each NetworkChangedEvent.
     */
    void setOffline(boolean isOffline);

    /**
     * Track an app page with the provided params.
     *
     * @throws UnsupportedOperationException when trackPage is not implemented
     */
    void trackPage(Bundle params) throws UnsupportedOperationException;

    /**
     * Track an app action with the provided params.
     *
     * @throws UnsupportedOperationException when trackAction is not implemented
     */
    void trackAction(Bundle params) throws UnsupportedOperationException;

    /**
     * It is ok to return {@code null}, but in this case none of the data will be tracked
     */
    String getTrackerKey();
}
