/*
 * Hosts the change-secret screen. It reads a mode from the launching intent (0 for pin, 1 for
 * password), titles the toolbar to match and, on first creation only, adds a ChangeSecretFragment
 * whose arguments hold the intent extras plus the mode. The window is made secure before the base
 * onCreate runs, and the injected snackbar helper type is registered once the layout is set. When
 * another activity returns result code 6541, a warning snackbar is posted through EventBus after a
 * short delay.
 */
package de.jaltavo.app.ui.accountoverview.changesecret;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseActivity;
import de.jaltavo.core.ui.snackbar.ShowSnackbarEvent;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;
import de.jaltavo.core.ui.snackbar.SnackbarType;
import de.jaltavo.core.util.UiUtil;

import javax.inject.Inject;

public class ChangeSecretActivity extends BaseActivity {

    // region helper
    @Inject
    Class<? extends SnackbarHelper> snackbarHelperType;
    // endregion

    // region activity
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void injectGraph(PBGraph graph) {
        graph.inject(this);
    }
    // endregion

    // region lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UiUtil.makeWindowSecure(getWindow());

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_secret);

        addHelper(snackbarHelperType);

        int secretMode = getModeFromIntent(getIntent());
        setupToolbar(secretMode);

        // only create on full startup - for configuration changes,
        // the fragment is restored already
        if (savedInstanceState == null) {
            Fragment fragment = ChangeSecretFragment.newInstance(secretMode);
            // The intent extras are copied first and the fragment's own arguments are put over
            // them, so the mode key set by newInstance replaces the raw intent value. For example,
            // an intent extra of 7 reaches the fragment as 1.
            Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            if (fragment.getArguments() != null) {
                args.putAll(fragment.getArguments());
            }
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    // region private helpers
    private int getModeFromIntent(Intent intent) {
        // 0 selects the pin mode, 1 the password mode
        int defaultMode = 1;
        // Any value other than 0 maps to password mode, and so does a missing extra: 0 → 0, 1 → 1,
        // 7 → 1, absent → 1.
        return intent.getIntExtra(ChangeSecretMode.class.getSimpleName(), defaultMode) ==
                0 ? 0 : 1;
    }

    private void setupToolbar(int secretMode) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        //set the activity title depending on the shown secret mode
        int titleId = secretMode == 1 ? R.string.mypayback_change_password_nav_button
                        : R.string.mypayback_change_pin_nav_button;
        setTitle(titleId);
    }
    // endregion

    // a result code of 6541 shows a delayed snackbar telling the user to log in again
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (6541 == resultCode) {
            postDelayed(() -> EventBus.getDefault().post(new ShowSnackbarEvent(SnackbarType.WARNING, getString(R.string.general_info_relogin_required))), 50L);
        }
    }
    // endregion
}
