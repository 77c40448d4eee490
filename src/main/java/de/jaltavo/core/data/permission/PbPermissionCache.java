package de.jaltavo.core.data.permission;

import org.joda.time.DateTime;

/**
 * The permission cache. Holds a permission together with the day the cache was created.
 */
public class PbPermissionCache {
    private PbPermission permission;
    private final DateTime date;

    public PbPermissionCache(PbPermission initialValue) {
        permission = initialValue;
        // Cut to local midnight, so the cache records the day it was created, not the time.
        date = DateTime.now().withTime(0, 0, 0, 0);
    }

    public void setPermission(PbPermission permission) {
        this.permission = permission;
    }
}
