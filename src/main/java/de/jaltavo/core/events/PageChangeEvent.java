/*
 * Carries the name of a target fragment and an optional Bundle of arguments for it.
 */
package de.jaltavo.core.events;

import android.os.Bundle;

public class PageChangeEvent {

    // Fields
    private Bundle mArguments;
    private String targetFragment;

    public PageChangeEvent(Bundle args, String targetFragment) {
        mArguments = args;
        this.targetFragment = targetFragment;
    }

    /**
     * Leaves the arguments null, so getArguments returns null; the no-argument form also leaves
     * the target null.
     */
    public PageChangeEvent(String targetFragment) {
        this.targetFragment = targetFragment;
    }

    public PageChangeEvent() {
    }

    public String getTargetFragment() {
        return targetFragment;
    }

    public Bundle getArguments() {
        return mArguments;
    }
}
