/*
 * Shows one branch on a map and offers navigation to it. After the screen calls initialize with a
 * map wrapper, an icon generator and a branch context, the manager loads the branch. On success
 * the item goes into the bound observable, a marker is added and the camera zooms in on it. On
 * failure the camera moves to the environment's fallback location and the empty state is shown.
 * The page view is tracked once on create, and onDestroy disposes the manager's pending loads.
 */
package de.jaltavo.app.ui.storelocator;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseViewModel;
import de.jaltavo.core.common.internal.data.network.api.model.types.BranchContextType;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.Environment;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.omniture.TrackingContext;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.Locale;

import javax.inject.Inject;

public class StoreLocatorDetailViewModel extends BaseViewModel<StoreLocatorDetailViewModelObservable> implements TrackingContext {
    private final StoreLocatorManager storeLocatorManager;

    private GoogleMapWrapper map;
    private StoreIconGenerator iconGenerator;
    private EnvironmentManager environmentManager;
    private TrackerDelegate trackerDelegate;
    private SnackbarEventManager snackbarEventManager;


    @Inject
    public StoreLocatorDetailViewModel(StoreLocatorManager storeLocatorManager, EnvironmentManager environmentManager, TrackerDelegate trackerDelegate, SnackbarEventManager snackbarEventManager) {
        this.storeLocatorManager = storeLocatorManager;
        this.environmentManager = environmentManager;
        this.trackerDelegate = trackerDelegate;
        this.snackbarEventManager = snackbarEventManager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        trackerDelegate.omniturePageFor(this).track();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        storeLocatorManager.dispose();
    }

    /**
     * The map and icon generator are stored before the load starts because both load callbacks use
     * them; calling this again starts another load and replaces them.
     */
    void initialize(GoogleMapWrapper map, StoreIconGenerator iconGenerator, BranchContextType branchContextType) {
        this.map = map;
        this.iconGenerator = iconGenerator;

        // The observer is raw-typed, so onSuccess receives Object and casts it to StoreItem.
        storeLocatorManager.loadStore(branchContextType, new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object storeItem) {
                onStoreLoaded((StoreItem) storeItem);
            }

            public void onStoreLoaded(StoreItem storeItem) {
                // Empty state is cleared first, and then setStoreItem recomputes it from the
                // item's hours and features, so a branch with neither still ends up in the empty
                // state.
                getObservable().setEmptyState(false);
                getObservable().setStoreItem(storeItem);
                // showStoreMarker reads the item back from the observable, so it must run after
                // setStoreItem.
                showStoreMarker();
            }

            @Override
            public void onError(Throwable e) {
                // The camera moves even when a store is already shown; the loading flag and the
                // error snackbar apply only when no store item has been set.
                moveToFallbackLocation();

                getObservable().setEmptyState(true);
                if (getObservable().getStoreItem() == null) {
                    getObservable().setLoading(true);
                    snackbarEventManager.showErrorResource(R.string.store_locator_detail_no_partner_found, true);
                }
            }
        });
    }

    private void moveToFallbackLocation() {
        Location location = getFallbackLocation();
        // Zoom level 2 gives a near-world view around the fallback point.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 2);
        map.moveCamera(cameraUpdate);
    }

    private Location getFallbackLocation() {
        final Environment environment = environmentManager.getCurrentEnvironment();
        // The environment holds the coordinates as strings; a value Double.parseDouble cannot read
        // throws NumberFormatException here.
        return createLocation("fallbackLocation", new LatLng(Double.parseDouble(environment.getFallbackLocation().getLatitude()), Double.parseDouble(environment.getFallbackLocation().getLongitude())));
    }

    private void showStoreMarker() {
        // The marker icon is built from the drawable the manager attached to the item, and the
        // camera then centers on the branch at street-level zoom 15.
        map.addMarker(new MarkerOptions().icon(iconGenerator.createIcon(getObservable().getStoreItem().getIcon())).position(getObservable().getStoreItem().getPosition()));
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(getObservable().getStoreItem().getPosition(), 15);
        map.moveCamera(cameraUpdate);
    }


    public void openNavigation(View view) {
        if (getObservable().getStoreItem() != null) {
            LatLng position = getObservable().getStoreItem().getPosition();
            // Locale.US keeps a decimal point under locales such as German, which would otherwise
            // write a comma; latitude 52.52 and longitude 13.405 become
            // "google.navigation:q=52.520000,13.405000".
            String geoUriString = String.format(Locale.US, "google.navigation:q=%1$f,%2$f", position.latitude, position.longitude);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(geoUriString));
            // startActivity throws ActivityNotFoundException if no installed app handles this URI.
            view.getContext().startActivity(intent);
        }
    }

    @Override
    public int getOmnitureViewId() {
        return R.string.adb_more_store_locator_detail;
    }

    @NonNull
    private Location createLocation(String name, LatLng location) {
        // The provider name only labels the Location; callers here use only its latitude and
        // longitude.
        Location storeLocation = new Location(name);
        storeLocation.setLatitude(location.latitude);
        storeLocation.setLongitude(location.longitude);
        return storeLocation;
    }
}
