// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps; the served library needs Google
// Play services on a device and draws through them). Keeps its markers, camera, settings and
// listeners; nothing is drawn. Camera moves take effect at once: the camera-move and camera-idle
// listeners are called, then the animation callback's onFinish. The my-location layer reports the
// newest last-known location of the enabled location providers.
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	private static final float MIN_ZOOM = 2f;
	private static final float MAX_ZOOM = 21f;

	private final Context context;
	private final View view;
	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new ArrayList<>();
	private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
	private boolean myLocationEnabled;
	private boolean indoorEnabled = true;
	private OnCameraMoveListener cameraMoveListener;
	private OnCameraIdleListener cameraIdleListener;
	private OnMapClickListener mapClickListener;
	private OnMarkerClickListener markerClickListener;
	private OnInfoWindowClickListener infoWindowClickListener;

	/**
	 * Made by SupportMapFragment over its view, whose size camera bounds moves fit into.
	 */
	GoogleMap(Context context, View view) {
		this.context = context;
		this.view = view;
	}

	public CameraPosition getCameraPosition() {
		return cameraPosition;
	}

	public float getMaxZoomLevel() {
		return MAX_ZOOM;
	}

	public void moveCamera(CameraUpdate update) {
		cameraPosition = update.apply(cameraPosition, view.getWidth(), view.getHeight(),
				context.getResources().getDisplayMetrics().density, MIN_ZOOM, MAX_ZOOM);
		if (cameraMoveListener != null) {
			cameraMoveListener.onCameraMove();
		}
		if (cameraIdleListener != null) {
			cameraIdleListener.onCameraIdle();
		}
	}

	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public void animateCamera(CameraUpdate update, CancelableCallback callback) {
		moveCamera(update);
		if (callback != null) {
			callback.onFinish();
		}
	}

	public Marker addMarker(MarkerOptions options) {
		final Marker[] marker = new Marker[1];
		// A null position is accepted here, while Google Maps throws IllegalArgumentException for
		// MarkerOptions whose position was never set.
		marker[0] = new Marker(options, () -> markers.remove(marker[0]));
		markers.add(marker[0]);
		return marker[0];
	}

	public boolean setIndoorEnabled(boolean enabled) {
		indoorEnabled = enabled;
		return true;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	public void setMyLocationEnabled(boolean enabled) {
		// Nothing is checked here, while Google Maps throws SecurityException when the layer is
		// turned on without a granted location permission.
		myLocationEnabled = enabled;
	}

	/**
	 * Null while the my-location layer is off or no provider knows a location.
	 *
	 * @deprecated as in the library; kept for its callers.
	 */
	@Deprecated
	public Location getMyLocation() {
		if (!myLocationEnabled) {
			return null;
		}
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location newest = null;
		for (String provider : locationManager.getProviders(true)) {
			Location location = locationManager.getLastKnownLocation(provider);
			if (location != null && (newest == null || location.getTime() > newest.getTime())) {
				newest = location;
			}
		}
		return newest;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setOnCameraMoveListener(OnCameraMoveListener listener) {
		cameraMoveListener = listener;
	}

	public void setOnCameraIdleListener(OnCameraIdleListener listener) {
		cameraIdleListener = listener;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		// The click listeners are only stored, and nothing in this map takes taps, so unlike in
		// Google Maps none of them is ever called.
		mapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public interface OnCameraMoveListener {
		void onCameraMove();
	}

	public interface OnCameraIdleListener {
		void onCameraIdle();
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface CancelableCallback {
		void onFinish();

		void onCancel();
	}
}
