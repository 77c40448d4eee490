// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps; the served library needs
// Google Play services on a device): a marker the GoogleMap keeps until it is removed.
package com.google.android.gms.maps.model;

public final class Marker {
	private final LatLng position;
	private BitmapDescriptor icon;
	private final Runnable onRemove;

	/**
	 * Made by GoogleMap.addMarker; onRemove takes the marker off that map.
	 */
	public Marker(MarkerOptions options, Runnable onRemove) {
		position = options.getPosition();
		icon = options.getIcon();
		this.onRemove = onRemove;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setIcon(BitmapDescriptor icon) {
		this.icon = icon;
	}

	public void remove() {
		onRemove.run();
	}
}
