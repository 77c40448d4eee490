/*
 * Carries which kind of permission to ask for, as an int limited to the three RequestType values.
 * The annotation is source-retained, so only compile-time checks enforce that range.
 */
package de.jaltavo.core.events;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RequestPermissionEvent {

    @IntDef({RequestType.BLUETOOTH, RequestType.GEO, RequestType.PUSH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestType {
        int BLUETOOTH = 0;
        int GEO = 1;
        int PUSH = 2;
    }

    public final int mPermissionType;

    public RequestPermissionEvent(@RequestType int permissionType) {
        this.mPermissionType = permissionType;
    }
}
