/*
 * Wraps one injected Context so callers can read strings, string arrays and booleans from
 * resources by id; each getter delegates straight to that context or its Resources.
 */
package de.jaltavo.core.common.internal.util;

import android.content.Context;
import android.support.annotation.ArrayRes;
import android.support.annotation.BoolRes;
import android.support.annotation.StringRes;

import de.jaltavo.core.common.qualifier.ForApplication;

/**
 * Provides access to resources (e.g. {@code getString()}) without the need to pass
 * the application context.
 */
public class ResourceHelper {

    /**
     * Injected under the ForApplication qualifier; every getter reads through it, so it must not
     * be null.
     */
    private Context context;

    public ResourceHelper(@ForApplication final Context context) {
        this.context = context;
    }

    public String getString(@StringRes int resId) {
        return context.getString(resId);
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    public String[] getStringArray(@ArrayRes int resId) {
        return context.getResources().getStringArray(resId);
    }

    public boolean getBoolean(@BoolRes int resId) {
        return context.getResources().getBoolean(resId);
    }

}
