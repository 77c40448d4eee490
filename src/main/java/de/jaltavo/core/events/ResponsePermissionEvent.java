/*
 * Pairs a permission string with the outcome of asking for it, coded as one of three ResponseType
 * ints. The annotation is source-retained, so the int is checked only at compile time, and both
 * fields are public and final.
 */
package de.jaltavo.core.events;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ResponsePermissionEvent {

    @IntDef({ResponseType.SUCCESS, ResponseType.ERROR, ResponseType.NEVER_ASK_AGAIN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResponseType {
        int SUCCESS = 0;
        int ERROR = 1;
        int NEVER_ASK_AGAIN = 2;
    }

    public final String mPermission;
    public final int mResponseType;

    public ResponsePermissionEvent(String permission, @ResponseType int responseType) {
        this.mPermission = permission;
        this.mResponseType = responseType;
    }
}
