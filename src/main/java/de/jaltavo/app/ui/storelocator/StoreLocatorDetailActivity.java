/*
 * Shows one store's details over a map with scrolling disabled. It is opened either with a
 * parcelled StoreItem or with partner, branch and business-unit short names taken from a link.
 * Once the map is ready, it hands the view model a map wrapper, an icon generator built on the
 * selected pin, and a branch context made from whichever input was supplied. A StoreItem in the
 * extras takes precedence over the short names. If the view model's loading flag is set when
 * property 93 changes, the activity replaces itself with the store list.
 */
package de.jaltavo.app.ui.storelocator;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.databinding.StoreLocatorDetailActivityBinding;
import de.jaltavo.app.ui.BaseMvvmActivity;
import de.jaltavo.core.common.internal.data.network.api.model.types.BranchContextType;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;

public class StoreLocatorDetailActivity extends BaseMvvmActivity<StoreLocatorDetailViewModel>
         implements OnMapReadyCallback {

   protected static final String INTENT_PARTNER = "STORE_LOCATOR_DETAIL_PARTNER_SHORT_NAME";
   protected static final String INTENT_BRANCH = "STORE_LOCATOR_DETAIL_BRANCH_SHORT_NAME";
   protected static final String INTENT_BUSINESS = "STORE_LOCATOR_DETAIL_BUSINESS_SHORT_NAME";
   public static final String INTENT_STORE = "STORE_LOCATOR_DETAIL_STORE_ITEM";

   /**
    * Missing query parameters are stored as null extras, which later leave the matching
    * BranchContextType fields null.
    */
   public static Intent createIntentFromUri(Context context, Uri intentUri) {
      String partnerShortName = intentUri.getQueryParameter("partner");
      String branchShortName = intentUri.getQueryParameter("branch");
      String businessUnitShortName = intentUri.getQueryParameter("businessunit");

      Intent intent = new Intent(context, StoreLocatorDetailActivity.class);
      intent.putExtra(INTENT_PARTNER, partnerShortName);
      intent.putExtra(INTENT_BRANCH, branchShortName);
      intent.putExtra(INTENT_BUSINESS, businessUnitShortName);
      return intent;
   }

   public static Intent createIntent(Context context, StoreItem item) {
      Intent intent = new Intent(context, StoreLocatorDetailActivity.class);
      // The item goes in as a Parcelable, so only its branch info and LatLng reach the new
      // activity.
      intent.putExtra(INTENT_STORE, item);
      return intent;
   }

   @Override
   protected void injectGraph(PBGraph graph) {
      graph.inject(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      addHelper(SnackbarHelper.class);

      StoreLocatorDetailActivityBinding dataBinding = DataBindingUtil.setContentView(this,
                                                                        R.layout.store_locator_detail_activity);
      dataBinding.setViewModel(getViewModel());
      setupToolbar(dataBinding.toolbar);

      ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_detail)).getMapAsync(this);
   }

   private void setupToolbar(Toolbar toolbar) {
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
   }

   @Override
   protected void onPropertyChanged(Observable sender, int propertyId) {
      if (propertyId == 93) {
         showStoreListIfNeeded();
      }
   }

   private void showStoreListIfNeeded() {
      if (getViewModel().getObservable().getLoading()) {
         // Opens a store list intent without coupon or partner extras and finishes this screen, so
         // Back does not return to it.
         startActivity(StoreLocatorActivity.createIntent(this));
         finish();
      }
   }

   @Override
   public void onMapReady(GoogleMap googleMap) {
      googleMap.getUiSettings().setScrollGesturesEnabled(false);
      googleMap.getUiSettings().setMapToolbarEnabled(false);
      googleMap.setIndoorEnabled(false);

      StoreItem storeItem = getStoreItemFromExtras();
      if (storeItem != null) {
         // Putting the item on the observable before initialize means it is already present when
         // initialize runs.
         getViewModel().getObservable().setStoreItem(storeItem);
      }

      // The selected pin is the normal background and no selected background is given, so
      // createIcon calls here draw the selected pin.
      getViewModel().initialize(
               new GoogleMapWrapper(googleMap),
               new StoreIconGenerator(this, ContextCompat.getDrawable(this, R.drawable.map_pin_selected), null),
               storeItem != null ? toBranchContext(storeItem) : getBranchContextFromExtras());
   }

   @NonNull
   private BranchContextType toBranchContext(StoreItem storeItem) {
      // Copies the three short names from the item's branch context, so branchInfo and its branch
      // context must be non-null.
      BranchContextType branchContext = new BranchContextType();
      branchContext.partnerShortName = storeItem.getBranchInfo().branchContext.partnerShortName;
      branchContext.branchShortName = storeItem.getBranchInfo().branchContext.branchShortName;
      branchContext.businessUnitShortName = storeItem.getBranchInfo().branchContext.businessUnitShortName;
      return branchContext;
   }

   @NonNull
   private BranchContextType getBranchContextFromExtras() {
      // With no extras, a freshly constructed context is returned rather than null, keeping the
      // @NonNull contract.
      BranchContextType branchContext = new BranchContextType();
      Bundle extras = getIntent().getExtras();
      if (extras != null) {
         branchContext.branchShortName = extras.getString(INTENT_BRANCH);
         branchContext.partnerShortName = extras.getString(INTENT_PARTNER);
         branchContext.businessUnitShortName = extras.getString(INTENT_BUSINESS);
      }
      return branchContext;
   }

   @Nullable
   private StoreItem getStoreItemFromExtras() {
      Bundle extras = getIntent().getExtras();
      // Stays null when the extra is absent, which sends onMapReady to the short-name path.
      StoreItem storeItem = null;
      if (extras != null && extras.containsKey(INTENT_STORE)) {
         storeItem = extras.getParcelable(INTENT_STORE);
      }

      return storeItem;
   }
}
