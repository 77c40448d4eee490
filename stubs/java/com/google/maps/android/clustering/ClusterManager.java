// Stand-in for com.google.maps.android.clustering.ClusterManager (android-maps-utils, left out with
// the maps library it draws on). Keeps its items; cluster() groups them at the map's current zoom
// (each item not yet taken starts a cluster and takes every other free item within 50 dp of world
// distance in both directions) and hands the clusters to the renderer, which shows them as markers.
// It reclusters when the camera comes to rest at another zoom, and turns marker clicks into item or
// cluster clicks.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener,
		GoogleMap.OnInfoWindowClickListener {
	private static final double CLUSTER_SPAN_DP = 100;

	private final GoogleMap map;
	private final List<T> items = new ArrayList<>();
	private DefaultClusterRenderer<T> renderer;
	private OnClusterClickListener<T> clusterClickListener;
	private OnClusterItemClickListener<T> clusterItemClickListener;
	private float clusteredZoom = -1;

	/**
	 * Context is ignored and no renderer is made, unlike the library's constructor, which installs
	 * a DefaultClusterRenderer, so setRenderer must come before cluster or a marker click.
	 */
	public ClusterManager(Context context, GoogleMap map) {
		this.map = map;
	}

	public void setRenderer(DefaultClusterRenderer<T> renderer) {
		this.renderer = renderer;
	}

	public DefaultClusterRenderer<T> getRenderer() {
		return renderer;
	}

	public void clearItems() {
		items.clear();
	}

	public void addItems(Collection<T> newItems) {
		items.addAll(newItems);
	}

	/**
	 * Groups and renders synchronously here, while the library clusters on background work. Its
	 * default algorithm also moves an item to the nearest seed instead of keeping it with the
	 * first seed that reaches it.
	 */
	public void cluster() {
		float zoom = map.getCameraPosition().zoom;
		clusteredZoom = zoom;
		double worldSize = 256 * Math.pow(2, zoom);
		double half = CLUSTER_SPAN_DP / 2;
		List<T> free = new ArrayList<>(items);
		Set<Cluster<T>> clusters = new LinkedHashSet<>();
		while (!free.isEmpty()) {
			T seed = free.remove(0);
			double seedX = worldX(seed.getPosition()) * worldSize;
			double seedY = worldY(seed.getPosition()) * worldSize;
			List<T> members = new ArrayList<>();
			members.add(seed);
			for (int i = free.size() - 1; i >= 0; i--) {
				T item = free.get(i);
				if (Math.abs(worldX(item.getPosition()) * worldSize - seedX) <= half
						&& Math.abs(worldY(item.getPosition()) * worldSize - seedY) <= half) {
					members.add(1, free.remove(i));
				}
			}
			clusters.add(new ItemCluster<>(seed.getPosition(), members));
		}
		renderer.onClustersChanged(clusters);
	}

	private static double worldX(LatLng position) {
		return position.longitude / 360 + 0.5;
	}

	private static double worldY(LatLng position) {
		double sin = Math.sin(Math.toRadians(position.latitude));
		return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
	}

	public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
		clusterClickListener = listener;
	}

	public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
		clusterItemClickListener = listener;
	}

	@Override
	public void onCameraIdle() {
		if (renderer instanceof GoogleMap.OnCameraIdleListener) {
			((GoogleMap.OnCameraIdleListener) renderer).onCameraIdle();
		}
		if (map.getCameraPosition().zoom != clusteredZoom) {
			cluster();
		}
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		T item = renderer.getClusterItem(marker);
		if (item != null) {
			return clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(item);
		}
		Cluster<T> cluster = renderer.getCluster(marker);
		return cluster != null && clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		// No info-window listeners are offered.
	}

	public interface OnClusterClickListener<T extends ClusterItem> {
		boolean onClusterClick(Cluster<T> cluster);
	}

	public interface OnClusterItemClickListener<T extends ClusterItem> {
		boolean onClusterItemClick(T item);
	}

	private static final class ItemCluster<T extends ClusterItem> implements Cluster<T> {
		private final LatLng position;
		private final List<T> members;

		ItemCluster(LatLng position, List<T> members) {
			this.position = position;
			this.members = members;
		}

		@Override
		public LatLng getPosition() {
			return position;
		}

		@Override
		public Collection<T> getItems() {
			return members;
		}

		@Override
		public int getSize() {
			return members.size();
		}
	}
}
