/*
 * Wraps the matching update rule so it can be passed along to showForceUpdateDialog.
 */
package de.jaltavo.core.data.force;

public class ForceUpdateEvent {

    private final Android mAndroid;

    public ForceUpdateEvent(Android android) {
        mAndroid = android;
    }

    public final Android getAndroid() {
        return mAndroid;
    }
}
