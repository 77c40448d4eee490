/*
 * Renders one transaction from the JSON string in its arguments. onViewCreated binds the views,
 * parses the JSON with Gson into an AccountTransaction, and passes it to showTransaction. That
 * method fills the AccountTransactionView, adds one CurrencyItem per detail entry and sets the
 * branch line. When the transaction supports event details, it fetches them for the current user
 * and shows the info message. Failures go through a command that handles one error code itself and
 * passes all others on to an ErrorCommand.
 */
package de.jaltavo.app.ui.accountbalance.transactiondetail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseFragment;
import de.jaltavo.app.ui.accountbalance.view.AccountTransactionView;
import de.jaltavo.core.common.internal.data.accountbalance.AccountTransaction;
import de.jaltavo.core.common.internal.data.accountbalance.AccountTransactionDetail;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.ApiError;
import de.jaltavo.core.reactive.Command;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.omniture.OmnitureTracker;
import de.jaltavo.core.util.ErrorCode;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import javax.inject.Provider;

public class AccountTransactionDetailFragment extends BaseFragment {
    private AccountTransactionView transactionView;
    private LinearLayout currencyContainer;
    private TextView infoInterjet;
    private TextView locationBranch;

    @Inject TransactionOverviewManager transactionOverviewManager;
    @Inject UserManager userManager;
    @Inject LogoutSubject logoutSubject;
    @Inject Gson gson;
    @Inject Provider<ErrorCommand> errorCommandProvider;

    /**
     * The "TRANSACTION" key must match the one read in onViewCreated; the Bundle is sized for this
     * single argument.
     */
    public static AccountTransactionDetailFragment newInstance(String transactionJson) {
        AccountTransactionDetailFragment fragment = new AccountTransactionDetailFragment();
        Bundle args = new Bundle(1);
        args.putString("TRANSACTION", transactionJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_account_transaction_detail;
    }

    @Override
    protected void injectGraph(PBGraph component) {
        component.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // getArguments is only filled when the fragment was made by newInstance, and the string
        // must be JSON for an AccountTransaction.
        AccountTransaction transaction = gson.fromJson(getArguments().getString("TRANSACTION"),
                AccountTransaction.class);
        showTransaction(transaction);
    }

    @Override
    public void onEvent(ReloadViewEvent event) {
    }

    private void bindViews(View rootView) {
        transactionView = (AccountTransactionView) rootView.findViewById(R.id.account_transaction);
        currencyContainer = (LinearLayout) rootView.findViewById(R.id.currency_container);
        infoInterjet = (TextView) rootView.findViewById(R.id.info_interjet);
        locationBranch = (TextView) rootView.findViewById(R.id.locationBranch);
    }

    private void showTransaction(AccountTransaction transaction) {
        transactionView.bindTransaction(transaction, 1);

        // Adds one row per detail to the container, in list order; CurrencyItem.setData throws for
        // a currency it does not know.
        for (AccountTransactionDetail detail : transaction.getTransactionDetails()) {
            CurrencyItem item = new CurrencyItem(getContext());
            item.setData(detail);
            currencyContainer.addView(item);
        }

        showBranch(transaction);

        // Only the value 1 starts the fetch; any other value leaves infoInterjet with its layout
        // text.
        if (transaction.getEventDetailsSupported() == 1) {
            try {
                User user = userManager.getUser();
                // Fetches by receipt number and partner short name for the current user. On
                // subscribe, the info line first shows the LOY_00312 string, and a non-null result
                // then replaces it with the fetched message.
                transactionOverviewManager.getEventDetails(user, transaction.getReceiptNumber(), transaction.getPartnerShortName())
                        .compose(Transformers.maybeTransformer())
                        .doOnSubscribe((Consumer<Disposable>) disposable -> infoInterjet.setText(R.string.LOY_00312))
                        .subscribe(info -> {
                            if (info != null) {
                                infoInterjet.setText(info.getInfoMessage());
                            }
                        }, new Command<Throwable>() {
                            @Override
                            protected Result process(Throwable throwable) {
                                // An ApiError carrying the LOY00312 code only records an error
                                // action for this page, and the command returns Return. Every
                                // other failure returns Continue, with an ErrorCommand taken from
                                // the provider, given this page's tracking id and chained through
                                // setNext.
                                if (throwable instanceof ApiError
                                        && ErrorCode.LOY00312.equals(((ApiError) throwable).getErrorCode())) {
                                    tracker.trackAction(TrackerDelegate.wrapBundle(OmnitureTracker.TAG,
                                            OmnitureTracker.pageActionBundle(getOmnitureViewId(), R.string.adb_error,
                                                    new String[0])));
                                    return Result.Return;
                                }
                                return Result.Continue;
                            }
                        }.setNext(errorCommandProvider.get().setTrackingPageRes(getOmnitureViewId())));
            } catch (UserMissingException ignored) {
                // With no stored user, the detail fetch is skipped and the user is logged out.
                logoutSubject.logout();
            }
        }
    }

    private void showBranch(AccountTransaction transaction) {
        // A blank branch name leaves locationBranch untouched, keeping whatever text the layout
        // gives it.
        if (!StringUtils.isBlank(transaction.getBranchDisplayName())) {
            locationBranch.setText(getString(R.string.account_balance_single_points_branch, transaction.getBranchDisplayName()));
        }
    }

    @Override
    public int getOmnitureViewId() {
        return R.string.adb_accountbalance_transaction_detail;
    }
}
