// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Maps; the served
// library needs Google Play services on a device): wraps a Bitmap as a marker image.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
	private BitmapDescriptorFactory() {
	}

	public static BitmapDescriptor fromBitmap(Bitmap image) {
		return new BitmapDescriptor(image);
	}
}
