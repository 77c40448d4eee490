package de.jaltavo.core.ui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.ui.helpers.PostDelayedHelper;

/**
 * {@link SwipeRefreshLayout} that shows the refresh indicator only after {@link #WAITING_TIME_MILLIS}.
 * Calling {@link #setRefreshing(boolean)} with false cancels a pending show and hides the indicator at once.
 */
public class PaybackSwipeRefreshLayout extends SwipeRefreshLayout {

    private static final int WAITING_TIME_MILLIS = 250;
    private final PostDelayedHelper postDelayedHelper;

    public PaybackSwipeRefreshLayout(Context context) {
        super(context);
        postDelayedHelper = PaybackCoreSdk.getInstance().getComponent().getPostDelayedHelper();
    }

    public PaybackSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        postDelayedHelper = PaybackCoreSdk.getInstance().getComponent().getPostDelayedHelper();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            // Cancelling first keeps a pending delayed show from turning the indicator back on
            // after it was hidden.
            postDelayedHelper.cancelAll();
            super.setRefreshing(false);
        } else {
            // Each true call queues its own show; the next false drops them all. super skips this
            // override, so the delayed call does not delay again.
            postDelayedHelper.postDelayed(() -> super.setRefreshing(true), WAITING_TIME_MILLIS);
        }
    }
}
