/*
 * Hosts the store map. It copies a coupon search term and a comma-separated partner filter from
 * its Intent into the view model, loads the map asynchronously, and keeps a GoogleApiClient for
 * location connected between onStart and onStop. Once the map is ready, it wires a marker
 * clusterer, requests location permission if needed, and checks the device location settings,
 * possibly through a system resolution dialog. The settings check then reaches updateLocation,
 * either directly or after the dialog returns. updateLocation hands the map wrapper, the clusterer
 * and the last known location (or null) to the view model. A bottom sheet previews the selected
 * store, and hiding it clears the selection.
 */
package de.jaltavo.app.ui.storelocator;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.maps.android.clustering.ClusterManager;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.databinding.StoreLocatorActivityBinding;
import de.jaltavo.app.ui.BaseMvvmActivity;
import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerContextType;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;
import de.jaltavo.core.ui.snackbar.SnackbarType;
import de.jaltavo.core.util.PermissionsUtil;

import io.reactivex.Observable;

import java.util.Arrays;

import javax.inject.Inject;

import timber.log.Timber;

public class StoreLocatorActivity extends BaseMvvmActivity<StoreLocatorViewModel>
         implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback {
   protected static final String INTENT_PARTNERS_EXTRA = "STORE_LOCATOR_FILTER_PARTNERS";
   protected static final String INTENT_COUPON_EXTRA = "STORE_LOCATOR_COUPON_ID_FILTER";

   /**
    * Request codes that route onRequestPermissionsResult and onActivityResult back into this
    * activity's location flow; they must stay distinct from each other.
    */
   private static final int REQUEST_ACCESS_LOCATION = 123;
   private static final int REQUEST_CHECK_SETTINGS = 7496;
   /**
    * googleMap and clusterManager stay null until onMapReady, and updateLocation reads both, so
    * the location flow is started only from onMapReady.
    */
   private GoogleMap googleMap;
   private ClusterManager<StoreItem> clusterManager;
   private BottomSheetBehavior<LinearLayout> bottomSheetBehavior;
   private LinearLayout bottomSheet;
   private GoogleApiClient apiClient;
   @Inject SnackbarEventManager snackbarEventManager;

   public static Intent createIntent(Context context) {
      return new Intent(context, StoreLocatorActivity.class);
   }

   public static Intent createIntentForCoupon(Context context, @NonNull String couponId) {
      Intent intent = createIntent(context);
      intent.putExtra(INTENT_COUPON_EXTRA, couponId);
      return intent;
   }

   /**
    * A blank partner string adds no extra, so applyPartnerFilter later sets no partner contexts.
    */
   public static Intent createIntentForPartners(Context context, @NonNull String partners) {
      Intent intent = createIntent(context);
      if (!StringUtils.isBlank(partners)) {
         intent.putExtra(INTENT_PARTNERS_EXTRA, partners);
      }
      return intent;
   }

   /**
    * The partners query parameter is expected to be a comma-separated list of partner short names,
    * which applyPartnerFilter splits.
    */
   public static Intent createIntentFromUri(Context context, Uri intentUri) {
      String partnerNames = intentUri.getQueryParameter("partners");
      return createIntentForPartners(context, partnerNames);
   }

   @Override
   protected void injectGraph(PBGraph graph) {
      graph.inject(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      addHelper(SnackbarHelper.class);

      // A coupon id in the extras becomes the search term; without one, null is passed.
      getViewModel().setSearchTerm(getIntent().hasExtra(INTENT_COUPON_EXTRA)
                                   ? getIntent().getStringExtra(INTENT_COUPON_EXTRA)
                                   : null);

      StoreLocatorActivityBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.store_locator_activity);
      dataBinding.setViewModel(getViewModel());
      setupToolbar(dataBinding.toolbar);
      // The partner filter and the API client are set up before the map is requested, so both
      // exist by the time onMapReady starts the location flow.
      applyPartnerFilter();
      buildGoogleApiClient();
      ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

      bottomSheet = dataBinding.storeDetailPreview;
      bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
      bottomSheetBehavior.setHideable(true);
      // The sheet starts hidden but is hideable, so a swipe down dismisses it; reaching
      // STATE_HIDDEN clears the selected store through the callback below.
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
      bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
         @Override
         public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
               getViewModel().selectStore(null);
            }
         }

         @Override
         public void onSlide(@NonNull View bottomSheet, float slideOffset) {
         }
      });
   }

   private void applyPartnerFilter() {
      Bundle extras = getIntent().getExtras();
      if (extras != null && extras.containsKey(INTENT_PARTNERS_EXTRA)) {
         String partnerNames = extras.getString(INTENT_PARTNERS_EXTRA);
         if (!StringUtils.isBlank(partnerNames)) {
            // Splits on commas without trimming: "a,b" gives two PartnerContextType entries with
            // short names "a" and "b", while "a, b" keeps the space in " b". With no scheduler
            // involved, the list is built and handed to the view model synchronously.
            Observable.fromIterable(Arrays.asList(partnerNames.split(",")))
                      .map(partnerName -> {
                         PartnerContextType pctx = new PartnerContextType();
                         pctx.partnerShortName = partnerName;
                         return pctx;
                      })
                      .toList()
                      .subscribe(pctxList -> getViewModel().setPartnerContexts(pctxList));
         }
      }
   }

   private void setupToolbar(Toolbar toolbar) {
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
   }

   @Override
   protected void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
      // Reacts only to property id 89. A selected store expands the preview sheet and a null one
      // hides it; when that changes the sheet's state, the callback calls selectStore(null) again.
      if (propertyId == 89) {
         StoreItem selectedStore = getViewModel().getObservable().getStoreItem();
         bottomSheet.setPadding(0, 0, 0, 0);
         bottomSheetBehavior.setState(selectedStore != null ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_HIDDEN);
      }
   }

   @Override
   public void onMapReady(GoogleMap map) {
      googleMap = map;

      // The cluster manager becomes the map's camera-idle, marker-click and info-window-click
      // listener, so clustering and marker taps go through it and its StoreRenderer.
      clusterManager = new ClusterManager<>(this, googleMap);
      clusterManager.setRenderer(new StoreRenderer(this, googleMap, clusterManager));
      googleMap.setOnCameraIdleListener(clusterManager);
      googleMap.setOnMarkerClickListener(clusterManager);
      googleMap.setOnInfoWindowClickListener(clusterManager);
      googleMap.setIndoorEnabled(false);
      googleMap.getUiSettings().setCompassEnabled(false);
      googleMap.getUiSettings().setMapToolbarEnabled(false);
      // Without permission, the flow continues in onRequestPermissionsResult. With permission, the
      // my-location layer is enabled and the settings check runs at once.
      if (!PermissionsUtil.isLocationGranted(this)) {
         ActivityCompat.requestPermissions(this,
                          new String[] { ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION },
                          REQUEST_ACCESS_LOCATION);
      }
      else {
         //noinspection ResourceType
         googleMap.setMyLocationEnabled(true);
         googleMap.getUiSettings().setMyLocationButtonEnabled(true);
         checkLocationSettings();
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
      if (requestCode == REQUEST_ACCESS_LOCATION) {
         try {
            // Expects one result per requested permission, and either fine or coarse location
            // suffices; an empty array, as from a cancelled request, skips enabling the layer.
            if (grantResults.length >= 2
                && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
               //noinspection ResourceType
               googleMap.setMyLocationEnabled(true);
               googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            }
         }
         catch (SecurityException ignore) {
         }
         // Runs even when both permissions are denied. updateLocation then still initializes the
         // view model, with a null location whenever PermissionsUtil.isLocationGranted reports no
         // permission.
         checkLocationSettings();
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (requestCode == REQUEST_CHECK_SETTINGS) {
         switch (resultCode) {
         case Activity.RESULT_OK:
            Timber.i("User agreed to make required location settings changes.");
            break;
         case Activity.RESULT_CANCELED:
            Timber.i("User chose not to make required location settings changes.");
            snackbarEventManager.showSnackbar(SnackbarType.INFO, R.string.store_locator_no_location_determined, false);
            break;
         }
         // Every result code for the settings request (accepted, cancelled or any other) ends
         // here, so the view model is initialized either way.
         updateLocation();
      }
   }

   private void updateLocation() {
      // getLastLocation can return null when no fix is available yet, and the view model then
      // receives null as well.
      Location location = PermissionsUtil.isLocationGranted(this) ?
                          LocationServices.FusedLocationApi.getLastLocation(apiClient) :
                          null;
      getViewModel().initialize(new GoogleMapWrapper(googleMap), clusterManager, location);
   }

   /**
    * Registers this activity for connection callbacks and adds only the LocationServices API;
    * connect and disconnect follow onStart and onStop.
    */
   protected synchronized void buildGoogleApiClient() {
      apiClient = new GoogleApiClient.Builder(this)
               .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
               .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
               .addApi(LocationServices.API)
               .build();
   }

   /** Checks if location settings are on. */
   public void checkLocationSettings() {
      // High accuracy with a 30000 ms interval and a 5000 ms fastest interval; here the request
      // only feeds the settings check and never subscribes to updates.
      LocationRequest locationRequest = LocationRequest.create();
      locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
      locationRequest.setInterval(30 * 1000L);
      locationRequest.setFastestInterval(5 * 1000L);

      LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
      builder.setAlwaysShow(true);

      PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
      // RESOLUTION_REQUIRED starts the system dialog, whose outcome arrives in onActivityResult
      // under REQUEST_CHECK_SETTINGS. Every other status code, success included, calls
      // updateLocation straight away.
      result.setResultCallback(result1 -> {
         final Status status = result1.getStatus();
         switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
               try {
                  status.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
               }
               catch (IntentSender.SendIntentException e) {
                  // On this path only a debug log is written, and updateLocation is not reached.
                  Timber.d(e, "during startResolutionForResult");
               }
               break;
            default:
               updateLocation();
               break;
         }
      });
   }

   @Override
   public void onStart() {
      super.onStart();
      // The client is connected only while the activity is started; checkLocationSettings and
      // getLastLocation both use it.
      apiClient.connect();
   }

   @Override
   public void onStop() {
      super.onStop();
      apiClient.disconnect();
   }

   @Override
   public void onConnected(@Nullable Bundle bundle) {
      // The connection callbacks only log; nothing in the location flow waits for onConnected.
      Timber.i("Connected to GoogleApiClient");
   }

   @Override
   public void onConnectionSuspended(int i) {
      Timber.i("Connection suspended");
   }

   @Override
   public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
      Timber.d("Connection failed: ConnectionResult.getErrorCode() = %s", connectionResult.getErrorCode());
   }
}
