/*
 * Static helper with a single entry point that adds the new-task flag when the context needs it
 * and then starts the activity.
 */
package de.jaltavo.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts activities from any context.
 */
public final class IntentUtil {

    private IntentUtil() {
    }

    /**
     * Outside an activity the intent gets FLAG_ACTIVITY_NEW_TASK, which a start from a non-activity
     * context requires.
     */
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // The flag is added to the caller's own Intent object, so that object still carries
            // the flag after the call.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
