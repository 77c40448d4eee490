/*
 * Shows a grid of partners for filtering coupons. Tapping a cell toggles that partner, and either
 * Submit or the all-partners menu item applies the selection, records it in tracking and closes
 * the screen. The grid adapter holds the selection state, while couponFilterService supplies the
 * items whose codes get tracked. Dependencies come from a coupon component built in injectGraph,
 * which also keeps the graph for the adapter.
 */
package de.jaltavo.app.ui.couponfilter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseActivity;
import de.jaltavo.app.ui.couponfilter.adapter.CouponFilterAdapter;
import de.jaltavo.app.ui.couponfilter.adapter.FilterPartnerGridItem;
import de.jaltavo.app.ui.couponfilter.service.CouponFilterService;
import de.jaltavo.app.ui.coupons.di.CouponModule;
import de.jaltavo.app.ui.coupons.helpinghands.CouponHelpingHandsManager;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.tracking.TrackerDelegate;

import javax.inject.Inject;

public class CouponFilterActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, CouponFilterActivity.class);
    }

    @Inject
    TrackerDelegate trackerDelegate3;

    @Inject
    SharedPrefManager sharedPrefManager;

    @Inject
    CouponFilterService couponFilterService;

    @Inject
    CouponHelpingHandsManager helpingHandsManager;

    /**
     * Stored by injectGraph and passed to the adapter in onCreate.
     */
    private PBGraph graph;
    private CouponFilterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_filter);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setTitle(R.string.coupons_filter_headline);

        GridView partnerGridView = (GridView) findViewById(R.id.partnerFilterGridView);
        final Button submitButton = (Button) findViewById(R.id.submit);
        // Created even when the grid is missing, because the menu action also calls into the
        // adapter.
        adapter = new CouponFilterAdapter(this, graph);

        if (partnerGridView != null) {
            partnerGridView.setAdapter(adapter);

            partnerGridView.setOnItemClickListener(
                (AdapterView<?> parent, View item, int index, long itemId) -> {

                    // Only non-negative positions are passed on. The clicked view is cast to
                    // FilterPartnerGridItem, so the adapter must supply cells of that type.
                    if (index > -1) {
                        adapter.toggleSelection((FilterPartnerGridItem) item, index);
                    }
                });

            // The submit button is wired only when the grid exists.
            if (submitButton != null) {
                submitButton.setOnClickListener(v -> applySelectionAndFinish());
            }
        }

        helpingHandsManager.suppressHelpingHands();
    }

    /**
     * Shared by the submit button and the all-partners menu item: it applies the adapter's
     * selection, tracks the service's items, then closes the screen.
     */
    private void applySelectionAndFinish() {
        adapter.applySelection();
        trackFilterSelection();
        finish();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs on every resume, so each return to this screen counts as another page view.
        trackScreen();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_coupon_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            int id = item.getItemId();

            // Clears every selection before applying and closing, so an empty selection is what
            // gets applied and tracked.
            if (id == R.id.all_partners) {
                adapter.clearSelection();
                applySelectionAndFinish();
                return true;
            }

        }

        // Any other item, including home/up, falls through to the base handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void injectGraph(PBGraph graph) {
        this.graph = graph;
        // Builds a new coupon component with a fresh CouponModule on each injection.
        graph.createCouponComponent(new CouponModule()).injectCouponFilterActivity(this);
    }

    /**
     * Joins the codes of every filter item into one string. Items with codes {A, B} and {C} give
     * "A;B;C", with the order inside each set following its iteration order. The trailing
     * separator is cut off, and an empty result is replaced by the "none" string.
     */
    private void trackFilterSelection() {
        StringBuilder sb = new StringBuilder();

        for (CouponFilterItem item : couponFilterService.getItems()) {
            for (String code : item.getCodes()) {
                sb.append(code).append(";");
            }
        }

        String sCodes = sb.toString();
        if (sCodes.endsWith(";")) {
            sCodes = sCodes.substring(0, sCodes.length() - 1);
        }
        if (sCodes.isEmpty()) {
            sCodes = getString(R.string.adb_track_none);
        }

        trackerDelegate3.omnitureAction(R.string.adb_setcouponfilter)
            .setViewId(getOmnitureViewId())
            .withString("product.couponfilter", sCodes)
            .track();
    }

    @StringRes
    private int getOmnitureViewId() {
        return R.string.adb_coupon_filter;
    }

    private void trackScreen() {
        // Android resource ids are positive, so this check passes for the fixed id returned above.
        if (getOmnitureViewId() > 0) {
            trackerDelegate3.omniturePage(getOmnitureViewId()).track();
        }
    }
}
