/*
 * Opens coupon detail screens through the ECOUPONS list and checks what they show, where they lead
 * and how they react to an unknown id or an online activation. openDetail reuses CouponsJobTest's
 * login and list helpers, follows the started activity and waits until the coupon id is on screen.
 * The text helpers search the view tree through AppHost.find for the first TextView (or subtype)
 * whose text starts with a given prefix. A branch-specific coupon sends the store locator its
 * coupon id, while another in-store coupon sends its partner. A coupon id the backend does not
 * know finishes the screen, routes back to the coupons list and posts a sticky snackbar event.
 */
package de.jaltavo.app.ui.coupons.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.greenrobot.event.EventBus;
import de.jaltavo.app.deeplinks.DeepLinkConstants;
import de.jaltavo.app.ui.coupons.list.CouponsFragment;
import de.jaltavo.app.ui.coupons.list.CouponsJobTest;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.app.ui.storelocator.StoreLocatorActivity;
import de.jaltavo.app.ui.widget.ActivateButtonWidget;
import de.jaltavo.core.ui.inappbrowser.InAppBrowserActivity;
import de.jaltavo.core.ui.snackbar.ShowSnackbarEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A coupon's details, and its activation from the detail screen, as Clara Vogel; her online coupon 1004001 is activated here only. */
@RunWith(RobolectricTestRunner.class)
public class CouponDetailJobTest {

    /** The progress dialog shown while the coupon loads goes away once the coupon shows. */
    @Test
    public void progressDialogGoesAwayOnceCouponShows() throws Exception {
        Activity detail = openDetail("1001002");
        // One second of main-looper time lets the load finish and the dialog be dismissed. The
        // dialog counts as gone whether the fragment is absent, has no dialog, or is not showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogFragment progress = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("progress_dialog");
        assertTrue(progress == null || progress.getDialog() == null || !progress.getDialog().isShowing());
    }

    @Test
    public void detailShowsCouponAndWhereToRedeem() throws Exception {
        Activity detail = openDetail("1001002");
        View root = detail.getWindow().getDecorView();
        assertNotNull(text(root, "250 points"));
        assertNotNull(text(root, "From 15 EUR On fresh fruit and vegetables."));
        assertNotNull(text(root, "1001002"));
        // Only the part of the validity format before its first '%' placeholder is matched,
        // because the prefix search cannot know the filled-in dates.
        TextView validity = text(root, detail.getString(R.string.coupons_detail_validity).split("%")[0]);
        assertNotNull(validity);

        // a branch-specific coupon: the store locator for that coupon
        text(root, detail.getString(R.string.coupons_detail_storelocator_subline), Button.class).performClick();
        Intent storeLocator = shadowOf(detail).getNextStartedActivity();
        assertEquals(StoreLocatorActivity.class.getName(), storeLocator.getComponent().getClassName());
        assertEquals("1001002", storeLocator.getStringExtra("STORE_LOCATOR_COUPON_ID_FILTER"));

        // any other in-store coupon: the store locator for its partner
        Activity other = AppHost.start(CouponDetailActivity.class, CouponDetailActivity.newIntent(detail, "1003001"));
        AppHost.waitFor(() -> text(other.getWindow().getDecorView(), "1003001") != null);
        text(other.getWindow().getDecorView(), detail.getString(R.string.coupons_detail_storelocator_subline), Button.class).performClick();
        assertEquals("corner", shadowOf(other).getNextStartedActivity().getStringExtra("STORE_LOCATOR_FILTER_PARTNERS"));
    }

    @Test
    public void unknownCouponClosesDetailAndShowsCoupons() throws Exception {
        MainActivity main = AppHost.loginAs("clara.vogel@example.net", "Coupons42");
        Activity detail = AppHost.start(CouponDetailActivity.class, CouponDetailActivity.newIntent(main, "9999999"));
        // The screen finishes itself for an unknown id; the intent it started carries the coupons
        // fragment's class name under the deep-link key.
        AppHost.waitFor(detail::isFinishing);
        Intent back = shadowOf(detail).getNextStartedActivity();
        assertEquals(CouponsFragment.class.getName(), back.getStringExtra(DeepLinkConstants.KEY_CLASS));
        ShowSnackbarEvent message = EventBus.getDefault().getStickyEvent(ShowSnackbarEvent.class);
        assertEquals(detail.getString(R.string.error_coupon_id_notfound), message.getMessage());
    }

    @Test
    public void activateOnlineCouponThenOpenItsLandingPage() throws Exception {
        Activity detail = openDetail("1004001");
        ActivateButtonWidget activate = AppHost.first(detail.getWindow().getDecorView(), ActivateButtonWidget.class);
        // The first click activates the coupon; the wait polls the fragment's view model until the
        // coupon reports itself activated.
        activate.performClick();
        OfferDetailFragment fragment = (OfferDetailFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AppHost.waitFor(() -> fragment.getViewModel().getObservable().getCoupon().isActivated());

        // After activation the same widget opens the coupon's landing page in the in-app browser.
        // peekNextStartedActivity is polled so the intent is not consumed before it is read.
        activate.performClick();
        AppHost.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertEquals(InAppBrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The landing-page path is looked for anywhere in the extras' string form, since the
        // extra's key is not read here.
        assertTrue(browser.getExtras().toString().contains("/web/shop-delta"));
    }

    private static Activity openDetail(String couponId) throws Exception {
        CouponsFragment coupons = CouponsJobTest.openCoupons();
        CouponsJobTest.couponView(coupons, couponId).performClick();
        AppHost.idle();
        // The detail activity is taken from the coupons fragment's host, which started it.
        Activity detail = AppHost.follow(coupons.getActivity());
        AppHost.waitFor(() -> text(detail.getWindow().getDecorView(), couponId) != null);
        return detail;
    }

    private static TextView text(View view, String text) {
        return text(view, text, TextView.class);
    }

    private static TextView text(View view, String text, Class<? extends TextView> type) {
        // String.valueOf guards against a null text; startsWith lets callers pass only a stable
        // prefix of formatted text.
        return (TextView) AppHost.find(view, v -> type.isInstance(v) && String.valueOf(((TextView) v).getText()).startsWith(text));
    }
}
