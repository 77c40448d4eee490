/*
 * Lists the main screen's pages in tab order. Each value ties together a fragment class name, a
 * tab title, an optional menu, a content description, a deep link path regex and a toolbar type.
 * MainActivity uses the ordinals as pager and tab positions, fromDeepLink to map an incoming link
 * to a page, and fromClazz to map a stored class name back to a page. Reordering the values moves
 * tabs and changes which regex is tried first.
 */
package de.jaltavo.app.ui.main;

import android.net.Uri;
import android.support.annotation.MenuRes;
import android.support.annotation.StringRes;

import de.jaltavo.app.R;
import de.jaltavo.app.deeplinks.UriUtils;
import de.jaltavo.app.ui.accountbalance.list.TransactionFragment;
import de.jaltavo.app.ui.coupons.list.CouponsFragment;
import de.jaltavo.app.ui.feed.FeedFragment;
import de.jaltavo.app.ui.more.MoreFragment;
import de.jaltavo.app.ui.onlineshopping.OnlineShoppingListFragment;

public enum MainContent {
    /**
     * Only FEED uses toolbar type 0. Only ECOUPONS has a menu; the others store -1, which
     * onCreateOptionsMenu skips.
     */
    FEED(FeedFragment.class.getName(), R.string.mainnav_tab_feed, -1, R.string.mainnav_tab_feed, "(feed|dashboard)(/)*", 0),
    ECOUPONS(CouponsFragment.class.getName(), R.string.mainnav_tab_ecoupons, R.menu.menu_mainactivity, R.string.mainnav_tab_ecoupons, "ecoupons(/not_activated|/activated)?(/filter)?/?", 1),
    ACCOUNT_BALANCE(TransactionFragment.class.getName(), R.string.mainnav_tab_account_balance, -1, R.string.mainnav_tab_account_balance, "accountbalance/payback(/)*", 1),
    ONLINE_SHOPPING(OnlineShoppingListFragment.class.getName(), R.string.mainnav_tab_onlineshopping, -1, R.string.mainnav_tab_onlineshopping, "onlineshopping(/[^/]+)?/?", 1),
    MORE(MoreFragment.class.getName(), R.string.mainnav_tab_more, -1, R.string.mainnav_tab_more, "more(/)*", 1);

    private final String mFragmentClazz;
    @StringRes
    private final int mTitle;
    @MenuRes
    int mMenu;
    @StringRes
    int mContentDescription;
    private final String mDeepLinkUri;
    int mToolbarType;

    MainContent(String pMainIntentClazz, @StringRes int pTitle, @MenuRes int pMenu, @StringRes int pContentDescription, String pDeepLinkUri, int pToolbarType) {
        this.mFragmentClazz = pMainIntentClazz;
        this.mTitle = pTitle;
        this.mMenu = pMenu;
        this.mContentDescription = pContentDescription;
        this.mDeepLinkUri = pDeepLinkUri;
        this.mToolbarType = pToolbarType;
    }

    /**
     * An unknown or null name gives FEED, so this never returns null.
     */
    public static MainContent fromClazz(String pMainClazz) {
        for (MainContent content : MainContent.values()) {
            if (content.getFragmentClazz().equals(pMainClazz)) {
                return content;
            }
        }

        // fall back to FEED for unknown classes
        return FEED;
    }


    public static MainContent fromDeepLink(Uri pDeepLinkUri) {
        for (MainContent content : MainContent.values()) {
            // String.matches needs the whole path, with any leading double slash removed, to
            // match. With the ECOUPONS pattern, ecoupons/activated/filter matches, while
            // ecoupons/other does not and yields null because no later pattern fits it.
            if (UriUtils.removeLeadingDoubleSlash(pDeepLinkUri).matches(content.mDeepLinkUri)) {
                return content;
            }
        }
        return null;
    }

    public String getFragmentClazz() {
        return mFragmentClazz;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getMenu() {
        return mMenu;
    }

    @StringRes
    public int getContentDescription() {
        return mContentDescription;
    }

    public int getToolbarType() {
        return mToolbarType;
    }
}
