/*
 * Renders StoreItem markers and clusters on a GoogleMap. Single items get a pin icon, and clusters
 * get a combined icon built from at most four item icons and the cluster size. onCameraIdle
 * records the current zoom and the maximum zoom. When the camera is within one level of the
 * maximum, shouldRenderAsCluster stops clustering and instead numbers each item 1..n.
 * onBeforeClusterItemRendered maps that number to an anchor corner, so the first four markers form
 * a 2x2 group around their shared position. onClusterItemRendered then resets the number to 0, and
 * updateMarkerIcon switches an existing marker between its selected and unselected pin.
 */
package de.jaltavo.app.ui.storelocator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import de.jaltavo.app.R;

import java.util.ArrayList;
import java.util.List;

public class StoreRenderer extends DefaultClusterRenderer<StoreItem> implements GoogleMap.OnCameraIdleListener {

    private final GoogleMap map;
    private final StoreIconGenerator iconGenerator;
    private final StoreClusterIconGenerator clusterIconGenerator;
    private final int markerImageSize;

    /**
     * Both fields start at 0 until the first onCameraIdle. With those values,
     * shouldRenderAsCluster returns false because 0 < -1 fails, so nothing is clustered before the
     * camera first settles.
     */
    private float zoom;
    private float maxZoom;

    public StoreRenderer(Context context, GoogleMap googleMap, ClusterManager<StoreItem> clusterManager) {
        super(context, googleMap, clusterManager);
        this.map = googleMap;

        Drawable background = ContextCompat.getDrawable(context, R.drawable.map_pin_unselected);
        Drawable selectedBackground = ContextCompat.getDrawable(context, R.drawable.map_pin_selected);
        iconGenerator = new StoreIconGenerator(context, background, selectedBackground);
        clusterIconGenerator = new StoreClusterIconGenerator(context, background);

        markerImageSize = (int) context.getResources().getDimension(R.dimen.store_marker_image);
    }

    @Override
    protected void onBeforeClusterItemRendered(StoreItem item, MarkerOptions markerOptions) {
        // anchor the icon depending on its position on the cluster image
        int clusterIndex = item.getClusterIndex();
        // Index 1 anchors at the bottom-right, placing the icon up-left; 2 places it up-right, 3
        // down-left, and 4 down-right. An index of 0 or above 4 keeps the default anchor.
        switch (clusterIndex) {
            case 1:
                markerOptions.anchor(1, 1);
                break;
            case 2:
                markerOptions.anchor(0, 1);
                break;
            case 3:
                markerOptions.anchor(1, 0);
                break;
            case 4:
                markerOptions.anchor(0, 0);
                break;
        }
        // Uses the index as the z-order, so later items in an expanded cluster draw above earlier
        // ones.
        markerOptions.zIndex(clusterIndex);
        markerOptions.icon(iconGenerator.createIcon(item.getIcon()));
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<StoreItem> cluster, MarkerOptions markerOptions) {
        // only show icons of first 4
        List<Drawable> iconList = new ArrayList<>(Math.min(4, cluster.getSize()));
        for (StoreItem item : cluster.getItems()) {
            if (iconList.size() == 4) {
                break;
            }

            // resize icon with transparent border
            // for better positioning when joining 4 icons in one cluster icon
            Drawable icon = item.getIcon();
            // Centres the icon inside a markerImageSize square. For example, a size of 48 with a
            // 32x32 icon gives bounds (8,8,40,40).
            icon.setBounds((markerImageSize - icon.getIntrinsicWidth()) / 2, (markerImageSize - icon.getIntrinsicHeight()) / 2, 
                    (markerImageSize + icon.getIntrinsicWidth()) / 2, (markerImageSize + icon.getIntrinsicHeight()) / 2);
            iconList.add(icon);
        }
        markerOptions.icon(clusterIconGenerator.makeClusterIcon(iconList, cluster.getSize()));
    }

    @Override
    protected void onClusterItemRendered(StoreItem item, Marker marker) {
        super.onClusterItemRendered(item, marker);
        // Clears the index so a later normal render of this item does not reuse the old corner
        // anchor.
        item.setClusterIndex(0);
    }

    /**
     * Does nothing when the item is null or has no rendered marker.
     */
    public void updateMarkerIcon(@Nullable StoreItem item, boolean isSelected) {
        if (item != null) {
            Marker marker = getMarker(item);
            if (marker != null) {
                if (isSelected) {
                    marker.setIcon(iconGenerator.createSelectedIcon(item.getIcon()));
                } else {
                    marker.setIcon(iconGenerator.createIcon(item.getIcon()));
                }
            }
        }
    }

    @Override
    public void onCameraIdle() {
        zoom = map.getCameraPosition().zoom;
        maxZoom = map.getMaxZoomLevel();
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<StoreItem> cluster) {
        // if max zoom is reached, we want to show the markers as one cluster instead of splitting it
        // the clusterIndex marks if the marker should be drawn in first step
        // and stores the location of the marker on the cluster image
        if (zoom >= (maxZoom - 1) && cluster.getSize() > 1) {
            int obtainedMarkers = 1;
            for (StoreItem item : cluster.getItems()) {
                item.setClusterIndex(obtainedMarkers);
                obtainedMarkers++;
            }
        }
        return zoom < (maxZoom - 1) && cluster.getSize() > 1;
    }
}
