/*
 * Reads the points tab in the UI. After login the toolbar counter reaches the balance, and a
 * toolbar tap switches the pager to the account balance page. That page's RecyclerView holds one
 * balance row followed by transactions loaded in pages of 15. Tests page through the list, refresh
 * it, and open the balance and transaction detail screens, checking texts with shows. The fields
 * are filled by openPointsTab, so every test calls it first.
 */
package de.jaltavo.app.ui.accountbalance.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.accountbalance.detail.AccountBalanceDetailActivity;
import de.jaltavo.app.ui.accountbalance.transactiondetail.AccountTransactionDetailActivity;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.app.ui.main.MainContent;
import de.jaltavo.app.ui.widget.CounterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Balance and transactions, balance details and one transaction's details, as Anna (read only). */
@RunWith(RobolectricTestRunner.class)
public class TransactionJobTest {

    /**
     * Both are set by openPointsTab and are null before it runs.
     */
    private MainActivity main;
    private RecyclerView list;

    /** Whether a visible text view of the activity shows exactly the text. */
    public static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, so
        // only TextViews with exactly equal text are kept: "500" does not match a view showing
        // "500 (blocked)".
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The toolbar counts up to the member's balance; tapping it opens the points tab. */
    private void openPointsTab(String email, String password, String balance) throws Exception {
        main = AppHost.loginAs(email, password);
        CounterView counter = main.findViewById(R.id.toolbar_title);
        AppHost.waitFor(() -> balance.equals(counter.getText()));
        main.findViewById(R.id.toolbar).performClick();
        // Idling lets the page switch run before the pager's current item is read.
        AppHost.idle();
        assertEquals(MainContent.ACCOUNT_BALANCE.ordinal(), ((ViewPager) main.findViewById(R.id.id_viewpager)).getCurrentItem());
        list = main.findViewById(R.id.account_balance_recycler_view);
    }

    /**
     * Used for the member with transactions; the empty-state test calls the three-argument form,
     * because its list never reaches 16.
     */
    private void openPointsTab() throws Exception {
        openPointsTab("anna.berger@example.com", "Secret123", "2,130");
        // the balance row and the first page of 15 of her 22 transactions, newest first
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 16);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
     * scroll the row into view first, or this line throws a NullPointerException.
     */
    private String rowText(int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void balanceAndTransactionsPageByPage() throws Exception {
        openPointsTab();
        assertEquals("2,130 points", rowText(0, R.id.ve_ab_points_value));
        assertEquals("Delta Fashion", rowText(1, R.id.ve_ab_partner));
        assertEquals("500 (blocked)", rowText(1, R.id.ve_ab_value));

        // Reaching the last loaded row brings the next page: 7 more transactions make 1 + 22 = 23
        // items.
        list.scrollToPosition(15);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 23);
        list.scrollToPosition(22);
        AppHost.idle();
        assertEquals("+99", rowText(22, R.id.ve_ab_value));
        // The short real-time pause and the second idle leave room for a further page request; the
        // count must stay at 23.
        Thread.sleep(200);
        AppHost.idle();
        assertEquals("all 22 are there, nothing more is asked for", 23, list.getAdapter().getItemCount());

        SwipeRefreshLayout refresh = main.findViewById(R.id.account_balance_refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TransactionFragment).findFirst().get()).onRefresh();
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 16 && !refresh.isRefreshing());
    }

    @Test
    public void memberWithoutTransactionsSeesTheEmptyState() throws Exception {
        openPointsTab("emil.brandt@example.com", "Letters55", "0");
        // The empty view sits beside the refresh layout under its parent, so it is looked up from
        // there.
        View empty = ((View) main.findViewById(R.id.account_balance_refresh_layout).getParent()).findViewById(R.id.empty_view);
        AppHost.waitFor(empty::isShown);
        assertTrue(shows(main, main.getString(R.string.error_account_balance_no_transactions_hl)));
        // With no transactions the list is empty, balance row included.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingTheBalanceShowsAvailableBlockedAndExpiringPoints() throws Exception {
        openPointsTab();
        // Row 0 is the balance row; its click starts the screen that follow returns.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.idle();
        Activity details = AppHost.follow(main);
        assertTrue(details instanceof AccountBalanceDetailActivity);
        AppHost.waitFor(() -> shows(details, "2,130 points"));
        // 1,630 and 500 add up to the 2,130 total, with 150 shown as well.
        assertTrue(shows(details, "1,630"));
        assertTrue(shows(details, "500"));
        assertTrue(shows(details, "150"));
        assertTrue(shows(details, details.getString(R.string.account_balance_info_subheadline_2)));
    }

    @Test
    public void tappingATransactionShowsItsCollectEventDetails() throws Exception {
        openPointsTab();
        // Row 2 is the second transaction, because row 0 holds the balance.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppHost.idle();
        Activity details = AppHost.follow(main);
        assertTrue(details instanceof AccountTransactionDetailActivity);
        AppHost.waitFor(() -> shows(details, "Receipt item 1"));
        assertTrue(shows(details, "Alpha Market"));
        assertTrue(shows(details, "+120"));
        assertTrue(shows(details, details.getString(R.string.account_balance_single_points_branch, "Alpha Market Marienplatz")));
        // The LOY_00312 text must be absent once the details have loaded.
        assertFalse(shows(details, details.getString(R.string.LOY_00312)));
    }
}
