// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps; the served library needs
// Google Play services on a device): a camera move, made by CameraUpdateFactory and applied by
// GoogleMap. A bounds move centres the bounds and picks the largest zoom at which they fit into the
// map view less the padding (256 dp world at zoom 0, Mercator); with no view size yet it keeps the
// zoom.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
	private final LatLng target;
	private final float zoom;
	private final LatLngBounds bounds;
	private final int padding;

	CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
		this.target = target;
		this.zoom = zoom;
		this.bounds = bounds;
		this.padding = padding;
	}

	/**
	 * The camera after this move, from the current one and the map view's size in pixels.
	 */
	CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density, float minZoom, float maxZoom) {
		if (bounds == null) {
			return new CameraPosition(target, Math.max(minZoom, Math.min(maxZoom, zoom)));
		}
		float newZoom = current.zoom;
		double width = (widthPx - 2 * padding) / density;
		double height = (heightPx - 2 * padding) / density;
		// A view with no width or height keeps the zoom here, whereas Google Maps throws
		// IllegalStateException for a bounds move applied before the map has been laid out.
		if (width > 0 && height > 0) {
			double xSpan = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
			double ySpan = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
			double fit = Math.min(zoomFor(width, xSpan), zoomFor(height, ySpan));
			newZoom = (float) Math.max(minZoom, Math.min(maxZoom, fit));
		}
		return new CameraPosition(bounds.getCenter(), newZoom);
	}

	private static double mercatorY(double latitude) {
		double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
		return 0.5 * Math.log((1 + sin) / (1 - sin));
	}

	private static double zoomFor(double sizeDp, double worldFraction) {
		return worldFraction <= 0 ? Double.POSITIVE_INFINITY : Math.log(sizeDp / (256 * worldFraction)) / Math.log(2);
	}
}
