/*
 * RecyclerView that catches IllegalStateException and IndexOutOfBoundsException during layout. It
 * logs the error with the adapter's filtered and unfiltered counts and its filters, then clears
 * the filters instead of letting the exception escape. The adapter must be a CouponAdapter,
 * because it is cast without a check.
 */
package de.jaltavo.app.ui.coupons.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.Collections;

import timber.log.Timber;

public class PB_ErrorHandling_RecyclerView extends RecyclerView {

    public PB_ErrorHandling_RecyclerView(Context context) {
        super(context);
    }

    public PB_ErrorHandling_RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PB_ErrorHandling_RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (IllegalStateException | IndexOutOfBoundsException e) {
            CouponAdapter adapter = (CouponAdapter) getAdapter();
            Timber.d(e, "Exception occured: " + e.getMessage() +
                    "\nItems count filtered: " + ((CouponAdapter) getAdapter()).getItemCount() +
                    "\nItems count unfiltered: " + ((CouponAdapter) getAdapter()).getAllItemCount() +
                    "\nFilter: " + ((CouponAdapter) getAdapter()).getSelectedFilters().toString() + "\n");
            // Applying an empty filter list resets the adapter to its unfiltered items, which
            // gives the next layout pass a consistent item count.
            adapter.applyFilters(Collections.emptyList());
        }
    }
}
