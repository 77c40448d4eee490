// Stand-in for com.google.maps.android.clustering.ClusterItem (android-maps-utils, left out with the
// maps library it draws on): an item the ClusterManager places on the map.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
	LatLng getPosition();

	String getTitle();

	String getSnippet();
}
