/*
 * Hosts a coupon detail fragment below a toolbar with an up arrow. newIntent puts the coupon id
 * into the intent extras, and onCreate reads it back. Without that extra the activity finishes.
 * Otherwise it asks the subclass's createFragment for the content and adds it to the fragment
 * container. The snackbar helper class that onCreate registers comes from injection through
 * injectGraph.
 */
package de.jaltavo.app.ui.coupons.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseActivity;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;

import javax.inject.Inject;

public abstract class BaseCouponDetailActivity extends BaseActivity {

    @Inject
    Class<? extends SnackbarHelper> snackbarHelperClass;

    private static final String ARG_COUPONID = "couponid";

    /**
     * Always targets CouponDetailActivity, whichever subclass the call is made through.
     */
    public static Intent newIntent(Context context, String couponId) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra(ARG_COUPONID, couponId);
        return intent;
    }

    @Override
    protected void injectGraph(PBGraph graph) {
        graph.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        addHelper(snackbarHelperClass);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        setTitle(R.string.coupons_detail_headline);

        Intent intent = getIntent();
        if (intent == null || !intent.hasExtra(ARG_COUPONID)) {
            finish();
        } else {
            // On recreation the fragment manager restores the earlier fragment, so adding it again
            // here would stack a second one in the container.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, createFragment(intent.getStringExtra(ARG_COUPONID)))
                        .commit();
            }
        }
    }

    protected abstract Fragment createFragment(String couponId);
}
