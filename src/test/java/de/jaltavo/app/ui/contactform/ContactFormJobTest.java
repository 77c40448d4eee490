/*
 * Fills in and sends the contact form as a logged-in member, checking each step of the form along
 * the way. The test checks that the toolbar starts a web view aimed at "FAQ". It checks that the
 * topic dialog lists exactly the resource array and that choosing its second item fills the topic
 * field. The remaining-characters counter appears only near the length limit, and submit becomes
 * enabled once topic and message are present. Sending finishes the screen and leaves a sticky
 * snackbar event carrying the success text.
 */
package de.jaltavo.app.ui.contactform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.core.ui.snackbar.ShowSnackbarEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A topic from ContactFormMapper's list and a message go out as recordservicerequest. */
@RunWith(RobolectricTestRunner.class)
public class ContactFormJobTest {

    /**
     * The Robolectric application context, used both to build the form's intent and to read
     * expected strings and arrays.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void topicAndMessageAreSentAndTheCounterCounts() throws Exception {
        AppHost.loginAs("anna.berger@example.com", "Secret123");
        ContactFormActivity form = AppHost.start(ContactFormActivity.class, ContactFormActivity.createIntent(context));
        View submit = form.findViewById(R.id.cf_submit);
        // Submit stays disabled while topic and message are still empty.
        assertFalse(submit.isEnabled());
        form.findViewById(R.id.toolbar).performClick();
        assertEquals("FAQ", shadowOf(form).getNextStartedActivity().getStringExtra("WEBVIEW_TARGET"));

        form.findViewById(R.id.cf_topic).performClick();
        AlertDialog topics = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter offered = topics.getListView().getAdapter();
        String[] expected = context.getResources().getStringArray(R.array.service_request_string);
        String[] shown = new String[offered.getCount()];
        // Each adapter item is turned into a string so the whole list can be compared in order
        // against the resource array.
        for (int i = 0; i < shown.length; i++) {
            shown[i] = String.valueOf(offered.getItem(i));
        }
        assertArrayEquals(expected, shown);
        // Checking index 1 and pressing the positive button selects the second topic; idling lets
        // the dialog's result reach the topic field.
        topics.getListView().setItemChecked(1, true);
        topics.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(expected[1], ((EditText) form.findViewById(R.id.cf_topic)).getText().toString());

        EditText message = form.findViewById(R.id.cf_input);
        TextView left = form.findViewById(R.id.cf_msg_length);
        // This builds 990 copies of 'a' by replacing the NUL characters of a zeroed char array.
        // The counter then reads "10" left, so the limit the form counts against is 1000.
        message.setText(new String(new char[990]).replace('\0', 'a'));
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(context.getString(R.string.more_contact_form_chars_left, "10"), left.getText().toString());
        message.setText("My points from last week are missing.");
        // A short message hides the counter again, so the counter only shows close to the limit.
        assertEquals(View.GONE, left.getVisibility());
        assertTrue(submit.isEnabled());

        submit.performClick();
        AppHost.waitFor(form::isFinishing);
        // The success message is delivered as a sticky EventBus event, so it can be read after the
        // form has finished.
        assertEquals(context.getString(R.string.more_contact_form_submit_success),
                EventBus.getDefault().getStickyEvent(ShowSnackbarEvent.class).getMessage());
    }
}
