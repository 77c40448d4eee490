/*
 * Shows an account's point total as a clickable summary that opens the balance detail screen.
 * setData clears previous children and then either hides the view or calls bindBalance.
 * bindBalance picks a plain or expiring-points layout through the two abstract hooks, fills the
 * texts and subscribes to clicks. The hooks are package-private, so subclasses must live in this
 * package.
 */
package de.jaltavo.app.ui.accountbalance.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.accountbalance.detail.AccountBalanceDetailActivity;
import de.jaltavo.core.common.data.accountbalance.AccountBalance;
import de.jaltavo.core.common.internal.util.StringUtils;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public abstract class AbstractAccountBalanceView extends RelativeLayout {

    public AbstractAccountBalanceView(Context context) {
        this(context, null);
    }

    public AbstractAccountBalanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractAccountBalanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(AccountBalance balance) {

        // Clearing first lets repeated calls replace the inflated layout instead of stacking a
        // second copy.
        removeAllViews();
        // A null balance or a null total hides the view, and nothing is inflated in that case.
        if (balance == null || balance.getTotalPointsAmount() == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            bindBalance(balance);
        }
    }

    private void bindBalance(@NonNull AccountBalance balance) {

        BigDecimal totalPointsAmount = balance.getTotalPointsAmount();
        BigDecimal expiringAmount = getExpiringAmount(balance);

        // The expiring layout needs three things: the hook enabled, a non-null amount and a
        // non-zero whole part. An amount of 0.4 has longValue 0, so it gets the plain layout.
        if (hasExpiringPoints()
                && expiringAmount != null
                && expiringAmount.longValue() != 0) {

            LayoutInflater.from(getContext()).inflate(R.layout.view_account_balanace_sum_with_expiring, this, true);
            TextView pointsText = (TextView) findViewById(R.id.ve_ab_points_value);
            TextView expiredText = (TextView) findViewById(R.id.ve_ab_expired_points_value);

            // Both the shown text and the content description pass the value through
            // StringUtils.groupDigits, so the displayed and spoken numbers agree.
            pointsText.setText(getContext().getString(R.string.account_balance_sum_points,
                    StringUtils.groupDigits(totalPointsAmount.longValue())));
            pointsText.setContentDescription(getContext().getString(R.string.account_balance_info_sum_points_accessibility,
                    StringUtils.groupDigits(totalPointsAmount.longValue())));
            pointsText.setContentDescription(getContext().getString(R.string.account_balance_info_sum_points_accessibility,
                    StringUtils.groupDigits(totalPointsAmount.longValue())));

            expiredText.setText(getContext().getString(R.string.account_balance_sum_points,
                    StringUtils.groupDigits(expiringAmount.longValue())));
            expiredText.setContentDescription(getContext().getString(R.string.account_balance_expiring_points_highlight_accessibility,
                    StringUtils.groupDigits(expiringAmount.longValue())));
        } else {

            LayoutInflater.from(getContext()).inflate(R.layout.view_account_balanace_sum, this, true);
            TextView pointsText = (TextView) findViewById(R.id.ve_ab_points_value);
            pointsText.setText(getContext().getString(R.string.account_balance_sum_points,
                    StringUtils.groupDigits(totalPointsAmount.longValue())));
            pointsText.setContentDescription(getContext().getString(R.string.account_balance_info_sum_points_accessibility,
                    StringUtils.groupDigits(totalPointsAmount.longValue())));
        }
        
        // throttleFirst lets the first click in each one-second window open the detail activity
        // and drops the others; the error callback only logs.
        RxView.clicks(this).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> getContext().startActivity(
                        AccountBalanceDetailActivity.createIntent(getContext())),
                        throwable -> Timber.d("Throttled multiple clicks on view"));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Called only after setData has found a non-null total; a null result selects the plain
     * layout.
     */
    abstract BigDecimal getExpiringAmount(@NonNull AccountBalance balance);

    /**
     * When this returns false, the plain layout is used whatever the expiring amount is.
     */
    abstract boolean hasExpiringPoints();
}
