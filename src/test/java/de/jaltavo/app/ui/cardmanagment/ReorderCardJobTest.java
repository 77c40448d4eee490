/*
 * Walks one member through ordering a replacement card and activating it, driven entirely through
 * the UI under Robolectric. The test reaches the order row from the account overview and submits a
 * reason. It then checks that the SDK's user now holds a different card number. Next it moves the
 * Joda clock two days ahead, so the barcode kept from before no longer shows. A wrong control
 * number is refused before the right one (the new number's last four characters) unlocks the
 * barcode. Helpers for opening the card, reading its binding and text are borrowed from
 * DigitalCardJobTest and TransactionJobTest, and the clock offset is undone by the after-method.
 */
package de.jaltavo.app.ui.cardmanagment;

import static de.jaltavo.app.ui.accountbalance.list.TransactionJobTest.shows;
import static de.jaltavo.app.ui.digitalcard.DigitalCardJobTest.barcodeShown;
import static de.jaltavo.app.ui.digitalcard.DigitalCardJobTest.binding;
import static de.jaltavo.app.ui.digitalcard.DigitalCardJobTest.openCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.databinding.ReorderCardActivityBinding;
import de.jaltavo.app.ui.digitalcard.DigitalCardActivity;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.app.ui.main.MainContent;
import de.jaltavo.core.PaybackCoreSdk;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Ordering a replacement card from the account overview and activating it with its control number, as Felix
 * (it blocks his card and gives him a new one).
 */
@RunWith(RobolectricTestRunner.class)
public class ReorderCardJobTest {

    /**
     * Runs after every test, pass or fail, so the two-day offset set below never leaks into the
     * next test's Joda time.
     */
    @After
    public void clockBack() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void replacementIsOrderedToTheMembersAddressAndActivatedWithItsControlNumber() throws Exception {
        // Logging in yields the running main screen; every later screen is started from it and
        // followed with AppHost.follow.
        MainActivity main = AppHost.loginAs("felix.hartmann@example.com", "Cards2024");
        // Felix has shown his card before: the app keeps its barcode
        DigitalCardActivity before = openCard(main);
        // Waiting for the barcode before finishing makes sure the app has stored it, which is what
        // the later two-day jump is meant to expire.
        AppHost.waitFor(() -> barcodeShown(before));
        before.finish();

        // More tab, My account, and the order row at the end of the overview
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(MainContent.MORE.ordinal()).select();
        AppHost.idle();
        AppHost.click(main, R.string.mypayback_screen_title_mein_payback);
        Activity overview = AppHost.follow(main);
        // The overview's list is assumed to be the first child of the fragment container.
        RecyclerView items = (RecyclerView) ((ViewGroup) overview.findViewById(R.id.fragment_container)).getChildAt(0);
        int last = items.getAdapter().getItemCount() - 1;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // last row is scrolled into view and the looper idled first.
        items.scrollToPosition(last);
        AppHost.idle();
        View row = items.findViewHolderForAdapterPosition(last).itemView;
        assertEquals(overview.getString(R.string.more_ordercard_screen_title),
                ((TextView) row.findViewById(R.id.my_account_item_title)).getText().toString());
        assertTrue(row.isShown() && row.isEnabled());
        row.performClick();
        Activity reorder = AppHost.follow(overview);
        // the order screen covers the overview until it closes
        Instrumentation lifecycle = InstrumentationRegistry.getInstrumentation();
        // AppHost.follow does not move the overview through its lifecycle, so it is paused by hand
        // here and resumed below once the order screen finishes.
        lifecycle.callActivityOnPause(overview);

        // The address rows fill in asynchronously; waiting on one of them before reading the
        // others avoids reading an empty form.
        AppHost.waitFor(() -> shows(reorder, "Lake Street 5"));
        assertTrue(shows(reorder, "Felix Hartmann") && shows(reorder, "60601"));
        String oldCard = ((TextView) reorder.findViewById(R.id.my_account_data_cardnumber)).getText().toString();
        // The binding is found from any view inside the bound layout; the toolbar is used as that
        // anchor.
        ReorderCardActivityBinding order = DataBindingUtil.findBinding(reorder.findViewById(R.id.toolbar));
        assertFalse("no reason chosen yet", order.submitButton.isEnabled());
        AppHost.click(reorder, R.string.reorder_reason_lost);
        // The button is located by its label, which reuses the order screen's title string.
        AppHost.click(reorder, R.string.more_ordercard_screen_title);
        AppHost.waitFor(reorder::isFinishing);
        // The new number is read from the SDK rather than the screen, because the order screen has
        // already finished by now.
        String newCard = PaybackCoreSdk.getInstance().getUserManager().getUser().getCardNumber();
        assertNotEquals(oldCard, newCard);

        // onPostResume is protected, so it is invoked by reflection. The main looper is then
        // advanced 50 ms so that delayed work posted on resume, such as the success message, can
        // run.
        lifecycle.callActivityOnResume(overview);
        ReflectionHelpers.callInstanceMethod(overview, "onPostResume");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        AppHost.waitFor(() -> shows(overview, overview.getString(R.string.more_ordercard_submit_success)));
        overview.onBackPressed();

        // days later the card has come by post, and the barcode kept from before has run out
        DateTimeUtils.setCurrentMillisOffset(2 * 86_400_000L);
        DigitalCardActivity card = openCard(main);
        assertTrue(shows(card, newCard));
        // With the old barcode expired and the new card not yet active, the card image is hidden
        // and the activation form takes its place.
        assertFalse(binding(card).cardImage.isShown());

        // The correct control number is the new card number's last four characters; for a
        // 16-character number, substring(12).
        String control = newCard.substring(newCard.length() - 4);
        // Three digits keep the activate button disabled.
        AppHost.type(card, R.string.digitalcard_hint_control_number, "123");
        assertFalse("too short to send", binding(card).activateButton.isEnabled());
        // Picking "1111" only when the control is "0000" guarantees a four-digit number that is
        // always wrong.
        AppHost.type(card, R.string.digitalcard_hint_control_number, control.equals("0000") ? "1111" : "0000");
        AppHost.click(card, R.string.activate_card_button);
        // The refusal shows the LOY_00002 string and leaves the image hidden.
        AppHost.waitFor(() -> shows(card, card.getString(R.string.LOY_00002)));
        assertFalse(binding(card).cardImage.isShown());

        AppHost.type(card, R.string.digitalcard_hint_control_number, control);
        AppHost.click(card, R.string.activate_card_button);
        AppHost.waitFor(() -> shows(card, card.getString(R.string.activate_card_success)) && barcodeShown(card));
        // The barcode text is rendered into errorText as "(3083)" followed by the card number from
        // its fifth character on; for "3083421234567890" that is "(3083)421234567890".
        assertEquals("(3083)" + newCard.substring(4), binding(card).errorText.getText().toString());
        // The screen brightness is forced to full while a barcode is shown; the delta of 0 demands
        // the exact constant.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, card.getWindow().getAttributes().screenBrightness, 0f);

        // from now on the card opens with the new card's barcode, not with the activation form again
        card.finish();
        // Reopening proves that the activation was persisted: the barcode shows at once and the
        // activate button is not shown.
        DigitalCardActivity again = openCard(main);
        AppHost.waitFor(() -> barcodeShown(again));
        assertEquals("(3083)" + newCard.substring(4), binding(again).errorText.getText().toString());
        assertFalse(binding(again).activateButton.isShown());
    }
}
