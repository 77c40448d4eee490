/*
 * Drives the logged-in main screen's feed under Robolectric and checks which tiles it shows, where
 * a teaser's button leads and that a refresh reloads the feed. Each asynchronous step is awaited
 * with AppHost.waitFor. The helpers tile, shows and teaser all reach a tile the same way: as the
 * first child of a feed row's ve_tile_container. teaser is public so other feed tests can look up
 * a teaser by its headline.
 */
package de.jaltavo.app.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.feed.teaser.AbstractTile;
import de.jaltavo.app.ui.feed.teaser.AddonTile;
import de.jaltavo.app.ui.feed.teaser.CouponTile;
import de.jaltavo.app.ui.feed.teaser.TeaserTile;
import de.jaltavo.app.ui.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedJobTest {

    /** The default tab shows the context's teaser and coupon tiles (no add-on tiles, none without a teaser); a teaser opens its link with a fresh access code; a pull reloads. */
    @Test
    public void feedShowsTilesAndTeaserOpensWithAccessCode() throws Exception {
        MainActivity main = AppHost.loginAs("anna.berger@example.com", "Secret123");
        FeedLayout feed = main.findViewById(R.id.ve_feed_container);
        // The teaser only counts once its content container is shown, so this wait also ensures
        // the feed has loaded before the first row is checked.
        AppHost.waitFor(() -> teaser(feed, "New partner") != null);
        // Row index 0 is the top of the feed, so the coupon tile must come first.
        assertTrue(tile(feed, 0) instanceof CouponTile);
        AppHost.waitFor(() -> {
            // Each poll advances the main looper by 500 ms so the removal animation can finish.
            // Until it does, the pay_teaser tile stays attached and shows keeps finding it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the tile's remove animation
            return !shows(feed, "pay_teaser");
        });
        for (int i = 0; i < feed.getChildCount(); i++) {
            assertFalse(tile(feed, i) instanceof AddonTile); // the app hides add-on and permission tiles (TileType)
        }

        teaser(feed, "New partner").findViewById(R.id.ve_teaser_btn).performClick();
        // The click starts the link asynchronously, so the queue is only peeked while waiting and
        // consumed on the next line.
        AppHost.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        Uri link = opened.getData();
        assertEquals("storelocator", link.getHost());
        // The code must be at least six lowercase hex digits, such as "3fa91c". The parameter is
        // also the failure message, so a mismatch prints the actual value.
        assertTrue(link.getQueryParameter("code"), link.getQueryParameter("code").matches("[0-9a-f]{6,}"));

        SwipeRefreshLayout refresh = main.findViewById(R.id.ve_feed_refresh_layout);
        // The reload is triggered by calling onRefresh on every FeedFragment in the fragment
        // manager, not by a swipe gesture.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof FeedFragment) {
                ((FeedFragment) page).onRefresh();
            }
        }
        // This is read before any idling, so the spinner must already be on when onRefresh
        // returns. The wait below then requires it to clear once the reload ends.
        assertTrue(refresh.isRefreshing());
        AppHost.waitFor(() -> !refresh.isRefreshing());
        assertNotNull(teaser(feed, "New partner"));
        assertFalse(main.findViewById(R.id.empty_view).isShown());
    }

    private static View tile(FeedLayout feed, int index) {
        // A row without a tile container, or an index past the last row, ends in a
        // NullPointerException rather than a null return.
        return ((ViewGroup) feed.getChildAt(index).findViewById(R.id.ve_tile_container)).getChildAt(0);
    }

    private static boolean shows(FeedLayout feed, String tileType) {
        for (int i = 0; i < feed.getChildCount(); i++) {
            // The cast assumes every row holds an AbstractTile; any other view raises a
            // ClassCastException.
            if (tileType.equals(((AbstractTile) tile(feed, i)).getTileInformation().getTileTypeShortName())) {
                return true;
            }
        }
        return false;
    }

    /** The feed's teaser tile with the given headline, once its content shows. */
    public static View teaser(FeedLayout feed, String headline) {
        // Returns the first match in feed order, or null while no teaser with that headline shows
        // content; the waitFor callers poll on that null.
        for (int i = 0; i < feed.getChildCount(); i++) {
            View tile = tile(feed, i);
            if (tile instanceof TeaserTile && tile.findViewById(R.id.ve_content_container).isShown()
                    && headline.equals(((TextView) tile.findViewById(R.id.ve_teaser_headline)).getText().toString())) {
                return tile;
            }
        }
        return null;
    }
}
