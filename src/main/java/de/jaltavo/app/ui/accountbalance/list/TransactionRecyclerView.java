/*
 * RecyclerView whose layout pass logs instead of propagating when the superclass throws
 * IllegalStateException or IndexOutOfBoundsException. The log message records the adapter's
 * selected tab, pay-account flag, item count and data count. That makes a mismatch between the
 * adapter's counts and the laid-out rows readable from the log.
 */
package de.jaltavo.app.ui.accountbalance.list;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import timber.log.Timber;

public class TransactionRecyclerView extends RecyclerView {


    public TransactionRecyclerView(Context context) {
        super(context);
    }

    public TransactionRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TransactionRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (IllegalStateException | IndexOutOfBoundsException e) {
            // Casts the attached adapter to TransactionsAdapter; this cast runs only when the
            // layout has thrown.
            TransactionsAdapter adapter = (TransactionsAdapter) getAdapter();
            Timber.d(e, "Exception occurred: " + e.getMessage() + " " +
                    "\nTransactionMode: " + adapter.getSelectedTab() +
                    " \nHas tabs (additional offset) : " + adapter.isPayUserAccount() +
                    "\nItem count: " + adapter.getItemCount() +
                    "\nItems count: " + adapter.getDataCount() + "\n");
        }
    }
}
