// Stand-in for com.google.maps.android.clustering.view.DefaultClusterRenderer (android-maps-utils,
// left out with the maps library it draws on): shows each cluster as one marker, or each of its
// items as a marker when shouldRenderAsCluster says no, replacing the markers of the last clusters.
// Subclasses style the markers through the onBefore..Rendered hooks.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {
	private final GoogleMap map;
	private final Map<T, Marker> itemMarkers = new HashMap<>();
	private final Map<Marker, T> markerItems = new HashMap<>();
	private final Map<Marker, Cluster<T>> markerClusters = new HashMap<>();

	public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
		this.map = map;
	}

	/**
	 * Markers are replaced at once on the calling thread here, while the library renders on
	 * background work and animates markers between clusters.
	 */
	public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
		for (Marker marker : markerItems.keySet()) {
			marker.remove();
		}
		for (Marker marker : markerClusters.keySet()) {
			marker.remove();
		}
		itemMarkers.clear();
		markerItems.clear();
		markerClusters.clear();
		for (Cluster<T> cluster : clusters) {
			if (shouldRenderAsCluster(cluster)) {
				MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
				onBeforeClusterRendered(cluster, options);
				markerClusters.put(map.addMarker(options), cluster);
			} else {
				for (T item : cluster.getItems()) {
					MarkerOptions options = new MarkerOptions().position(item.getPosition());
					onBeforeClusterItemRendered(item, options);
					Marker marker = map.addMarker(options);
					itemMarkers.put(item, marker);
					markerItems.put(marker, item);
					onClusterItemRendered(item, marker);
				}
			}
		}
	}

	/**
	 * Two items are enough for a cluster marker here, while the library's default minimum cluster
	 * size is larger.
	 */
	protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
		return cluster.getSize() > 1;
	}

	protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
	}

	protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
	}

	protected void onClusterItemRendered(T clusterItem, Marker marker) {
	}

	/**
	 * The marker showing the item, or null when it is not shown on its own.
	 */
	public Marker getMarker(T clusterItem) {
		return itemMarkers.get(clusterItem);
	}

	public T getClusterItem(Marker marker) {
		return markerItems.get(marker);
	}

	public Cluster<T> getCluster(Marker marker) {
		return markerClusters.get(marker);
	}
}
