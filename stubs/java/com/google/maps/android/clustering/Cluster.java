// Stand-in for com.google.maps.android.clustering.Cluster (android-maps-utils, left out with the
// maps library it draws on): items grouped at one position.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
	LatLng getPosition();

	Collection<T> getItems();

	int getSize();
}
