/*
 * Runs the main screen against the backend and simulates the app returning from the background,
 * which makes the app read the backend's update rules. With the default version name no
 * ForceUpdateEvent is posted and no dialog shows. Once the package's version name is set to 2.9.0,
 * the next return shows a dialog that can't be cancelled; its positive button opens the in-app
 * browser on the update page while the dialog stays shown. The sticky event is removed after the
 * test, so later tests don't find it on the default EventBus.
 */
package de.jaltavo.core.data.force;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.AppHost;
import de.jaltavo.app.PBApplication;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.core.ui.inappbrowser.InAppBrowserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ForceUpdateJobTest {

    @After
    public void dropStickyUpdate() {
        EventBus.getDefault().removeStickyEvent(ForceUpdateEvent.class);
    }

    /** On return from background the backend's rules are read; only an app version they cover gets the forced dialog. */
    @Test
    public void forcedUpdateDialogOnlyForCoveredVersion() throws Exception {
        AppHost.backend();
        PBApplication app = (PBApplication) RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so it is in the foreground
        // before the first round trip.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();

        returnFromBackground(app, screen);
        // The first return posts neither the sticky event nor a dialog.
        assertNull(EventBus.getDefault().getStickyEvent(ForceUpdateEvent.class));
        assertNull(ShadowDialog.getLatestDialog());

        // The version name is changed in the package info that the package manager hands out for
        // this package.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.9.0";
        returnFromBackground(app, screen);
        // The dialog appears only after the rule check finishes in the background, so the test
        // polls for it.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please install the latest version of the app.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Empties the queue of started activities, so the next one read is the activity the button
        // starts.
        while (shadowOf(screen.get()).getNextStartedActivity() != null) {
            // drops the login screen that the launcher opened for want of a user
        }
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work the click posted, so the started intent is recorded before it
        // is read.
        AppHost.idle();
        Intent store = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(InAppBrowserActivity.class.getName(), store.getComponent().getClassName());
        // The URI extra is a Parcelable; String.valueOf gives its string form for the suffix
        // check.
        assertTrue(String.valueOf(store.getParcelableExtra("INAPP_BROWSER_URI")).endsWith("/web/update"));
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    private static void returnFromBackground(PBApplication app, ActivityController<MainActivity> screen) throws Exception {
        // Stop, TRIM_MEMORY_UI_HIDDEN, then restart and resume: the sequence Android delivers when
        // the app's UI is hidden and shown again.
        screen.pause().stop();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        screen.restart().start().resume();
        // Fifty rounds of a 10 ms sleep plus idle, about half a second, give background work time
        // to post results that idle then runs.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            AppHost.idle();
        }
    }
}
