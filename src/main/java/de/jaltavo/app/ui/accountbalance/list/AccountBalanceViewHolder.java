/*
 * RecyclerView holder that wraps an AccountBalanceView and keeps it in the final view field so
 * binding code can reach it.
 */
package de.jaltavo.app.ui.accountbalance.list;

import android.support.v7.widget.RecyclerView;

import de.jaltavo.app.ui.accountbalance.view.AccountBalanceView;

class AccountBalanceViewHolder extends RecyclerView.ViewHolder {

    final AccountBalanceView view;

    AccountBalanceViewHolder(AccountBalanceView view) {
        super(view);
        this.view = view;
    }
}
