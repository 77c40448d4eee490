// Stand-in for com.crashlytics.android.Crashlytics (crash reporting service, not available here):
// logs the keys, messages and exceptions it is given to the Android log; nothing is sent anywhere.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
	private static final String TAG = "Crashlytics";

	public static void setString(String key, String value) {
		Log.i(TAG, key + " = " + value);
	}

	public static void setInt(String key, int value) {
		Log.i(TAG, key + " = " + value);
	}

	public static void setBool(String key, boolean value) {
		Log.i(TAG, key + " = " + value);
	}

	public static void log(String message) {
		Log.i(TAG, message);
	}

	public static void logException(Throwable throwable) {
		Log.w(TAG, "non-fatal exception", throwable);
	}
}
