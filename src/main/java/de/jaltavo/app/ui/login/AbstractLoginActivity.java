/*
 * Shared login flow. On first creation it secures the window, sets the login layout and title,
 * attaches a snackbar helper of the injected class and shows the subclass's fragment. On resume it
 * finishes with RESULT_OK once the user is logged in and the LOGIN_COMPLETED key is stored. The
 * back key sets a separate result code, and a PageChangeEvent swaps in a fresh fragment. Both
 * onCreate and the event handler place their fragment through showFragment.
 */
package de.jaltavo.app.ui.login;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseActivity;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.events.PageChangeEvent;
import de.jaltavo.core.events.ShowLoginDialog;
import de.jaltavo.core.ui.snackbar.HideSnackbarEvent;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;
import de.jaltavo.core.util.UiUtil;

import javax.inject.Inject;

/**
 * Base for login screens. Subclasses supply the fragment through createFragment and its tag through
 * getFragmentTag.
 */
public abstract class AbstractLoginActivity extends BaseActivity {
    @Inject
    protected SharedPrefManager sharedPrefManager;

    @Inject
    UserManager userManager2;

    @Inject
    Class<? extends SnackbarHelper> snackbarHelperClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the window is secured before any content is set.
        UiUtil.makeWindowSecure(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        addHelper(snackbarHelperClass);
        setToolbarTitle(R.string.login_screen_title_login);
        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment, and adding another would duplicate it.
        if (savedInstanceState == null) {
            showFragment(createFragment(), getFragmentTag(), false);
        }
    }

    protected void setToolbarTitle(@StringRes int title) {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both checks must pass. A logged-in user without the LOGIN_COMPLETED key keeps the
        // activity open.
        if (userManager2.isLoggedIn()) {
            if (sharedPrefManager.contains("LOGIN_COMPLETED")) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Overridden with an empty body, so a ShowLoginDialog event causes no action on this screen.
     */
    @Override
    public void onEvent(final ShowLoginDialog event) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the result is set here. super.onKeyDown still receives and handles the press.
            setResult(6540);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On a page change, a fresh fragment from createFragment is shown under the same tag without a
     * back stack entry.
     */
    public void onEvent(PageChangeEvent event) {
        // Pops the back stack entry named by the tag and every entry above it. If no entry has
        // that name, nothing is popped.
        getSupportFragmentManager().popBackStack(getFragmentTag(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(createFragment(), getFragmentTag(), false);
    }

    public abstract Fragment createFragment();

    public abstract String getFragmentTag();

    /**
     * Any snackbar is hidden first. The transaction runs only when no fragment has this tag or the
     * found one fails its isVisible() check.
     */
    protected void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        EventBus.getDefault().post(new HideSnackbarEvent());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
        // When the fragment under this tag is already visible, the new fragment is dropped and the
        // transaction is never committed.
        if (f == null || !f.isVisible()) {
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }

            transaction.replace(getContainerId(), fragment, tag);
            transaction.commit();
        }
    }

    protected int getContainerId() {
        return R.id.fragment_container;
    }
}
