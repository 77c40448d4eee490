/*
 * Turns a list row view into a two-tab TabLayout header. The constructor casts the view, gives it
 * a fixed id, adds a text-only tab and a tab with a locked icon, applies the initial selection,
 * and only then registers the selection listener. selectTab can be called again later to move the
 * selection without rebuilding the tabs.
 */
package de.jaltavo.app.ui.accountbalance.list;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import de.jaltavo.app.R;

import timber.log.Timber;

class TabViewHolder extends RecyclerView.ViewHolder {

    private TabLayout tabLayout;

    TabViewHolder(Context context, View view, ITabSelected tabSelected, @TransactionMode int selectedTab) {
        super(view);

        // A view that is not a TabLayout is logged and the ClassCastException is rethrown, so
        // construction still fails.
        try {
            tabLayout = (TabLayout) view;
        } catch (ClassCastException e) {
            Timber.d(e, "Class cast exception for tab view holder");
            throw e;
        }
        tabLayout.setId(R.id.account_transactions_tabs);

        addTab(context, R.string.account_balance_payback, 0);
        addTab(context, R.string.account_balance_pay, R.drawable.img_tab_locked);

        // Selecting before the listener below is added means this initial selection is not
        // reported to tabSelected.
        selectTab(selectedTab);

        tabLayout.addOnTabSelectedListener(new AccountBalanceSelectListener(tabSelected, context));
    }

    void selectTab(@TransactionMode int selectedTab) {
        // -1 falls back to the first tab
        TabLayout.Tab tab = tabLayout.getTabAt(selectedTab == -1 ? 0 : selectedTab);

        // getTabAt returns null for an index outside the two tabs, and then the current selection
        // stays as it is.
        if (tab != null) {
            tab.select();
        }
    }

    private void addTab(Context context, int textResId, int iconResId) {
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(textResId);
        // Zero means no icon, as used for the first tab.
        if (iconResId != 0) {
            tab.setIcon(iconResId);
        }

        tabLayout.addTab(tab);
    }

    /**
     * Callback handed to the selection listener; it receives a tab index.
     */
    interface ITabSelected {
        void onTabSelected(int tab);
    }
}
