/*
 * Walks the online shopping flow for a logged-in user: the Shops tab's featured list, the A–Z
 * list, a shop's detail screen, the jump to the shop and a deep link back to the A–Z list. Visible
 * text is checked through texts, which puts a '|' after each visible TextView's text, so a check
 * for "Name|" matches a whole label. Shop tiles are found through their data binding rather than
 * their text. tileAtEnd first scrolls the list to its last row so the last shop's tile exists.
 */
package de.jaltavo.app.ui.onlineshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.deeplinks.DeepLinkActivity;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.app.ui.main.MainContent;
import de.jaltavo.core.ui.inappbrowser.InAppBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Online shops (featured and A–Z tabs) from the main screen's tab and a link, a shop's detail and the jump to its shop. */
@RunWith(RobolectricTestRunner.class)
public class OnlineShoppingJobTest {

    @Test
    public void featuredAndAzShopsDetailAndJumpToShop() throws Exception {
        MainActivity main = AppHost.loginAs("anna.berger@example.com", "Secret123");
        // the Shops tab of the main screen opens on the featured shops of the partner lists
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(MainContent.ONLINE_SHOPPING.ordinal()).select();
        // The same fragment is queried again after its inner A–Z tab is selected.
        Fragment list = shops(main);
        // The trailing '|' stops a name from matching the start of a longer label.
        AppHost.waitFor(() -> texts(list.getView()).contains("Delta Fashion|"));
        assertTrue(texts(list.getView()).contains("Echo Books|"));
        assertFalse(texts(list.getView()).contains("Fox Travel|"));

        // the A–Z tab shows every shop under its first letter (F is the last, at the list's end)
        AppHost.first(list.getView(), TabLayout.class).getTabAt(1).select();
        // texts walks the tree depth-first, so the two tab labels come before the first letter
        // header, D.
        AppHost.waitFor(() -> texts(list.getView()).startsWith("Featured|A–Z|D|"));
        AppHost.waitFor(() -> tileAtEnd(list, "Fox Travel") != null);

        // a tile opens the shop's detail: description, deal and terms
        tap(tile(list.getView(), "Fox Travel"));
        Activity detail = AppHost.follow(main);
        AppHost.waitFor(() -> texts(detail.getWindow().getDecorView()).contains("Flights and hotels."));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Weekend trips|") && shown.contains("Only completed trips earn points.|") && shown.contains("1 deal|"));

        // jump to shop puts a new access code and the click's transaction id into the shop's URL and opens it
        AppHost.withText(detail.getWindow().getDecorView(), "Book now").performClick();
        AppHost.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent shop = shadowOf(detail).getNextStartedActivity();
        // the partner app is not installed: the in-app browser gets the URL
        assertEquals(InAppBrowserActivity.class.getName(), shop.getComponent().getClassName());
        // The URL travels as a Uri extra whose key the test does not name, so every extra is
        // scanned and the last Uri found is kept.
        String url = null;
        for (String key : shop.getExtras().keySet()) {
            if (shop.getExtras().get(key) instanceof Uri) {
                url = shop.getExtras().get(key).toString();
            }
        }
        // The URL needs a hex access code and a tid of "a_" followed by 36 hex digits and hyphens,
        // the length of a UUID string such as a_123e4567-e89b-12d3-a456-426614174000.
        assertTrue(url, url.matches(".*/web/shop-fox\\?code=[0-9a-f]+&tid=a_[0-9a-f-]{36}"));

        // a link to the A–Z list opens the Shops tab on it
        Activity link = AppHost.start(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("jaltavo://onlineshopping/azlist")));
        MainActivity linked = (MainActivity) AppHost.follow(link);
        // The deep link must land on the ONLINE_SHOPPING page of the main view pager.
        assertEquals(MainContent.ONLINE_SHOPPING.ordinal(), ((ViewPager) linked.findViewById(R.id.id_viewpager)).getCurrentItem());
        AppHost.waitFor(() -> tileAtEnd(shops(linked), "Fox Travel") != null);
    }

    /** The A–Z tile of the shop once the list is scrolled to its end, as a user's swipe would. */
    private static View tileAtEnd(Fragment page, String shop) {
        ListView rows = AppHost.first(page.getView(), ListView.class);
        // Selecting the last position makes the list create views for its final rows; idling lets
        // that layout run before the search.
        rows.setSelection(rows.getCount() - 1);
        AppHost.idle();
        return tile(page.getView(), shop);
    }

    private static Fragment shops(MainActivity main) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof OnlineShoppingListFragment) {
                return page;
            }
        }
        return null;
    }

    /** The A–Z tile of the shop with the given name. */
    private static View tile(View view, String shop) {
        return AppHost.find(view, v -> {
            // getBinding gives a binding only for the root view of a bound layout, so only shop
            // grid items can match, compared by their view model's display name.
            Object binding = android.databinding.DataBindingUtil.getBinding(v);
            return binding instanceof de.jaltavo.app.databinding.ViewOnlineshoppingGridItemBinding
                    && shop.equals(((de.jaltavo.app.databinding.ViewOnlineshoppingGridItemBinding) binding).getViewModel().getObservable().getDisplayName());
        });
    }

    /** Touches the view, as a finger would (down, up). */
    private static void tap(View view) {
        // Both events hit position (1, 1); the up is stamped 10 ms after the down, making a short
        // press.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        AppHost.idle();
    }

    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Only views whose own visibility is VISIBLE count, and recursion stops at a group that is
        // not, so nothing under a hidden or gone group is collected. A TextView's text is appended
        // before its children are walked: a label "Books" yields "Books|".
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
