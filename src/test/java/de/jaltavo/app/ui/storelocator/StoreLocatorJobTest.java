/*
 * Drives the store locator under Robolectric as a logged-in user. With the location permission and
 * the settings answer both refused, the map centres on a fallback and a search fills it with
 * markers. Marker taps narrow clusters down to one store, and the detail screen and the navigation
 * intent follow from that store. The map draws nothing, so its markers, its click listener and the
 * activity's cluster manager are read by reflection. A second test counts the stores behind
 * cluster markers for a coupon, and a third opens a link that names an unknown branch.
 */
package de.jaltavo.app.ui.storelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Stores near the fallback location on the map stand-in, a store's details from getbranch, navigation. */
@RunWith(RobolectricTestRunner.class)
public class StoreLocatorJobTest {

    @Test
    public void storesAroundFallbackLocationDetailAndNavigation() throws Exception {
        // Logging in comes first, so the activity starts with a session already in place.
        AppHost.loginAs("anna.berger@example.com", "Secret123");
        StoreLocatorActivity activity = AppHost.start(StoreLocatorActivity.class, StoreLocatorActivity.createIntent(RuntimeEnvironment.getApplication()));
        // The GoogleMap comes from the activity's own SupportMapFragment, so markers the activity
        // adds later are read through this same reference.
        GoogleMap map = map(activity, R.id.map);

        // the user denies the location permission and then the location settings (Google Play services is missing here,
        // so the test gives the answer of the settings dialog): the map shows the environment's fallback location
        activity.onRequestPermissionsResult(123, new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // No dialog is shown here, so the settings answer is delivered directly as a cancellation
        // for request code 7496.
        activity.onActivityResult(7496, Activity.RESULT_CANCELED, null);
        // idle() runs the work posted to the main looper, so the camera has moved to the fallback
        // before the assertions read it.
        AppHost.idle();
        // Only the latitude is compared, within 1e-6 degrees.
        assertEquals(48.137154, map.getCameraPosition().target.latitude, 1e-6);
        // texts() joins the text of every TextView in the window, so contains() finds the message
        // wherever it is shown.
        assertTrue(texts(activity).contains(activity.getString(R.string.store_locator_no_location_determined)));

        // "search here" loads the branches around the camera and shows them as (clustered) markers
        AppHost.click(activity, R.string.store_locator_search_here);
        // The branch request finishes asynchronously, so the test polls until at least one marker
        // exists instead of idling once.
        AppHost.waitFor(() -> !markers(map).isEmpty());

        // tapping markers zooms into clusters until a single store is selected: the sheet shows it
        while (activity.getViewModel().getObservable().getStoreItem() == null) {
            // The registered listener is called directly, since nothing can touch the map.
            // markers(map) takes a fresh copy each round, so the tap always goes to the first
            // marker after the latest zoom.
            listener(map).onMarkerClick(markers(map).get(0));
            AppHost.idle();
        }
        StoreItem store = activity.getViewModel().getObservable().getStoreItem();
        // The sheet must show the partner name of the store that the view model now holds as
        // selected.
        assertTrue(texts(activity).contains(store.getPartnerName()));

        // the sheet opens the store's details, loaded with getbranch: address and opening hours
        described(activity, R.string.store_locator_open_details).performClick();
        // follow() returns the activity that the click started.
        StoreLocatorDetailActivity detail = (StoreLocatorDetailActivity) AppHost.follow(activity);
        // Two things load here: the detail's store item and the marker on the detail map. The test
        // waits for both before reading the screen.
        AppHost.waitFor(() -> detail.getViewModel().getObservable().getStoreItem() != null && !markers(map(detail, R.id.map_detail)).isEmpty());
        String shown = texts(detail);
        // The whole shown text is the assertion message, so a failure prints everything the screen
        // held.
        assertTrue(shown, shown.contains(store.getBranchInfo().branchPostalAddress.street));
        assertTrue(shown, shown.contains(activity.getString(R.string.store_locator_detail_hours)));

        // navigation hands the store's position to a navigation app
        described(detail, R.string.store_locator_navigate).performClick();
        // Robolectric records the started intent instead of launching another app, and
        // getNextStartedActivity returns it.
        Intent navigation = shadowOf(detail).getNextStartedActivity();
        // Locale.US keeps a dot as the decimal separator, and %f prints six decimals. For example,
        // a latitude of 48.1 becomes "48.100000" in the expected URI.
        assertEquals(String.format(java.util.Locale.US, "google.navigation:q=%f,%f", store.getPosition().latitude, store.getPosition().longitude),
                navigation.getData().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void couponShowsOnlyTheBranchesWhereItIsRedeemed() throws Exception {
        AppHost.loginAs("anna.berger@example.com", "Secret123");
        StoreLocatorActivity activity = AppHost.start(StoreLocatorActivity.class,
                StoreLocatorActivity.createIntentForCoupon(RuntimeEnvironment.getApplication(), "1001002"));
        GoogleMap map = map(activity, R.id.map);
        // The same denial steps as in the first test, so the search starts from the fallback
        // location.
        activity.onRequestPermissionsResult(123, new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        activity.onActivityResult(7496, Activity.RESULT_CANCELED, null);
        AppHost.click(activity, R.string.store_locator_search_here);
        AppHost.waitFor(() -> !markers(map).isEmpty());

        // getcouponbranches: the coupon's two branches, not all stores near by
        Field field = StoreLocatorActivity.class.getDeclaredField("clusterManager");
        field.setAccessible(true);
        StoreRenderer renderer = (StoreRenderer) ((ClusterManager<StoreItem>) field.get(activity)).getRenderer();
        int stores = 0;
        for (Marker marker : markers(map)) {
            // A marker is either one store (getClusterItem is non-null and counts 1) or a cluster
            // that counts getSize() stores. Two single markers give 1 + 1 = 2, and one cluster of
            // two gives 2.
            stores += renderer.getClusterItem(marker) != null ? 1 : renderer.getCluster(marker).getSize();
        }
        assertEquals(2, stores);
    }

    @Test
    public void unknownStoreFromLinkFallsBackToTheStoreList() throws Exception {
        AppHost.loginAs("anna.berger@example.com", "Secret123");
        // The link names partner, branch and business unit as query parameters. The branch
        // "alpha-999" is one the detail screen cannot find.
        StoreLocatorDetailActivity detail = AppHost.start(StoreLocatorDetailActivity.class, StoreLocatorDetailActivity.createIntentFromUri(
                RuntimeEnvironment.getApplication(), Uri.parse("jaltavo://storelocator/store?partner=alpha&branch=alpha-999&businessunit=de")));
        // The detail activity finishes itself once the branch lookup fails.
        AppHost.waitFor(detail::isFinishing);
        // The next started activity must be the store list.
        assertEquals(StoreLocatorActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    private static GoogleMap map(android.support.v4.app.FragmentActivity activity, int id) {
        // getMapAsync reports through a callback, so a one-element array lets the lambda hand the
        // map out. idle() runs the callback before the array is read. If the callback has not run,
        // null is returned.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(id)).getMapAsync(m -> map[0] = m);
        AppHost.idle();
        return map[0];
    }

    /** The markers the map stand-in holds (it draws nothing). */
    @SuppressWarnings("unchecked")
    private static List<Marker> markers(GoogleMap map) throws Exception {
        // The markers come from GoogleMap's private "markers" list, read by reflection.
        Field field = GoogleMap.class.getDeclaredField("markers");
        field.setAccessible(true);
        // The list is copied into a new ArrayList, so later marker changes by the activity do not
        // alter what the caller iterates.
        return new ArrayList<>((List<Marker>) field.get(map));
    }

    private static GoogleMap.OnMarkerClickListener listener(GoogleMap map) throws Exception {
        // The listener the activity registered is fetched, so the test can call onMarkerClick as a
        // tap would.
        Field field = GoogleMap.class.getDeclaredField("markerClickListener");
        field.setAccessible(true);
        return (GoogleMap.OnMarkerClickListener) field.get(map);
    }

    /** The view a user finds by its content description (an icon button). */
    private static View described(Activity activity, int descriptionRes) {
        ArrayList<View> found = new ArrayList<>();
        // Only content descriptions are searched, which finds icon buttons that have no visible
        // text.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(descriptionRes), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The first match wins. If no view carries the description, get(0) throws
        // IndexOutOfBoundsException.
        return found.get(0);
    }

    private static String texts(Activity activity) {
        StringBuilder texts = new StringBuilder();
        // The walk starts at the decor view, so dialogs in other windows are not included.
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Buttons and EditTexts extend TextView, so their text is collected too. Each text ends
        // with a newline.
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        // Depth-first in child order, so the texts come out in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
