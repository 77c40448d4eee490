/*
 * RecyclerView holder for one transaction row; it keeps the AccountTransactionView it was built
 * with in the final view field so binding code can reach it.
 */
package de.jaltavo.app.ui.accountbalance.list;

import android.support.v7.widget.RecyclerView;

import de.jaltavo.app.ui.accountbalance.view.AccountTransactionView;

class AccountTransactionViewHolder extends RecyclerView.ViewHolder {

    final AccountTransactionView view;

    AccountTransactionViewHolder(AccountTransactionView view) {
        super(view);
        this.view = view;
    }
}
