/*
 * Keeps a count of started activities through lifecycle callbacks that it registers on itself in
 * the constructor. The count goes up in onActivityStarted and down in onActivityStopped, and all
 * the other callbacks are empty.
 */
package de.jaltavo.core.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells whether the app is in the foreground: at least one of its activities is started.
 */
public class ForegroundBackgroundHelper implements Application.ActivityLifecycleCallbacks {

    /**
     * A count is used rather than a flag so that a switch between two of the app's own activities
     * does not look like leaving the foreground: the next activity starts before the previous one
     * stops.
     */
    private int startedActivities;

    public ForegroundBackgroundHelper(Application application) {
        // Only activities that start after this registration are counted.
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isInForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
