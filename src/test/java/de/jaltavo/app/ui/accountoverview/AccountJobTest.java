/*
 * Covers the account screens for personal data, consents and newsletter subscriptions. Each test
 * logs in, starts a screen through AppHost, waits for its loaded values, changes some of them,
 * saves through the toolbar menu, then starts a fresh screen to read the stored values back. The
 * save item is visible only while the form holds a valid change, which saveShown reads. The form
 * tests also check that invalid input hides it.
 */
package de.jaltavo.app.ui.accountoverview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Personal data, and consents and notifications, as Dana Fischer (the seed member with a US address that only
 * the account jobs use and change).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static boolean saveShown(Activity activity) {
        // Idles first so that pending layout and menu updates land before the save item's
        // visibility is read.
        AppHost.idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_save).isVisible();
    }

    private static void save(Activity activity) {
        assertTrue(saveShown(activity));
        // Clicks the menu item through the activity shadow, reaching the activity's menu handling
        // as a tap would.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        AppHost.idle();
    }

    private MyAccountChangeDataActivity openPersonalData() throws Exception {
        MyAccountChangeDataActivity activity = AppHost.start(MyAccountChangeDataActivity.class,
                MyAccountChangeDataActivity.createIntent(context, null));
        // A filled city field marks the loaded data; the other fields are read only after it.
        AppHost.waitFor(() -> ((EditText) activity.findViewById(R.id.my_account_city)).length() > 0);
        return activity;
    }

    /** The consent screen loads 50 ms after its view is made (postDelayed): the test clock moves on by that. */
    private static MyAccountPermissionActivity openConsents(Context context) {
        MyAccountPermissionActivity activity = AppHost.start(MyAccountPermissionActivity.class,
                new Intent(context, MyAccountPermissionActivity.class));
        // The main looper clock is paused, so without advancing it the delayed load never runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity;
    }

    private static EditText field(Activity activity, int id) {
        // The generic findViewById casts to EditText, so an id of another view type fails with
        // ClassCastException.
        return activity.findViewById(id);
    }

    @Test
    public void personalDataIsSavedAndReadBack() throws Exception {
        AppHost.loginAs("dana.fischer@example.com", "Account77");
        MyAccountChangeDataActivity activity = openPersonalData();
        assertEquals("Dana", field(activity, R.id.my_account_first_name).getText().toString());
        assertEquals("dana.fischer@example.com", field(activity, R.id.my_account_email).getText().toString());
        assertEquals("2025550123", field(activity, R.id.my_account_mobile_phone).getText().toString());
        assertEquals("10001", field(activity, R.id.my_account_zip).getText().toString());
        assertEquals("United States", field(activity, R.id.my_account_country).getText().toString());
        // Nothing has been edited yet, so save stays hidden.
        assertFalse(saveShown(activity));

        field(activity, R.id.my_account_city).setText("Brooklyn");
        field(activity, R.id.my_account_zip).setText("11201");
        field(activity, R.id.my_account_mobile_phone).setText("2025550177");
        field(activity, R.id.my_account_region).performClick();
        AlertDialog regions = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks the item at the index of NJ in the state_us_code array; the reopened form then
        // shows the region by name.
        regions.getListView().setItemChecked(Arrays.asList(context.getResources().getStringArray(R.array.state_us_code)).indexOf("NJ"), true);
        regions.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        save(activity);
        // A successful save finishes the screen, and the next start loads the stored values anew.
        AppHost.waitFor(activity::isFinishing);

        MyAccountChangeDataActivity reopened = openPersonalData();
        assertEquals("Brooklyn", field(reopened, R.id.my_account_city).getText().toString());
        assertEquals("11201", field(reopened, R.id.my_account_zip).getText().toString());
        assertEquals("2025550177", field(reopened, R.id.my_account_mobile_phone).getText().toString());
        assertEquals("New Jersey", field(reopened, R.id.my_account_region).getText().toString());
    }

    @Test
    public void invalidZipOrMobileNumberIsRefused() throws Exception {
        AppHost.loginAs("dana.fischer@example.com", "Account77");
        MyAccountChangeDataActivity activity = openPersonalData();

        EditText zip = field(activity, R.id.my_account_zip);
        zip.setText("1234");
        // Errors appear while typing, before any save: a 4-digit zip gets the postal-code error.
        // String.valueOf turns the CharSequence error into comparable text.
        assertEquals(context.getString(R.string.mypayback_error_no_postal_code), String.valueOf(zip.getError()));
        assertFalse(saveShown(activity));
        zip.setText("10002");
        // A 5-digit zip clears the error and, because it is a change, shows save again.
        assertEquals(null, zip.getError());
        assertTrue(saveShown(activity));

        EditText mobile = field(activity, R.id.my_account_mobile_phone);
        mobile.setText("20255");
        // A 5-digit mobile number gets its own error and hides save, even though the zip is now
        // valid.
        assertEquals(context.getString(R.string.mypayback_error_no_mobile_number), String.valueOf(mobile.getError()));
        assertFalse(saveShown(activity));
    }

    /**
     * Collects every CheckBox depth first, in child order, and returns the same list; the
     * subscriptions test reads boxes by their index in this order.
     */
    private static List<CheckBox> checkBoxes(View view, List<CheckBox> found) {
        if (view instanceof CheckBox) {
            found.add((CheckBox) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkBoxes(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** A member outside the US and Canada opens the country list and taps OK without choosing: the form stays. */
    @Test
    public void countryListOkWithoutChoiceKeepsTheForm() throws Exception {
        AppHost.loginAs("anna.berger@example.com", "Secret123");
        MyAccountChangeDataActivity activity = openPersonalData();
        // The country text before the dialog, to compare with after OK.
        String country = field(activity, R.id.my_account_country).getText().toString();
        field(activity, R.id.my_account_country).performClick();
        AlertDialog countries = (AlertDialog) ShadowDialog.getLatestDialog();
        countries.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertFalse(activity.isFinishing());
        assertEquals(country, field(activity, R.id.my_account_country).getText().toString());
    }

    @Test
    public void consentsAreSavedAndReadBack() throws Exception {
        AppHost.loginAs("dana.fischer@example.com", "Account77");
        MyAccountPermissionActivity activity = openConsents(context);
        // Every consent row uses the same permission_checkbox id, so each box is looked up inside
        // its row.
        CheckBox dataSharing = activity.findViewById(R.id.permission_marketing).findViewById(R.id.permission_checkbox);
        CheckBox eSign = activity.findViewById(R.id.permission_print).findViewById(R.id.permission_checkbox);
        // The data-sharing box turning checked marks the loaded consents; e-sign starts unchecked.
        AppHost.waitFor(dataSharing::isChecked);
        assertFalse(eSign.isChecked());
        assertFalse(saveShown(activity));

        eSign.performClick();
        save(activity);
        // Save disappears again once the change is stored.
        AppHost.waitFor(() -> !saveShown(activity));

        MyAccountPermissionActivity reopened = openConsents(context);
        CheckBox eSignAgain = reopened.findViewById(R.id.permission_print).findViewById(R.id.permission_checkbox);
        AppHost.waitFor(eSignAgain::isChecked);
    }

    @Test
    public void subscriptionsAreSavedAndReadBack() throws Exception {
        AppHost.loginAs("dana.fischer@example.com", "Account77");
        MyAccountNotificationsActivity activity = AppHost.start(MyAccountNotificationsActivity.class,
                new Intent(context, MyAccountNotificationsActivity.class));
        List<CheckBox> boxes = checkBoxes(activity.getWindow().getDecorView(), new ArrayList<>());
        // The first box turning checked marks the loaded state; the second starts unchecked.
        AppHost.waitFor(() -> boxes.get(0).isChecked());
        assertFalse(boxes.get(1).isChecked());

        boxes.get(0).performClick();
        boxes.get(1).performClick();
        save(activity);
        // No save-finished state is awaited here: half a second of real time passes, then idling
        // runs what was posted to the main looper, before the screen starts again.
        Thread.sleep(500);
        AppHost.idle();

        MyAccountNotificationsActivity reopened = AppHost.start(MyAccountNotificationsActivity.class,
                new Intent(context, MyAccountNotificationsActivity.class));
        List<CheckBox> again = checkBoxes(reopened.getWindow().getDecorView(), new ArrayList<>());
        // Both boxes were toggled, so the reopened screen shows their states swapped.
        AppHost.waitFor(() -> again.get(1).isChecked());
        assertFalse(again.get(0).isChecked());
    }
}
