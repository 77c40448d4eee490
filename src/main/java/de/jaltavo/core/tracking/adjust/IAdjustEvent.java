package de.jaltavo.core.tracking.adjust;

import android.support.annotation.StringRes;

/**
 * Interface for each adjust event.
 */
public interface IAdjustEvent {
    /**
     * Returns the resource ID of the event token.
     *
     * @return event token resource id
     */
    @StringRes
    int getEventResId();

    /**
     * Returns the resource ID of the first event token.
     *
     * @return first event token resource id
     */
    @StringRes
    int getFirstEventResId();
}
