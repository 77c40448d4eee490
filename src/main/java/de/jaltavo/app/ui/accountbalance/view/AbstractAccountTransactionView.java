/*
 * Renders one account transaction as a list row: partner name, note, date, summed point amount,
 * partner logo and, for index 0, a detail indicator with a click target. The constructor injects
 * Gson and UrlBuilder from the application graph, inflates the row layout and caches its child
 * views. bindTransaction can therefore be called repeatedly on one instance. The amount's format
 * and colour depend on the sign of the sum and on whether every detail is still blocked.
 */
package de.jaltavo.app.ui.accountbalance.view;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import de.jaltavo.app.PBApplication;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.accountbalance.transactiondetail.AccountTransactionDetailActivity;
import de.jaltavo.app.ui.util.GlideApp;
import de.jaltavo.core.common.internal.data.accountbalance.AccountBalanceCurrencyType;
import de.jaltavo.core.common.internal.data.accountbalance.AccountTransaction;
import de.jaltavo.core.common.internal.data.accountbalance.AccountTransactionDetail;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.common.internal.util.TimeConvertUtils;
import de.jaltavo.core.data.network.api.UrlBuilder;

import java.util.List;

import javax.inject.Inject;

public abstract class AbstractAccountTransactionView extends RelativeLayout {

    /**
     * Both fields are filled by the members injector during construction, before any binding reads
     * them.
     */
    @Inject
    Gson gson;
    @Inject
    UrlBuilder urlBuilder;
    protected ImageView logoView;
    protected TextView amountView;
    protected TextView dateView;
    protected TextView partnerView;
    protected TextView noteView;
    protected TextView priceView;
    protected ImageView indicatorView;

    public AbstractAccountTransactionView(Context context) {
        this(context, null);
    }

    public AbstractAccountTransactionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractAccountTransactionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        PBApplication.getInstance().getGraph().inject(this);
        inflateLayout(context);
        // Must follow inflation, because the child ids exist only after the row layout has been
        // inflated.
        bindViews();
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_account_balance_list_item, this, true);
    }

    private void bindViews() {

        amountView = (TextView) findViewById(R.id.ve_ab_value);
        dateView = (TextView) findViewById(R.id.ve_ab_date);
        partnerView = (TextView) findViewById(R.id.ve_ab_partner);
        noteView = (TextView) findViewById(R.id.ve_ab_note);
        logoView = (ImageView) findViewById(R.id.ve_ab_logo);
        priceView = (TextView) findViewById(R.id.transaction_item_simple_price);

        indicatorView = (ImageView) findViewById(R.id.ve_detail_indicator);
    }

    /**
     * Binding as index 0 means the indicator and divider are always updated.
     */
    public void setData(AccountTransaction transaction) {
        bindTransaction(transaction, 0);
    }

    /**
     * Only index 0 updates the indicator, click listener and divider; other indices leave those
     * views as they were set before.
     */
    public void bindTransaction(AccountTransaction transaction, int index) {

        partnerView.setText(orEmpty(transaction.getPartnerDisplayName()));

        // An empty detail list leaves the note blank.
        String description = transaction.getTransactionDetails().isEmpty()
                ? "" : orEmpty(transaction.getTransactionDetails().get(0).getDescription());
        // Only the first detail's description is shown, and a blank one becomes an empty string.
        noteView.setText(description);
        noteView.setContentDescription(description);

        priceView.setVisibility(GONE);
        amountView.setVisibility(VISIBLE);

        setDate(transaction.getEffectiveDate());
        setValue(transaction);

        bindDivider(transaction, index);

        // DiskCacheStrategy.DATA stores the retrieved image data on disk rather than the
        // transformed result.
        GlideApp.with(this)
                .loadModel(urlBuilder.getPartnerImageUrl(transaction.getPartnerShortName()))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(logoView);
    }

    private void setValue(AccountTransaction transaction) {

        // Sums the loyalty amounts of all details, so a row with +500 and -200 shows 300.
        int amount = 0;
        for (AccountTransactionDetail accountTransactionDetail : transaction.getTransactionDetails()) {
            amount += accountTransactionDetail.getLoyaltyAmount();
        }

        boolean isBlockedTransaction = false;
        // The emptiness check is needed because allDetailsBlocked returns true for an empty list.
        if (!transaction.getTransactionDetails().isEmpty()
                && allDetailsBlocked(transaction.getTransactionDetails())) {
            isBlockedTransaction = true;
        }

        showAmount(amount, isBlockedTransaction);
    }

    private boolean allDetailsBlocked(List<AccountTransactionDetail> details) {
        boolean allBlocked = true;
        for (AccountTransactionDetail item : details) {
            // A single detail with a blank blockedUntil makes the whole transaction unblocked; the
            // later iterations cannot set the result back to true.
            if (StringUtils.isBlank(item.getBlockedUntil())) {
                allBlocked = false;
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                long parsedTimestamp = TimeConvertUtils.parseTimestamp(item.getBlockedUntil(), currentTimeMillis);
                // A detail counts as blocked only while the current time is strictly before its
                // parsed timestamp.
                allBlocked &= currentTimeMillis < parsedTimestamp;
            }
        }
        return allBlocked;
    }

    private void setDate(String effectiveDate) {

        dateView.setText(TimeConvertUtils.formatTimestampLong(effectiveDate, System.currentTimeMillis()));
        dateView.setContentDescription(TimeConvertUtils.formatTimestampLong(effectiveDate, System.currentTimeMillis()));
    }

    private void showAmount(int amount, boolean isBlockedTransaction) {

        @StringRes int formatRes;
        @StringRes int accessibilityFormatRes;
        @ColorRes int colorRes;

        // A negative sum takes precedence over blocking: a blocked transaction of -100 still gets
        // the minus format and colour.
        if (amount < 0) {
            formatRes = R.string.account_balance_single_points_minus;
            accessibilityFormatRes = R.string.account_balance_single_points_minus_accessibility;
            colorRes = R.color.text_minus;
        } else if (isBlockedTransaction) {
            formatRes = R.string.account_balance_single_points_blocked;
            accessibilityFormatRes = R.string.account_balance_single_points_blocked_accessibility;
            colorRes = R.color.text_plus;
        } else {
            formatRes = R.string.account_balance_single_points_plus;
            accessibilityFormatRes = R.string.account_balance_single_points_plus_accessibility;
            colorRes = R.color.text_plus;
        }

        // Math.abs removes the sign because the chosen format supplies it; -1500 reaches
        // groupDigits as 1500.
        String amountString = getContext().getString(formatRes, StringUtils.groupDigits(Math.abs(amount)));
        String accessibleAmountString = getContext().getString(accessibilityFormatRes, StringUtils.groupDigits(Math.abs(amount)));
        amountView.setText(amountString);
        amountView.setContentDescription(accessibleAmountString);
        amountView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    private void bindIndicator(AccountTransaction transaction, AccountBalanceCurrencyType primaryCurrency) {

        int amount = 0;
        for (AccountTransactionDetail accountTransactionDetail : transaction.getTransactionDetails()) {
            amount += accountTransactionDetail.getLoyaltyAmount();
        }

        if (shouldShowIndicator(transaction, primaryCurrency)) {
            indicatorView.setVisibility(VISIBLE);
            // The marker colour follows the sign of the sum: red below zero, and green for zero
            // and above.
            indicatorView.setImageResource((amount < 0) ? R.drawable.ic_trx_marker_red : R.drawable.ic_trx_marker_green);
            // The click opens the detail screen, passing the whole transaction as a Gson JSON
            // string.
            setOnClickListener(view -> getContext().startActivity(
                    AccountTransactionDetailActivity.createIntent(getContext(), gson.toJson(transaction))));
        } else {
            indicatorView.setVisibility(GONE);
            // Clearing the listener stops a reused row from opening the previous transaction.
            setOnClickListener(null);
        }
    }

    protected boolean shouldShowIndicator(AccountTransaction transaction, AccountBalanceCurrencyType primaryCurrency) {
        // Any one condition is enough: more than one detail, event details flagged as 1, a detail
        // in the primary currency, a non-empty list of blocked details, or a non-blank branch
        // name.
        return (transaction.getTransactionDetails().size() > 1) ||
                (transaction.getEventDetailsSupported() == 1) ||
                (hasLoyaltyCurrency(transaction, primaryCurrency)) ||
                !transaction.getTransactionDetails().isEmpty() && (allDetailsBlocked(transaction.getTransactionDetails())) ||
                !StringUtils.isBlank(transaction.getBranchDisplayName());
    }

    private void bindDivider(AccountTransaction transaction, int index) {

        if (index == 0) {
            AccountBalanceCurrencyType primaryCurrency = AccountBalanceCurrencyType.MRP;
            bindIndicator(transaction, primaryCurrency);

            findViewById(R.id.list_divider).setVisibility(VISIBLE);
        }
    }

    private boolean hasLoyaltyCurrency(AccountTransaction transaction, AccountBalanceCurrencyType primaryCurrency) {

        for (AccountTransactionDetail detail : transaction.getTransactionDetails()) {
            // Compares the enum constant's name with the detail's currency string, so a null
            // currency never matches.
            if (primaryCurrency.name().equals(detail.getLoyaltyCurrency())) {
                return true;
            }
        }
        return false;
    }

    protected String orEmpty(String string) {
        // Blank input, including whitespace only, becomes an empty string; any other value is
        // returned unchanged.
        return StringUtils.isBlank(string) ? "" : string;
    }
}
