/*
 * Forwards each call to the single GoogleMap passed to the constructor. Callers such as the store
 * locator view models can then move or animate the camera, read its position, add markers and
 * register camera-move and click listeners without holding the map itself.
 */
package de.jaltavo.app.ui.storelocator;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

/** Wrapper for {@link GoogleMap}. */
public class GoogleMapWrapper {

   /**
    * Set once by the constructor and dereferenced by every method, so a null map fails on the
    * first call.
    */
   private GoogleMap map;

   public GoogleMapWrapper(GoogleMap map) {
      this.map = map;
   }

   public void setOnCameraMoveListener(GoogleMap.OnCameraMoveListener cameraMoveListener) {
      map.setOnCameraMoveListener(cameraMoveListener);
   }

   public void setOnMapClickListener(GoogleMap.OnMapClickListener clickListener) {
      map.setOnMapClickListener(clickListener);

   }

   public void moveCamera(CameraUpdate cameraUpdate) {
      map.moveCamera(cameraUpdate);
   }

   public boolean isMyLocationEnabled() {
      return map.isMyLocationEnabled();
   }

   public void animateCamera(CameraUpdate cameraUpdate) {
      map.animateCamera(cameraUpdate);
   }

   public void animateCameraWithCallback(CameraUpdate cameraUpdate, GoogleMap.CancelableCallback cb) {
      map.animateCamera(cameraUpdate, cb);
   }

   public CameraPosition getCameraPosition() {
      return map.getCameraPosition();
   }

   @Deprecated
   public Location getMyLocation() {
      return map.getMyLocation();
   }

   /**
    * The Marker returned by the map is dropped, so callers keep no handle to move or remove a
    * marker added here.
    */
   public void addMarker(MarkerOptions markerOptions) {
      map.addMarker(markerOptions);
   }
}
