// Stand-in for com.google.android.gms.maps.model.CameraPosition (Google Maps; the served library
// needs Google Play services on a device): where the camera looks and at which zoom.
package com.google.android.gms.maps.model;

public final class CameraPosition {
	public final LatLng target;
	public final float zoom;

	public CameraPosition(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
