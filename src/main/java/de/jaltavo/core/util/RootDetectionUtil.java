/*
 * Runs a root check at most once per instance. The first checkForRoot call sets the flag and, if
 * the build tags contain test-keys or one of the listed su paths exists, sends one tracker action.
 * Every later call returns at once.
 */
package de.jaltavo.core.util;

import android.app.Application;
import android.os.Build;

import de.jaltavo.app.R;
import de.jaltavo.core.tracking.TrackerDelegate;

import java.io.File;

/**
 * Root check of every screen (G-ROOT): BaseActivityCore calls checkForRoot on resume; a rooted
 * device is tracked once per run.
 */
public class RootDetectionUtil {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};

    private final TrackerDelegate trackerDelegate;
    private boolean checked;

    public RootDetectionUtil(Application application, TrackerDelegate trackerDelegate) {
        this.trackerDelegate = trackerDelegate;
    }

    public void checkForRoot() {
        if (checked) {
            return;
        }
        // The flag is set before the check runs, so later calls return at once whatever the first
        // result was.
        checked = true;
        if (isRooted()) {
            trackerDelegate.omnitureAction(R.string.adb_rooted_device).track();
        }
    }

    /**
     * A test-keys build or an su binary in one of the usual places.
     */
    private boolean isRooted() {
        // Build.TAGS can be null, which is why it is checked before contains is called.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            // The first path that exists settles the result; the remaining paths are not checked.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
