/*
 * Carries a single visibility flag, fixed at construction and read through isVisible.
 */
package de.jaltavo.core.events;

public class DataLoadedEvent {
    private boolean mVisible;
    public DataLoadedEvent(boolean visible) {
        mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }
}
