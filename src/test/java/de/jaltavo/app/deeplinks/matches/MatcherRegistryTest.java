/*
 * Checks how MatcherRegistry turns a jaltavo link into an Intent, or into null when no rule
 * accepts it. Tab links give an Intent whose KEY_CLASS extra names the fragment and whose
 * KEY_DEEPLINK_URI extra keeps the link unchanged. Other hosts give Intents aimed at an activity,
 * with values copied out of the link. The registry is built per test instance from the core SDK's
 * environment manager and is used only through match.
 */
package de.jaltavo.app.deeplinks.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import de.jaltavo.app.deeplinks.DeepLinkConstants;
import de.jaltavo.app.ui.accountbalance.list.TransactionFragment;
import de.jaltavo.app.ui.coupons.list.CouponsFragment;
import de.jaltavo.app.ui.feed.FeedFragment;
import de.jaltavo.app.ui.more.MoreFragment;
import de.jaltavo.app.ui.onlineshopping.OnlineShoppingListFragment;
import de.jaltavo.app.ui.storelocator.StoreLocatorActivity;
import de.jaltavo.app.ui.storelocator.StoreLocatorDetailActivity;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.ui.inappbrowser.InAppBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MatcherRegistryTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final MatcherRegistry registry = new MatcherRegistry(PaybackCoreSdk.getInstance().getComponent().getEnvironmentManager());

    /**
     * Parses the text with Uri.parse and asks the registry; null means that no rule matched.
     */
    private Intent match(String link) {
        return registry.match(context, Uri.parse(link));
    }

    @Test
    public void tabLinksOpenTheirTabWithTheWholeLink() {
        // A trailing slash (more/) and longer paths such as accountbalance/payback or
        // onlineshopping/delta still map to their tab.
        assertEquals(FeedFragment.class.getName(), match("jaltavo://dashboard").getStringExtra(DeepLinkConstants.KEY_CLASS));
        assertEquals(TransactionFragment.class.getName(), match("jaltavo://accountbalance/payback").getStringExtra(DeepLinkConstants.KEY_CLASS));
        assertEquals(MoreFragment.class.getName(), match("jaltavo://more/").getStringExtra(DeepLinkConstants.KEY_CLASS));
        assertEquals(OnlineShoppingListFragment.class.getName(), match("jaltavo://onlineshopping/delta").getStringExtra(DeepLinkConstants.KEY_CLASS));
        Intent coupons = match("jaltavo://ecoupons/activated/filter?partners=a,b");
        assertEquals(CouponsFragment.class.getName(), coupons.getStringExtra(DeepLinkConstants.KEY_CLASS));
        // The whole link, path and query included, is kept for the fragment to read.
        assertEquals(Uri.parse("jaltavo://ecoupons/activated/filter?partners=a,b"), coupons.getParcelableExtra(DeepLinkConstants.KEY_DEEPLINK_URI));
    }

    @Test
    public void storeLocatorStoreAndBrowserLinks() {
        Intent locator = match("jaltavo://storelocator?partners=a,b");
        assertEquals(StoreLocatorActivity.class.getName(), locator.getComponent().getClassName());
        // The partners query value is copied as it stands, comma list included.
        assertEquals("a,b", locator.getStringExtra("STORE_LOCATOR_FILTER_PARTNERS"));
        Intent store = match("jaltavo://storelocator/store?partner=p1&branch=b1&businessunit=u1");
        assertEquals(StoreLocatorDetailActivity.class.getName(), store.getComponent().getClassName());
        // The target address travels percent-encoded as a single path segment and reaches the
        // in-app browser decoded, with its own query intact.
        Intent browser = match("jaltavo://browser/https%3A%2F%2Fexample.org%2Fa%3Fb%3Dc");
        assertEquals(InAppBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(Uri.parse("https://example.org/a?b=c"), browser.getParcelableExtra("INAPP_BROWSER_URI"));
    }

    @Test
    public void unknownLinksMatchNothing() {
        // A path one segment past a known one, an unknown storelocator path and a host that only
        // resembles ecoupons all give null.
        assertNull(match("jaltavo://ecoupons/activated/more"));
        assertNull(match("jaltavo://storelocator/elsewhere"));
        assertNull(match("jaltavo://coupons"));
    }
}
