/*
 * Covers the ECOUPONS tab end to end: listing not-activated and activated coupons and activating
 * from the list, including the "activate anyway" question for a second coupon of an offer. It also
 * covers filtering by partner from the filter screen and through a deep link. The public helpers
 * are shared with other job tests. openCoupons logs in and selects the tab by its label, coupons
 * finds the fragment, adapter reads the recycler's CouponAdapter and select switches the header
 * tab. couponView scrolls the recycler row by row until it finds the row showing an id. Every wait
 * goes through AppHost.waitFor, and the screen's state is read from the adapter's visible coupons.
 */
package de.jaltavo.app.ui.coupons.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.couponfilter.adapter.CouponFilterAdapter;
import de.jaltavo.app.ui.coupons.CouponView;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.core.data.coupon.Coupon;
import de.jaltavo.core.ui.dialogfragments.ForceCouponActivationDialogFragment;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Browsing, activating and filtering coupons on the ECOUPONS tab as Clara Vogel (the member kept for the coupon jobs): her coupons 1001001 and
 * 1002002 are activated here and nowhere else.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsJobTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void browseSplitsNotActivatedFromActivatedAndReportsThemViewed() throws Exception {
        CouponsFragment coupons = openCoupons();
        // blockingFirst takes the first emission of the stored coupons; seven are expected for
        // this member.
        List<Coupon> stored = coupons.couponManager.getCoupons(false).blockingFirst();
        assertEquals(7, stored.size());
        for (Coupon coupon : adapter(coupons).getVisibleCoupons().valueList()) {
            assertTrue(coupon.isActivatable());
        }
        assertNotNull(couponView(coupons, "1001002"));
        // the cards stay white behind their blue title and text
        CouponView later = couponView(coupons, "1004002");
        Bitmap card = Bitmap.createBitmap(later.getWidth(), later.getHeight(), Bitmap.Config.ARGB_8888);
        later.draw(new Canvas(card));
        // The pixel sampled is 4 px below the top at the horizontal centre, a spot inside the card
        // but above its text.
        assertEquals(Color.WHITE, card.getPixel(later.getWidth() / 2, 4));
        // the filter hint follows the Remote Config default (off)
        Boolean[] hint = new Boolean[1];
        coupons.helpingHandsManager.observeShouldShow(coupons.getContext()).subscribe(show -> hint[0] = show);
        AppHost.waitFor(() -> hint[0] != null);
        assertFalse(hint[0]);

        // Index 1 is the activated tab; select waits until the first visible coupon is no longer
        // activatable.
        select(coupons, 1);
        assertFalse(coupons.isShowingNotActivated());
        for (Coupon coupon : adapter(coupons).getVisibleCoupons().valueList()) {
            assertFalse(coupon.isActivatable());
        }
        assertNotNull(couponView(coupons, "1003001"));

        // the viewed report reached the backend: a fresh load comes back marked as viewed
        for (Coupon coupon : coupons.couponManager.getCoupons(true).blockingFirst()) {
            assertEquals(2, coupon.getCouponViewStatus());
        }
    }

    @Test
    public void activateFromListAndForcedActivation() throws Exception {
        CouponsFragment coupons = openCoupons();
        CouponView view = couponView(coupons, "1001001");
        view.findViewById(R.id.ve_btn_activate).performClick();
        // The activation overlay becoming visible on the re-found row is the sign that the
        // activation went through.
        AppHost.waitFor(() -> couponView(coupons, "1001001").findViewById(R.id.ve_activation_overlay).getVisibility() == View.VISIBLE);

        // another coupon of an offer that is active already: the app asks, "activate anyway" forces it
        couponView(coupons, "1002002").findViewById(R.id.ve_btn_activate).performClick();
        AppHost.waitFor(() -> dialog(coupons) != null);
        ((AlertDialog) dialog(coupons).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        AppHost.waitFor(() -> couponView(coupons, "1002002").findViewById(R.id.ve_activation_overlay).getVisibility() == View.VISIBLE);

        // both stay activated after a reload from the backend
        coupons.onRefresh();
        AppHost.waitFor(() -> !adapter(coupons).getVisibleCoupons().containsKey("1001001"));
        select(coupons, 1);
        assertNotNull(couponView(coupons, "1001001"));
        assertNotNull(couponView(coupons, "1002002"));
    }

    @Test
    public void forcedActivationQuestionStaysWhenTheDeviceTurns() throws Exception {
        // Anna holds 1002001 activated; 1002002 is of the same offer, so activating it asks first
        CouponsFragment coupons = openCoupons("anna.berger@example.com", "Secret123");
        couponView(coupons, "1002002").findViewById(R.id.ve_btn_activate).performClick();
        AppHost.waitFor(() -> dialog(coupons) != null);

        // AppHost.rotate returns a new MainActivity, so the question has to be looked up again in
        // that activity's fragment manager.
        MainActivity turned = AppHost.rotate((MainActivity) coupons.getActivity());
        DialogFragment question = null;
        for (Fragment fragment : turned.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ForceCouponActivationDialogFragment) {
                // The loop keeps the last matching fragment if more than one is present.
                question = (DialogFragment) fragment;
            }
        }
        assertNotNull(question);
        assertTrue(question.getDialog().isShowing());
        // "activate not" closes it and leaves the coupon as it was
        ((AlertDialog) question.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        // Not being added any more shows the negative button dismissed the question fragment.
        assertFalse(question.isAdded());
    }

    @Test
    public void filterByPartnerAndClear() throws Exception {
        CouponsFragment coupons = openCoupons();
        Activity main = coupons.getActivity();
        main.findViewById(R.id.action_filter).performClick();
        AppHost.idle();
        // The filter screen is followed as a new activity. The main screen is paused and stopped
        // by hand because following it does not drive that lifecycle.
        Activity filter = AppHost.follow(main);
        // the filter screen covers the main screen until it closes
        Instrumentation lifecycle = InstrumentationRegistry.getInstrumentation();
        lifecycle.callActivityOnPause(main);
        lifecycle.callActivityOnStop(main);
        GridView grid = filter.findViewById(R.id.partnerFilterGridView);
        CouponFilterAdapter partners = (CouponFilterAdapter) grid.getAdapter();
        // Four partners are offered; the loop below walks the adapter until the tile named "Alpha
        // Market", so that name must be among them.
        assertEquals(4, partners.getCount());
        int alpha = 0;
        while (!partners.getFilterItem(alpha).getName().equals("Alpha Market")) {
            alpha++;
        }
        // the tile the grid shows, not a copy made for the test
        grid.performItemClick(grid.getChildAt(alpha - grid.getFirstVisiblePosition()), alpha, partners.getItemId(alpha));
        filter.findViewById(R.id.submit).performClick();
        // Submitting finishes the filter screen; the main screen is then restarted and resumed by
        // hand, and onPostResume is called by reflection since it is protected.
        assertTrue(filter.isFinishing());
        lifecycle.callActivityOnRestart(main);
        lifecycle.callActivityOnStart(main);
        lifecycle.callActivityOnResume(main);
        ReflectionHelpers.callInstanceMethod(main, "onPostResume");
        AppHost.idle();

        View indicator = coupons.getView().findViewById(R.id.coupons_filter_indicator);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        // The indicator names the chosen partner, and every visible coupon lists "alpha" among its
        // partner short names.
        assertTrue(((TextView) indicator.findViewById(R.id.coupon_filter_indicator_text)).getText().toString().contains("Alpha Market"));
        for (Coupon coupon : adapter(coupons).getVisibleCoupons().valueList()) {
            assertTrue(coupon.getPartnerShortNameList().contains("alpha"));
        }
        int filtered = adapter(coupons).getVisibleCoupons().size();

        indicator.findViewById(R.id.coupons_reset_filter_button).performClick();
        AppHost.idle();
        assertEquals(View.GONE, indicator.getVisibility());
        // Clearing the filter hides the indicator and must show more coupons than the filtered
        // count.
        assertTrue(adapter(coupons).getVisibleCoupons().size() > filtered);
    }

    @Test
    public void deepLinkOpensActivatedTabFilteredByPartner() throws Exception {
        MainActivity main = AppHost.loginAs("clara.vogel@example.net", "Coupons42");
        // MainActivity is singleTask: the link reaches the running one
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, MainActivity.createIntent(main,
                CouponsFragment.class, Uri.parse("jaltavo://ecoupons/activated/filter?partners=bright")));
        AppHost.idle();
        CouponsFragment coupons = coupons(main);
        // The deep link leads to a reload, so the test waits until the adapter holds coupons again
        // before reading the tab and filter.
        AppHost.waitFor(() -> !adapter(coupons).isAllEmpty());
        AppHost.idle();
        assertFalse(coupons.isShowingNotActivated());
        View indicator = coupons.getView().findViewById(R.id.coupons_filter_indicator);
        AppHost.waitFor(() -> indicator.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) indicator.findViewById(R.id.coupon_filter_indicator_text)).getText().toString().contains("Bright Fuel"));
        assertNotNull(couponView(coupons, "1002001"));
        for (Coupon coupon : adapter(coupons).getVisibleCoupons().valueList()) {
            // Each visible coupon's first partner short name must be "bright".
            assertEquals("bright", coupon.getPartnerShortNameList().get(0));
        }
    }

    /** Logs in as Clara through the login screen and opens the ECOUPONS tab, waiting for the coupons. */
    public static CouponsFragment openCoupons() throws Exception {
        return openCoupons("clara.vogel@example.net", "Coupons42");
    }

    /** Logs in as the member through the login screen and opens the ECOUPONS tab, waiting for the coupons. */
    public static CouponsFragment openCoupons(String email, String password) throws Exception {
        MainActivity main = AppHost.loginAs(email, password);
        TabLayout tabs = main.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares the label with the tab's CharSequence text. Every matching
            // tab is selected, so a duplicate label would leave the last one chosen.
            if (main.getString(R.string.mainnav_tab_ecoupons).contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        AppHost.idle();
        CouponsFragment coupons = coupons(main);
        // Returns only once the adapter holds some coupons, so callers can read rows straight
        // away.
        AppHost.waitFor(() -> !adapter(coupons).isAllEmpty());
        return coupons;
    }

    /**
     * Returns the first CouponsFragment among the activity's fragments, or null before the tab has
     * created one.
     */
    private static CouponsFragment coupons(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CouponsFragment) {
                return (CouponsFragment) fragment;
            }
        }
        return null;
    }

    public static CouponAdapter adapter(CouponsFragment coupons) {
        // Assumes the fragment's view exists; calling it before the view is created would fail on
        // getView.
        return (CouponAdapter) ((RecyclerView) coupons.getView().findViewById(R.id.coupons_recycler_view)).getAdapter();
    }

    /** Selects a tab of the list header (0 not activated, 1 activated). */
    public static void select(CouponsFragment coupons, int tab) throws Exception {
        RecyclerView list = coupons.getView().findViewById(R.id.coupons_recycler_view);
        // The header tabs live in the recycler's first row, so the list is scrolled to the top and
        // idled before they are looked up.
        list.scrollToPosition(0);
        AppHost.idle();
        TabLayout tabs = list.findViewById(R.id.coupons_header_tabs);
        tabs.getTabAt(tab).select();
        // The wait passes only when the fragment's flag matches the tab, the visible list is not
        // empty and its first coupon's activatable state matches the tab. An empty tab would
        // therefore never satisfy it.
        AppHost.waitFor(() -> coupons.isShowingNotActivated() == (tab == 0) && !adapter(coupons).isVisibleEmpty()
                && adapter(coupons).getVisibleCoupons().getValue(0).isActivatable() == (tab == 0));
    }

    /** The coupon's row, scrolled into view; null when the current list doesn't show it. */
    public static CouponView couponView(CouponsFragment coupons, String couponId) {
        RecyclerView list = coupons.getView().findViewById(R.id.coupons_recycler_view);
        // A RecyclerView only holds views for rows on screen, so each position is scrolled to in
        // turn and the attached children are searched for the id text.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView id = list.getChildAt(c).findViewById(R.id.ve_ecoupon_couponid);
                // Rows without a coupon id view, such as the header, are skipped by the null
                // check.
                if (id != null && couponId.contentEquals(id.getText())) {
                    return (CouponView) list.getChildAt(c);
                }
            }
        }
        return null;
    }

    /**
     * Returns the first force-activation question fragment of the hosting activity, or null while
     * none has been shown.
     */
    private static DialogFragment dialog(CouponsFragment coupons) {
        for (Fragment fragment : coupons.getActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ForceCouponActivationDialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }
}
