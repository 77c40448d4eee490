/*
 * Hosts the login fragment in a toolbar screen and reports how the user left it. createIntent
 * stores the login mode as an extra. onCreate reads it back, adds a CoreLoginFragment built for
 * that mode on first creation and sets the toolbar title. The back key and Up both set a result
 * code chosen by the mode, and Up also finishes the activity.
 */
package de.jaltavo.core.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;

import de.jaltavo.app.R;
import de.jaltavo.core.CountrySpecificCoreComponent;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.events.ShowLoginDialog;
import de.jaltavo.core.ui.BaseActivityCore;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;
import de.jaltavo.core.util.UiUtil;

import javax.inject.Inject;

/**
 * Activity for logging in with given alias and secret.
 *
 */
public class CoreLoginActivity extends BaseActivityCore {

    /**
     * Tag under which the hosted fragment is added.
     */
    private static final String logTag = CoreLoginActivity.class.getSimpleName();
    @Inject SharedPrefManager sharedPrefManager;
    @Inject Class<? extends SnackbarHelper> snackbarHelperClass;

    /**
     * Read from the intent on every onCreate, so it survives recreation without saved state.
     */
    private int loginMode;

    public static Intent createIntent(Context context, @LoginMode int loginMode) {
        Intent intent = new Intent(context, CoreLoginActivity.class);
        Bundle extras = new Bundle(1);
        // The key is LoginMode's simple name, the same key CoreLoginFragment.newInstance uses for
        // its arguments.
        extras.putInt(LoginMode.class.getSimpleName(), loginMode);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected void injectComponent(CountrySpecificCoreComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle inState) {
        // Runs before super.onCreate and setContentView, so the window is prepared before any
        // content exists.
        UiUtil.makeWindowSecure(getWindow());

        super.onCreate(inState);

        setContentView(R.layout.activity_login);

        addHelper(snackbarHelperClass);

        // getExtras() must be non-null; an intent without extras fails here, while one that lacks
        // the key yields mode 0.
        loginMode = getIntent().getExtras().getInt(LoginMode.class.getSimpleName());
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would duplicate it.
        if (inState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, createFragment(loginMode), logTag).commit();
        }

        setupToolbar(R.string.login_screen_title_login);
    }

    /**
     * Package-private hook that picks the fragment to host.
     */
    CoreLoginFragment createFragment(int loginMode) {
        return CoreLoginFragment.newInstance(loginMode);
    }

    private void setupToolbar(@StringRes int title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(title);
    }

    @Override
    public void onEvent(ShowLoginDialog event) {
        // no login dialog inside the login screen
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Mode 1 gives 6541 and any other mode 6540; super still handles the key afterwards.
            setResult(loginMode == 1 ? 6541 : 6540);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Same mapping as the back key; then finish() closes the screen and true marks the
            // item as handled.
            if (loginMode == 1) {
                setResult(6541);
            } else {
                setResult(6540);
            }

            finish();

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
