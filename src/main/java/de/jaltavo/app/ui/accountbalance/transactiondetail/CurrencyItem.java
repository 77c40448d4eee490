/*
 * Row view for one transaction detail. It inflates its own layout on construction. setData maps
 * the detail's loyalty currency to an enum of string resources, then fills the label, the signed
 * amount, its colour and an optional blocked-until line. A detail counts as blocked when its
 * blockedUntil string is non-blank and lies after the current time. Blocked positive amounts use
 * the currency's blocked format.
 */
package de.jaltavo.app.ui.accountbalance.transactiondetail;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.accountbalance.AccountTransactionDetail;
import de.jaltavo.core.common.internal.util.DateConverter;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.common.internal.util.TimeConvertUtils;

public class CurrencyItem extends RelativeLayout {

    private TextView currencyLabel;
    private TextView currencyValue;
    private TextView blockedUntilValue;

    public CurrencyItem(Context context) {
        // Both shorter constructors chain to the three-argument one, so every instance inflates
        // and binds its children.
        this(context, null);
    }

    public CurrencyItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurrencyItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout(context);
        bindViews();
    }

    private void inflateLayout(Context context) {
        // Attaches the inflated children to this layout, which the findViewById calls in bindViews
        // rely on.
        LayoutInflater.from(context).inflate(R.layout.view_currency_item, this, true);
    }

    private void bindViews() {
        currencyLabel = (TextView) findViewById(R.id.currency_label);
        currencyValue = (TextView) findViewById(R.id.currency_value);
        blockedUntilValue = (TextView) findViewById(R.id.blockedUntilValue);
    }

    public void setData(AccountTransactionDetail data) {
        // Throws IllegalArgumentException for a null or unmatched currency string, which ends the
        // caller's loop at that detail.
        Currency currency = Currency.fromValue(data.getLoyaltyCurrency());

        // Only MRP uses its fixed label; PBP and PTS show the detail's description, passed through
        // StringUtils.orEmpty.
        if (currency == Currency.MRP) {
            currencyLabel.setText(getContext().getString(currency.mTextResId));
        } else {
            currencyLabel.setText(StringUtils.orEmpty(data.getDescription()));
        }

        currencyValue.setText(formatValue(currency, data.getLoyaltyAmount(), isBlocked(data.getBlockedUntil())));
        // For a blocked detail, the date is formatted by TimeConvertUtils into the blocked-until
        // text. Otherwise the line is hidden, and this method never makes it visible again.
        if (isBlocked(data.getBlockedUntil())) {
            blockedUntilValue.setText(getContext().getString(R.string.account_balance_single_points_blocked_until,
                    TimeConvertUtils.formatTimestampLong(data.getBlockedUntil(), 0L)));
        } else {
            blockedUntilValue.setVisibility(View.GONE);
        }
        // Zero gets the plus colour, matching formatValue, which also uses the plus format for
        // zero.
        currencyValue.setTextColor(ContextCompat.getColor(getContext(), data.getLoyaltyAmount() >= 0 ? R.color.text_plus : R.color.text_minus));
    }

    private String formatValue(Currency currency, int value, boolean isBlocked) {
        // The sign is checked before blocking. For example, -1500 uses the minus format even if
        // blocked, 1500 blocked uses the blocked format, and 1500 unblocked uses the plus format.
        // The number filled in is the grouped absolute value.
        return getContext().getString(value < 0 ?
                                        currency.mMinusResId :
                                        isBlocked ?
                                                currency.mBlockedResId :
                                                currency.mPlusResId,
                                       StringUtils.groupDigits(Math.abs(value)));
    }

    private boolean isBlocked(String dateTime) {
        // isBlank is checked first, so null or blank dates never reach the parser; a parsed
        // instant equal to or before now counts as not blocked.
        return !StringUtils.isBlank(dateTime) && System.currentTimeMillis() < DateConverter.isoDateTimeNoMillisFormatter
                .parseDateTime(dateTime).getMillis();
    }

    /**
     * Each constant holds label, plus, minus and blocked string resources; PBP and PTS share the
     * same four.
     */
    private enum Currency {
        PBP(R.string.account_balance_details_payback_description, R.string.account_balance_single_points_plus,
                R.string.account_balance_single_points_minus, R.string.account_balance_single_points_blocked),
        MRP(R.string.account_balance_details_mrp_description, R.string.account_balance_single_points_plus_mrp,
                R.string.account_balance_single_points_minus_mrp, R.string.account_balance_single_points_blocked_mrp),
        PTS(R.string.account_balance_details_payback_description, R.string.account_balance_single_points_plus,
                R.string.account_balance_single_points_minus, R.string.account_balance_single_points_blocked),
        ;


        @StringRes
        private final int mTextResId;
        @StringRes
        private final int mPlusResId;
        @StringRes
        private final int mMinusResId;
        @StringRes
        private final int mBlockedResId;

        Currency(@StringRes int textResId, @StringRes int plusResId, @StringRes int minusResId, @StringRes int blockedResId) {
            this.mTextResId = textResId;
            this.mPlusResId = plusResId;
            this.mMinusResId = minusResId;
            this.mBlockedResId = blockedResId;
        }

        /**
         * Matches constant names ignoring case, so "mrp" and "MRP" both give MRP; null matches no
         * constant.
         */
        public static Currency fromValue(String value) {
            for (Currency currency : values()) {
                if (currency.name().equalsIgnoreCase(value)) {
                    return currency;
                }
            }
            throw new IllegalArgumentException("unknown currency detected");
        }
    }
}
