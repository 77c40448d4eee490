/*
 * Finds the "Your coupons" tile in a logged-in user's feed and pages through its coupons to one
 * coupon id. It activates that coupon and checks, through the tile's own coupon manager, that the
 * coupon is no longer activatable. The tile helper returns null until the tile has content, so the
 * test polls it with AppHost.waitFor.
 */
package de.jaltavo.app.ui.feed.teaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.feed.FeedLayout;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.core.data.coupon.Coupon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Activating a coupon from the feed: Clara Vogel activates her coupon 1001002 (used for that here only) on the "Your coupons" tile. */
@RunWith(RobolectricTestRunner.class)
public class CouponTileJobTest {

    @Test
    public void activateFromFeedTile() throws Exception {
        MainActivity main = AppHost.loginAs("clara.vogel@example.net", "Coupons42");
        FeedLayout feed = main.findViewById(R.id.ve_feed_container);
        AppHost.waitFor(() -> tile(feed) != null);
        CouponTile tile = tile(feed);
        // Clicks next until the shown id matches or the next button turns disabled. The assertion
        // after the loop fails if the id was never reached.
        while (!"1001002".contentEquals(((TextView) tile.findViewById(R.id.ve_ecoupon_couponid)).getText())
                && tile.findViewById(R.id.ve_coupon_btn_next).isEnabled()) {
            tile.findViewById(R.id.ve_coupon_btn_next).performClick();
            // Lets the click's changes settle before the id is read again.
            AppHost.idle();
        }
        assertEquals("1001002", ((TextView) tile.findViewById(R.id.ve_ecoupon_couponid)).getText().toString());
        tile.findViewById(R.id.ve_btn_activate).performClick();
        // The activation overlay becoming visible marks the end of the activation.
        AppHost.waitFor(() -> tile.findViewById(R.id.ve_activation_overlay).getVisibility() == View.VISIBLE);

        // blockingFirst waits for the first coupon list emitted by getCoupons(true) on the tile's
        // couponManager.
        for (Coupon coupon : tile.couponManager.getCoupons(true).blockingFirst()) {
            if (coupon.getCouponID().equals("1001002")) {
                assertFalse(coupon.isActivatable());
            }
        }
    }

    /** The coupon tile of not-activated coupons ("Your coupons"), once it shows them. */
    private static CouponTile tile(FeedLayout feed) {
        // Only a CouponTile whose content container is shown and whose headline reads "Your
        // coupons" counts; the first such row wins.
        for (int i = 0; i < feed.getChildCount(); i++) {
            View tile = ((ViewGroup) feed.getChildAt(i).findViewById(R.id.ve_tile_container)).getChildAt(0);
            if (tile instanceof CouponTile && tile.findViewById(R.id.ve_content_container).isShown()
                    && "Your coupons".contentEquals(((TextView) tile.findViewById(R.id.ve_coupon_headline)).getText())) {
                return (CouponTile) tile;
            }
        }
        return null;
    }
}
