/*
 * Checks the digital card screen for a member in a read-only way and supplies helpers that
 * ReorderCardJobTest reuses for the card flow. openCard clicks the main screen's first floating
 * action button and follows the started activity. binding reaches the screen's data binding
 * through its toolbar. barcodeShown idles the looper, then requires a bitmap in the card image and
 * the image being shown. One test checks the number, balance, blocked points and the wallet link.
 * The other cuts the network and checks that the barcode kept from the last online visit still
 * shows.
 */
package de.jaltavo.app.ui.digitalcard;

import static de.jaltavo.app.ui.accountbalance.list.TransactionJobTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.databinding.DigitalcardActivityBinding;
import de.jaltavo.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The digital card, as Anna (read only); activating a replacement card follows its order in ReorderCardJobTest. */
@RunWith(RobolectricTestRunner.class)
public class DigitalCardJobTest {

    /** The floating card button of the main screen opens the digital card. */
    public static DigitalCardActivity openCard(MainActivity main) throws Exception {
        // The first floating action button found in the decor view is taken to be the card button.
        AppHost.first(main.getWindow().getDecorView(), FloatingActionButton.class).performClick();
        AppHost.idle();
        return (DigitalCardActivity) AppHost.follow(main);
    }

    public static DigitalcardActivityBinding binding(Activity card) {
        // findBinding is given the toolbar as an anchor inside the bound layout to reach the
        // binding of the whole screen.
        return DataBindingUtil.findBinding(card.findViewById(R.id.toolbar));
    }

    public static boolean barcodeShown(Activity card) {
        // Idling first lets pending image work finish, so the callers' polling sees the current
        // drawable.
        AppHost.idle();
        BitmapDrawable barcode = (BitmapDrawable) binding(card).cardImage.getDrawable();
        return barcode != null && barcode.getBitmap() != null && binding(card).cardImage.isShown();
    }

    @Test
    public void cardShowsBarcodeNumberAndBalanceAndAddsToWallet() throws Exception {
        DigitalCardActivity card = openCard(AppHost.loginAs("anna.berger@example.com", "Secret123"));
        AppHost.waitFor(() -> barcodeShown(card) && shows(card, "1,630 points"));
        assertTrue(shows(card, "308342 12345 67890"));
        assertTrue(shows(card, card.getString(R.string.collect_only_amount_blocked_points, "500")));

        ArrayList<View> wallet = new ArrayList<>();
        AppHost.waitFor(() -> {
            // The wallet button is found by its content description. Views gathered on earlier
            // polls stay in the list, which is harmless since only non-emptiness is checked.
            card.getWindow().getDecorView().findViewsWithText(wallet, card.getString(R.string.adb_add_to_android_pay_wallet_action),
                    View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return !wallet.isEmpty();
        });
        wallet.get(0).performClick();
        AppHost.idle();
        Intent view = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The started intent views a local web path carrying a non-empty jwt query parameter; the
        // data string is passed as the failure message.
        assertTrue(view.getDataString(), view.getDataString().matches("http://127\\.0\\.0\\.1:\\d+/web/wallet\\?jwt=.+"));
    }

    @Test
    public void offlineTheCardShowsTheBarcodeKeptFromLastTime() throws Exception {
        MainActivity main = AppHost.loginAs("anna.berger@example.com", "Secret123");
        DigitalCardActivity online = openCard(main);
        AppHost.waitFor(() -> barcodeShown(online));
        online.finish();

        // Clearing the active network info makes the connectivity manager report no network for
        // the second opening.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        DigitalCardActivity offline = openCard(main);
        AppHost.waitFor(() -> barcodeShown(offline));
        // Offline, the kept barcode text is "(3083)" plus the card number from its fifth digit,
        // and no offline error is shown in its place.
        assertEquals("(3083)421234567890", binding(offline).errorText.getText().toString());
        assertFalse(shows(offline, offline.getString(R.string.network_error_offline)));
    }
}
