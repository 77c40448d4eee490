/*
 * Activity that hosts MyAccountChangeDataFragment. createIntent puts a personal_data string into
 * the extras, and those extras become the fragment's arguments. It sets up the toolbar and
 * forwards activity results to the fragment, which it finds by its tag. It also lets a registered
 * listener decide whether the back press is handled before the default behaviour runs.
 */
package de.jaltavo.app.ui.accountoverview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseActivity;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;
import de.jaltavo.core.util.UiUtil;

import javax.inject.Inject;

public class MyAccountChangeDataActivity extends BaseActivity {

    @Inject Class<? extends SnackbarHelper> snackbarHelperClass;

    private MyAccountChangeDataActivity.OnBackPressedListener onBackPressedListener;

    public interface OnBackPressedListener {
        boolean handleBackPressed();
    }

    public static Intent createIntent(final Context context, final String personalData) {
        final Intent intent = new Intent(context, MyAccountChangeDataActivity.class);
        intent.putExtra("personal_data", personalData);
        return intent;
    }

    @Override
    protected void injectGraph(final PBGraph graph) {
        graph.inject(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        // The window is marked secure before super.onCreate and before any content is set.
        UiUtil.makeWindowSecure(getWindow());

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_account_change_data);

        addHelper(snackbarHelperClass);
        setupToolbar();

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, so adding it again would create a duplicate.
        if (savedInstanceState == null) {
            Fragment changeDataFragment = new MyAccountChangeDataFragment();
            changeDataFragment.setArguments(getIntent().getExtras());
            // The tag, the fragment's simple class name, is the key onActivityResult uses to find
            // it.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, changeDataFragment, MyAccountChangeDataFragment.class.getSimpleName()).commit();
        }

    }

    private void setupToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            setTitle(R.string.mypayback_hl_personal_data);
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs when no listener is set or when the listener returns false. A
        // true result consumes the press.
        if (onBackPressedListener == null || !onBackPressedListener.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(MyAccountChangeDataFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping the listener here releases the activity's reference to it before the activity
        // is destroyed.
        onBackPressedListener = null;
        super.onDestroy();
    }

    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }
}
