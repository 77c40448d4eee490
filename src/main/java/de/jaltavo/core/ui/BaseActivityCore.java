/*
 * Ties shared screen behaviour to the activity lifecycle. onCreate injects and attaches the
 * progress helper, onResume registers for sticky bus events and notifies tracking, onPause undoes
 * both, and onDestroy drops pending delayed runnables and disposes subscriptions. The reloginShown
 * flag links onEvent(ShowLoginDialog) to onActivityResult and survives recreation through the
 * saved bundle, so one expired session opens one login screen. Subclasses must implement
 * injectComponent, which onCreate calls before any injected field is read.
 */
package de.jaltavo.core.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import de.greenrobot.event.EventBus;
import de.jaltavo.core.CountrySpecificCoreComponent;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.force.ForceUpdateEvent;
import de.jaltavo.core.data.force.ForceUpdateManager;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.events.LoginCanceledEvent;
import de.jaltavo.core.events.ShowEwe09Dialog;
import de.jaltavo.core.events.ShowLoginDialog;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.proximity.ProximityManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.customtabs.OpenUrlInCustomTabEvent;
import de.jaltavo.core.ui.ewecore.EWE09Activity;
import de.jaltavo.core.ui.helpers.BaseHelper;
import de.jaltavo.core.ui.helpers.HelperAttacher;
import de.jaltavo.core.ui.login.CoreLoginActivity;
import de.jaltavo.core.ui.snackbar.SnackbarManager;
import de.jaltavo.core.util.PermissionsUtil;
import de.jaltavo.core.util.RootDetectionUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Base of every screen. It injects the core members, attaches the progress dialog helper and,
 * while resumed, answers the app-wide events: the relogin request, the EWE09 consent request, the
 * force update and links to open in the browser.
 */
public abstract class BaseActivityCore extends AppCompatActivity {

    /**
     * Request code of the relogin screen started on {@link ShowLoginDialog}.
     */
    public static final int REQUEST_CODE_RELOGIN = 4711;

    /**
     * Filled when injectComponent runs in onCreate; until then every injected field here is null.
     */
    @Inject protected RestApiCore restApiCore;
    @Inject protected TrackerDelegate trackerDelegate;
    @Inject protected UserContextManager userContextManager;
    @Inject protected RootDetectionUtil rootDetectionUtil;
    @Inject protected UserManager userManager;
    @Inject protected ForceUpdateManager forceUpdateManager;
    @Inject protected EnvironmentManager environmentManager;
    @Inject protected ProximityManager proximityManager;
    @Inject protected FingerprintManager fingerprintManager;
    @Inject protected SnackbarManager snackbarManager;

    /**
     * Bound to the looper of the thread that builds the activity, normally the main one;
     * postDelayed queues work on it and onDestroy empties it.
     */
    private final Handler handler = new Handler();
    /**
     * One container for the screen's subscriptions. Once onDestroy has disposed it, the container
     * disposes any subscription added later at once.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private PermissionsUtil permissionsUtil;
    /**
     * Set while the relogin screen started from here is open, so repeated requests start it once.
     */
    private boolean reloginShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CountrySpecificCoreComponent component = PaybackCoreSdk.getInstance().getComponent();
        // Must run before anything reads an injected field. If a subclass's injectComponent does
        // not inject, the fields stay null and onResume then fails on trackerDelegate.
        injectComponent(component);
        // shows the progress dialog on ShowProgressDialogEvent and hides it on HideProgressDialogEvent
        addHelper(component.getProgressDialogHelperClass());
        permissionsUtil = new PermissionsUtil(this);
        // On recreation the flag is restored, so a relogin screen that is still open is not
        // started twice; on a fresh start it stays false.
        if (savedInstanceState != null) {
            reloginShown = savedInstanceState.getBoolean("reloginShown");
        }
    }

    /**
     * Injects the members of the concrete screen; the core members are set by the same call.
     */
    protected abstract void injectComponent(CountrySpecificCoreComponent component);

    @Override
    protected void onResume() {
        super.onResume();
        // Sticky registration also delivers the latest sticky event of each handled type, so one
        // posted while no screen was resumed still arrives. onPause must unregister, because
        // registering twice throws.
        EventBus.getDefault().registerSticky(this);
        trackerDelegate.onActivityResumed(this);
        rootDetectionUtil.checkForRoot();
    }

    @Override
    protected void onPause() {
        // Unregistered before super, so a paused screen, such as one behind the relogin screen,
        // handles no more events.
        EventBus.getDefault().unregister(this);
        trackerDelegate.onActivityPaused(this);
        snackbarManager.dismiss();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads back, so the two must change together.
        outState.putBoolean("reloginShown", reloginShown);
    }

    @Override
    protected void onDestroy() {
        // Null removes every pending callback. This is what stops delayed runnables on recreation,
        // where the isFinishing check in postDelayed still reads false.
        handler.removeCallbacksAndMessages(null);
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For relogin the flag is cleared whatever the result, so the next ShowLoginDialog can
        // open the screen again.
        if (requestCode == REQUEST_CODE_RELOGIN) {
            reloginShown = false;
            // 6541: the relogin screen was left without logging in.
            if (resultCode == 6541) {
                EventBus.getDefault().post(new LoginCanceledEvent());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward the PermissionsUtil never sees the user's answer.
        permissionsUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The session has expired: opens the login screen in relogin mode.
     */
    public void onEvent(ShowLoginDialog event) {
        // Example: two failing requests each post ShowLoginDialog. The first sets the flag and
        // starts the screen; the second finds the flag set and is ignored until onActivityResult
        // clears it.
        if (!reloginShown) {
            reloginShown = true;
            startActivityForResult(CoreLoginActivity.createIntent(this, 1), REQUEST_CODE_RELOGIN);
        }
    }

    /**
     * The app-usage consent is missing: opens the consent screen with the event's token.
     */
    public void onEvent(ShowEwe09Dialog event) {
        // There is no guard here, so each event starts another consent screen.
        startActivity(EWE09Activity.createIntent(this, event.getToken()));
    }

    /**
     * Sticky; the dialog removes the event when it is closed.
     */
    public void onEvent(ForceUpdateEvent event) {
        // The event stays sticky until the dialog removes it, so every resume delivers it again
        // and calls this once more.
        forceUpdateManager.showForceUpdateDialog(this, event);
    }

    /**
     * Opens the uri in the browser.
     */
    public void onEvent(OpenUrlInCustomTabEvent event) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, event.getUri());
        // startActivity would throw when no app handles the uri; in that case the event is
        // dropped.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Attaches the helper of the given class to this activity, or returns the one attached.
     */
    public <HELPER extends BaseHelper> HELPER addHelper(Class<? extends HELPER> helperClass) {
        return HelperAttacher.forClass(helperClass).attachTo(this);
    }

    /**
     * Runs the runnable on the main thread after the delay, unless the activity is finishing then.
     */
    public void postDelayed(final Runnable runnable, long delayMillis) {
        // isFinishing is read when the delay ends, not when posting, so a finish() in between
        // cancels the run.
        handler.postDelayed(() -> {
            if (!isFinishing()) {
                runnable.run();
            }
        }, delayMillis);
    }

    /**
     * Keeps the subscription until the activity is destroyed.
     */
    protected void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Disposed in onDestroy.
     */
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public PermissionsUtil getPermissionsUtil() {
        return permissionsUtil;
    }
}
