/*
 * Adapter variant whose data count adds header offsets to the transaction count.
 */
package de.jaltavo.app.ui.accountbalance.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import de.jaltavo.core.data.user.User;

public class TransactionsAdapter extends AbstractTransactionsAdapter {

    public TransactionsAdapter(Context context, ILoadTransactions iLoadTransactions, User user,
            RecyclerView recyclerView) {
        super(context, iLoadTransactions, user, recyclerView);
    }

    @Override
    public int getDataCount() {
        // The pay-account flag, which is logged elsewhere as having tabs, and the balance flag
        // each pass through toOffset and are added to the number of transactions.
        return toOffset(isPayUserAccount()) + toOffset(dataManager.hasAccountBalance()) + dataManager.getTransactionCount();
    }
}
