/*
 * Hosts MyAccountOverviewFragment under a toolbar with an up button, and registers the injected
 * snackbar helper class. On first creation it adds the fragment to the container; after a restore,
 * the fragment manager brings the fragment back. A result code of 6541 from an activity it started
 * posts a warning snackbar through EventBus.
 */
package de.jaltavo.app.ui.accountoverview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseActivity;
import de.jaltavo.core.ui.snackbar.ShowSnackbarEvent;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;
import de.jaltavo.core.ui.snackbar.SnackbarType;
import de.jaltavo.core.util.UiUtil;

import javax.inject.Inject;

public class MyAccountOverviewActivity extends BaseActivity {

    @Inject Class<? extends SnackbarHelper> snackbarHelperClass;

    /**
     * This factory method creates the correct intent for accessing this activity in a compact way.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MyAccountOverviewActivity.class);
    }

    @Override
    protected void injectGraph(PBGraph component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView, so the window is set up before any
        // content is shown.
        UiUtil.makeWindowSecure(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_overview);

        // snackbarHelperClass must already be injected at this point, or a null class is
        // registered.
        addHelper(snackbarHelperClass);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.mypayback_screen_title_mein_payback);

        // A layout without fragment_container gets no fragment.
        if (findViewById(R.id.fragment_container) != null) {
            // Only on first creation. After a restore the fragment manager has already added it
            // back, and adding it again would stack a second copy.
            if (savedInstanceState == null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment_container, new MyAccountOverviewFragment())
                        .commit()
                ;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Notify the user by Snackbar message that a relogin is required
        if (6541 == resultCode) {
            postDelayed(() -> EventBus.getDefault()
                    .post(new ShowSnackbarEvent(SnackbarType.WARNING, getString(R.string.general_info_relogin_required))), 50L);
        }
    }
}
