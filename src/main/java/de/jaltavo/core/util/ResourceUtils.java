/*
 * Resolves a string resource id at runtime from its name, searched in the app's own package.
 */
package de.jaltavo.core.util;

import android.content.Context;
import android.support.annotation.StringRes;

public class ResourceUtils {

	private ResourceUtils() {
	}

	@StringRes
	public static int getStringResourceId(final String stringId, final Context context) {
		// getIdentifier returns 0 when no string resource has that name, so callers must treat 0
		// as not found.
		return context.getResources().getIdentifier(stringId, "string", context.getPackageName());
	}
}
