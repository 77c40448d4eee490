// Stand-in for com.crashlytics.android.answers.Answers (event analytics service, not available
// here): logs the custom events it is given to the Android log; nothing is sent anywhere.
package com.crashlytics.android.answers;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
	private static final Answers INSTANCE = new Answers();

	public static Answers getInstance() {
		return INSTANCE;
	}

	public void logCustom(CustomEvent event) {
		Log.i("Answers", event.toString());
	}
}
