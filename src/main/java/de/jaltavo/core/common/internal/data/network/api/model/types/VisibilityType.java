package de.jaltavo.core.common.internal.data.network.api.model.types;

import org.joda.time.DateTime;

/**
 * Time span when a treatment is visible.
 */
public class VisibilityType {
    /**
     * Start date and time when the treatment is visible.
     */
    public DateTime visibleFrom;

    /**
     * End date and time when the treatment is visible.
     */
    public DateTime visibleTo;
}
