// Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, not available here): with(..) only logs
// the kits it is given; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
	private static final String TAG = "Fabric";

	private Fabric() {
	}

	public static Fabric with(Context context, Kit... kits) {
		for (Kit kit : kits) {
			Log.i(TAG, "kit started: " + kit.getClass().getSimpleName());
		}
		// Each call makes a new instance here, whereas Fabric keeps and returns one shared
		// instance.
		return new Fabric();
	}
}
