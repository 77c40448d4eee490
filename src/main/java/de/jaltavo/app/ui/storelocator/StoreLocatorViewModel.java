/*
 * Runs the store locator map screen. initialize wires the camera, map and cluster listeners and
 * places the camera either at a pending location, followed by a search, or at the environment's
 * fallback. searchStores picks coupon-branch or partner-branch loading from the search mode; the
 * shared observer replaces the clustered markers, fits the camera to the results and records their
 * center in lastLocation. Camera moves compare against that center to toggle the search-here
 * status, and store selection flows through selectStore into the renderer's marker icons and the
 * bound observable. initialize must run before selectStore or the locate-me action, since both use
 * the map or cluster manager.
 */
package de.jaltavo.app.ui.storelocator;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.ClusterManager;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseViewModel;
import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerContextType;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.Environment;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.ApiError;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.omniture.TrackingContext;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.ui.snackbar.SnackbarType;
import de.jaltavo.core.util.UiUtil;

import io.reactivex.observers.DisposableSingleObserver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class StoreLocatorViewModel extends BaseViewModel<StoreLocatorViewModelObservable> implements TrackingContext {
    private final StoreLocatorManager storeLocatorManager;
    private final UserManager userManager;
    private final LogoutSubject logoutSubject;
    private ClusterManager<StoreItem> clusterManager;
    private GoogleMapWrapper map;
    /**
     * Center of the last non-empty result; until one arrives it is a Location with coordinates
     * 0,0, so the search-here status stays visible unless the camera sits within 250 m of that
     * point.
     */
    private Location lastLocation;

    private EnvironmentManager environmentManager;
    private TrackerDelegate trackerDelegate;
    private SnackbarEventManager snackbarEventManager;
    private List<PartnerContextType> partnerContextTypes;
    private String storeSearchTerm;
    /**
     * Either LOAD_MODE_PARTNER_ID or LOAD_MODE_BRANCH_ID; after construction only setSearchTerm
     * changes it, and the value affects later searches only.
     */
    private int loadMode;

    // partner stores when no search term is set, coupon branches otherwise
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LOAD_MODE_PARTNER_ID, LOAD_MODE_BRANCH_ID})
    @interface LoadStoresMode {
    }

    private static final int LOAD_MODE_BRANCH_ID = 1;
    private static final int LOAD_MODE_PARTNER_ID = 0;


    @Inject
    public StoreLocatorViewModel(StoreLocatorManager storeLocatorManager, UserManager userManager, EnvironmentManager environmentManager, TrackerDelegate trackerDelegate, SnackbarEventManager snackbarEventManager, LogoutSubject logoutSubject) {
        this.storeLocatorManager = storeLocatorManager;
        this.userManager = userManager;
        this.environmentManager = environmentManager;
        this.trackerDelegate = trackerDelegate;
        this.snackbarEventManager = snackbarEventManager;
        this.logoutSubject = logoutSubject;
        lastLocation = new Location("empty");
        loadMode = LOAD_MODE_PARTNER_ID;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking runs on every resume, so returning to the screen counts as another page view.
        trackerDelegate.omniturePageFor(this).track();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        storeLocatorManager.dispose();
    }

    void initialize(GoogleMapWrapper map, ClusterManager<StoreItem> clusterManager, Location pendingLocation) {
        this.clusterManager = clusterManager;
        this.map = map;
        // Each camera movement re-checks the distance to the last search center.
        this.map.setOnCameraMoveListener(() -> {
            updateSearchHereVisibility();
        });
        this.clusterManager.setOnClusterItemClickListener(item -> {
            selectStore(item);
            // Returning false leaves the default marker-click handling in place after the
            // selection.
            return false;
        });
        this.clusterManager.setOnClusterClickListener(cluster -> {
            // Clears the selection and zooms to fit all stores of the cluster with 80 dp padding;
            // returning true consumes the click.
            selectStore(null);
            fitStoresInView(cluster.getItems(), 80);
            return true;
        });
        this.map.setOnMapClickListener(position -> {
            selectStore(null);
        });

        // The locate-me button appears only when the map's my-location layer is enabled.
        getObservable().setFabVisibility(this.map.isMyLocationEnabled() ? View.VISIBLE : View.GONE);

        //initial location
        if (pendingLocation == null) {
            // Without a pending location the camera only moves; no search runs until the user asks
            // for one.
            moveCamera(getFallbackLocation(), environmentManager.getCurrentEnvironment().getFallbackLocation().getZoomLevel());
        } else {
            // A pending location gets zoom 10 and an immediate search there.
            moveToLocation(pendingLocation);
            searchStores(pendingLocation);
        }

        if (!this.map.isMyLocationEnabled()) {
            snackbarEventManager.showSnackbar(SnackbarType.INFO, R.string.store_locator_no_location_determined, false);
        }
    }

    private void moveToLocation(Location location) {
        moveCamera(location, 10);
    }

    private void moveCamera(Location location, int zoomLevel) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), zoomLevel);
        map.moveCamera(cameraUpdate);
    }

    /**
     * Builds bounds around every item and animates the camera to them, with the dp padding
     * converted to pixels. LatLngBounds.Builder.build throws IllegalStateException when nothing
     * was included, so at least one item is needed. For stores at (50, 8) and (52, 10) the
     * returned center is (51, 9).
     */
    private LatLng fitStoresInView(Iterable<StoreItem> items, int padding) {
        LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
        for (StoreItem storeItem : items) {
            latLngBounds.include(storeItem.getPosition());
        }
        LatLngBounds bounds = latLngBounds.build();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, UiUtil.dpToPx(padding));
        map.animateCamera(cameraUpdate);
        return bounds.getCenter();
    }

    private Location getFallbackLocation() {
        Environment environment = environmentManager.getCurrentEnvironment();
        return createLocation("fallbackLocation", new LatLng(Double.parseDouble(environment.getFallbackLocation().getLatitude()), Double.parseDouble(environment.getFallbackLocation().getLongitude())));
    }

    private void updateSearchHereVisibility() {
        Location loadingLocation = createLocation("cameraLocation", map.getCameraPosition().target);
        // A camera 250 m or more from the last result center shows the search-here status; for
        // example, a 300 m pan shows it and a 100 m pan hides it.
        if (lastLocation.distanceTo(loadingLocation) < 250) {
            getObservable().setStatusVisibility(View.GONE);
        } else {
            getObservable().setStatusVisibility(View.VISIBLE);
        }
    }

    @NonNull
    private Location createLocation(String name, LatLng location) {
        Location storeLocation = new Location(name);
        storeLocation.setLatitude(location.latitude);
        storeLocation.setLongitude(location.longitude);
        return storeLocation;
    }

    private void searchStores(Location location) {
        try {
            // The token is read first: if no user is present, UserMissingException triggers a
            // logout, and neither the selection nor the locating flag changes.
            String token = userManager.getUser().getToken();
            selectStore(null);
            // The locating flag stays set until the observer's onSuccess or onError clears it.
            getObservable().setLocating(true);

            if (loadMode == LOAD_MODE_BRANCH_ID) {
                // Coupon mode searches by term around the location and ignores the partner
                // contexts.
                storeLocatorManager.loadCouponBranches(storeSearchTerm, location, createStoresObserver());
            } else {
                // Partner mode passes the user token as the first argument, the partner contexts
                // from setPartnerContexts (null if never set), a null maxResults and a radius of
                // 50000.
                storeLocatorManager.loadBranches(token, location, partnerContextTypes, null, BigDecimal.valueOf(50000), createStoresObserver());
            }
        } catch (UserMissingException e) {
            logoutSubject.logout();
        }
    }


    @NonNull
    private DisposableSingleObserver<List<StoreItem>> createStoresObserver() {
        return new DisposableSingleObserver<List<StoreItem>>() {

            @Override
            public void onSuccess(List value) {
                onStoresLoaded(value);
            }

            public void onStoresLoaded(List<StoreItem> result) {
                // Clearing first makes each result replace the previous markers, and cluster()
                // re-renders them.
                clusterManager.clearItems();
                clusterManager.addItems(result);
                clusterManager.cluster();
                // The camera is fitted and lastLocation updated before the visibility check, so
                // the check measures against the new result center.
                updateSearchLocation(result);
                updateSearchHereVisibility();
                getObservable().setLocating(false);

                // An empty result clears the markers, leaves lastLocation and the camera
                // unchanged, and shows an info snackbar.
                if (result.isEmpty()) {
                    snackbarEventManager.showSnackbar(SnackbarType.INFO, R.string.store_locator_no_stores, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                updateSearchHereVisibility();
                getObservable().setLocating(false);
                // An ApiError carries its own message for the snackbar; every other failure is
                // reported as a request timeout.
                if (e instanceof ApiError) {
                    snackbarEventManager.showApiError((ApiError) e, false);
                } else {
                    snackbarEventManager.showErrorResource(R.string.general_timeout_error_request, false);
                }
            }
        };
    }

    private void updateSearchLocation(List<StoreItem> result) {
        // Skipped for an empty list because the bounds builder needs at least one point.
        if (!result.isEmpty()) {
            LatLng position = fitStoresInView(result, 50);
            lastLocation = createLocation("searchLocation", position);
        }
    }

    public void searchAtCameraLocation() {
        // The action is tracked even when the map is not yet set and no search happens.
        trackerDelegate.omnitureAction(R.string.adb_storelocatorsearch).track();
        if (map != null) {
            Location cameraLocation = createLocation("cameraLocation", map.getCameraPosition().target);
            searchStores(cameraLocation);
        }
    }

    public void onLocateMeClicked() {
        // Passes false, so the camera moves but no search follows.
        this.moveToCurrentLocation(false);
    }

    private void moveToCurrentLocation(boolean search) {
        Location myLocation = map.getMyLocation();
        // Nothing happens while the map has no fix for the user's location.
        if (myLocation != null) {
            getObservable().setLocateIcon(R.drawable.ic_location_active);
            float zoom = map.getCameraPosition().zoom;
            // Zoom levels below 14 are raised to 15 and others are kept; for example, zoom 10
            // becomes 15 and 14.5 stays 14.5.
            if (zoom < 14) {
                zoom = 15;
            }
            // The locate icon shows the active drawable during the animation and returns to
            // inactive whether the animation finishes or is cancelled; only a finished animation
            // can trigger the search.
            map.animateCameraWithCallback(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), zoom), new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    getObservable().setLocateIcon(R.drawable.ic_location_inactive);
                    if (search) {
                        searchAtCameraLocation();
                    }
                }

                @Override
                public void onCancel() {
                    getObservable().setLocateIcon(R.drawable.ic_location_inactive);
                }
            });
        }
    }


    public void selectStore(StoreItem item) {
        // Identity comparison means reselecting the same item does nothing. Otherwise the previous
        // marker is drawn unselected and the new one selected, and either of them may be null. The
        // renderer must be a StoreRenderer, or the cast throws ClassCastException.
        if (getObservable().getStoreItem() != item) {
            StoreRenderer storeRenderer = (StoreRenderer) clusterManager.getRenderer();
            storeRenderer.updateMarkerIcon(getObservable().getStoreItem(), false);
            storeRenderer.updateMarkerIcon(item, true);
            getObservable().setStoreItem(item);
        }
    }

    public void openStoreDetails(View view) {
        if (getObservable().getStoreItem() != null) {
            Context context = view.getContext();
            // Opens the detail screen for the selected item; with no selection nothing happens.
            context.startActivity(StoreLocatorDetailActivity.createIntent(context, getObservable().getStoreItem()));
        }
    }

    public void onNavigateClicked(View view) {
        if (getObservable().getStoreItem() != null) {
            LatLng position = getObservable().getStoreItem().getPosition();
            // Locale.US keeps a decimal point regardless of device locale, giving for example
            // "google.navigation:q=52.520000,13.405000".
            String geoUriString = String.format(Locale.US, "google.navigation:q=%1$f,%2$f", position.latitude, position.longitude);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(geoUriString));
            view.getContext().startActivity(intent);
        }
    }

    @Override
    public int getOmnitureViewId() {
        return R.string.adb_more_store_locator;
    }

    public void setPartnerContexts(List<PartnerContextType> partnerContextTypes) {
        this.partnerContextTypes = partnerContextTypes;
    }

    public void setSearchTerm(String storeSearchTerm) {
        this.storeSearchTerm = storeSearchTerm;
        // A blank term, as StringUtils.isBlank judges it, selects partner mode, and anything else
        // selects coupon mode; the mode applies from the next search on.
        this.loadMode = StringUtils.isBlank(storeSearchTerm) ? LOAD_MODE_PARTNER_ID : LOAD_MODE_BRANCH_ID;
    }
}
