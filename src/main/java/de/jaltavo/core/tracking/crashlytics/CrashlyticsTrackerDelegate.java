package de.jaltavo.core.tracking.crashlytics;

import com.crashlytics.android.Crashlytics;

/**
 * Sets Crashlytics key/value pairs, ignoring an {@link IllegalStateException} thrown by Crashlytics.
 */
public class CrashlyticsTrackerDelegate {
	private CrashlyticsTrackerDelegate() {
		// not supposed to be instantiated
	}

	public static void setStringValue(String key, String value){
		// An IllegalStateException from Crashlytics is swallowed, so a failed key write does not
		// reach the caller.
		try {
			Crashlytics.setString(key, value);
		} catch (IllegalStateException e) {
			// ignored
		}

	}

	/**
	 * A null value fails on unboxing with a NullPointerException, which is not caught here.
	 */
	public static void setIntegerValue(String key, Integer value){
		try {
			Crashlytics.setInt(key, value);
		} catch (IllegalStateException e) {
			// ignored
		}

	}

	public static void setBooleanValue(String key, boolean value){
		try {
			Crashlytics.setBool(key, value);
		} catch (IllegalStateException e) {
			// ignored
		}

	}
}
