package de.jaltavo.core.util;

import android.app.Application;

import de.jaltavo.core.tracking.TrackerDelegate;

/**
 * Injected into the activities and the account overview (G-ROOT); built by UtilsModule with the
 * application and the tracker.
 */
public class RootDetectionUtil {

    private final Application application;
    private final TrackerDelegate trackerDelegate;

    public RootDetectionUtil(Application application, TrackerDelegate trackerDelegate) {
        this.application = application;
        this.trackerDelegate = trackerDelegate;
    }
}
