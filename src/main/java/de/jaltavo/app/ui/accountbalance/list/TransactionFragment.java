/*
 * Transaction list screen built on AbstractTransactionFragment. It supplies layout and view ids,
 * creates the TransactionsAdapter, and starts loads through the inherited loadTransactionsPage and
 * loadTransactions. The overview manager arrives as a Lazy and is resolved on the first get().
 * loadData resets that manager before the initial load, while pull-to-refresh loads without a
 * reset. Every path that needs the current user calls logout when UserMissingException is thrown.
 */
package de.jaltavo.app.ui.accountbalance.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import dagger.Lazy;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserMissingException;

import javax.inject.Inject;

public class TransactionFragment extends AbstractTransactionFragment implements SwipeRefreshLayout.OnRefreshListener,
        AbstractTransactionsAdapter.ILoadTransactions {

    @Inject
    Lazy<TransactionOverviewManager> transactionOverviewManager2;


    @Override
    protected void injectGraph(PBGraph graph) {
        graph.inject(this);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    protected void loadData() {
        // Hides the empty view before loading; when tab 0 is selected this also re-enables swipe
        // refresh.
        updateViewState(false, false);
        transactionOverviewManager2.get().resetState();
        // Shows the refresh spinner at once; the fetch itself is started by the inherited
        // loadTransactionsPage.
        swipeRefreshLayout.setRefreshing(true);
        try {
            loadTransactionsPage(userManager.getUser());
        } catch (UserMissingException ignored) {
            logoutSubject.logout();
        }
    }

    @Override
    public void onRefresh() {
        try {
            loadTransactions(userManager.getUser());
        } catch (UserMissingException ignored) {
            logoutSubject.logout();
        }
    }

    @Override
    protected void updateViewState(boolean errorViewVisible, boolean loading) {
        emptyView.setVisibility(errorViewVisible? View.VISIBLE : View.GONE);

        // Reads the adapter field assigned in createAdapter, so that must have run first. Only the
        // first tab outside a load gets the no-transactions texts. Every other case gets the
        // generic error texts and leaves the refresh layout's enabled flag as it is.
        if (adapter.getSelectedTab() == 0 && !loading) {
            swipeRefreshLayout.setEnabled(true);
            emptyView.setHeadline(R.string.error_account_balance_no_transactions_hl);
            emptyView.setBody(R.string.error_account_balance_no_transactions);
        } else {
            emptyView.setHeadline(R.string.error_account_balance_hl);
            emptyView.setBody(R.string.error_account_balance);
        }
    }

    @Override
    public TransactionOverviewManager getTransactionOverviewManager() {
        return transactionOverviewManager2.get();
    }

    @Override
    public int getEmptyViewId() {
        return R.id.empty_view;
    }

    @Override
    public TransactionsAdapter createAdapter() {
        try {
            User user = userManager.getUser();
            adapter = new TransactionsAdapter(getContext(), this, user, recyclerView);
            return adapter;
        } catch (UserMissingException ignored) {
            // Returns null after triggering logout, so a caller gets no adapter when no user is
            // stored.
            logoutSubject.logout();
            return null;
        }
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.account_balance_recycler_view;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.account_balance_refresh_layout;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_account_balance;
    }

    @Override
    public int getOmnitureViewId() {
        return R.string.adb_accountbalance_transactions;
    }
}
