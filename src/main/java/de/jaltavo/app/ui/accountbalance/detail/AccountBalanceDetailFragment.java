/*
 * Loads the signed-in user's account balance and shows the total points and the balance details.
 * The first onResume fetches the user and subscribes to getBalanceOrFetch; the subscription
 * toggles the progress bar against the details view and fills both views on success. A failed
 * fetch or an empty result opens MainActivity on TransactionFragment with an error snackbar event,
 * then finishes the host activity. A missing user triggers logout.
 */
package de.jaltavo.app.ui.accountbalance.detail;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseFragment;
import de.jaltavo.app.ui.accountbalance.list.TransactionFragment;
import de.jaltavo.app.ui.accountbalance.view.AccountBalanceDetailsView;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.core.common.data.accountbalance.AccountBalance;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.ui.snackbar.SnackbarType;

import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import javax.inject.Provider;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class AccountBalanceDetailFragment extends BaseFragment {
	@Inject LogoutSubject logoutSubject;
	@Inject UserManager userManager;
	@Inject Provider<ErrorCommand> errorCommandProvider;
	@Inject SnackbarEventManager snackbarEventManager;
	@Inject TransactionOverviewManager transactionOverviewManager;
	@Inject UserContextManager userContextManager2;

	/**
	 * Set on the first successful getUser and never cleared, so it acts as a once-only guard:
	 * later loadBalance calls return without fetching.
	 */
	private User user;

	private MaterialProgressBar progressBar;
	private AccountBalanceDetailsView detailsView;
	private TextView totalPointsView;

	public static AccountBalanceDetailFragment newInstance() {
		return new AccountBalanceDetailFragment();
	}

	@Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		progressBar = (MaterialProgressBar) view.findViewById(R.id.account_details_progress_bar);
		totalPointsView = (TextView) view.findViewById(R.id.account_balance_totalpoints);
		detailsView = (AccountBalanceDetailsView) view.findViewById(R.id.account_balance_details_view);
	}

	@Override protected int getLayoutResId() {
		return R.layout.fragment_accountbalance_detail;
	}

	@Override protected void injectGraph(PBGraph graph) {
		graph.inject(this);
	}

	@Override public void onResume() {
		super.onResume();
		loadBalance();
	}

	private void loadBalance() {
		if (user == null) {
			try {
				// If getUser throws UserMissingException, user stays null, so the next onResume
				// tries again after logout has been requested.
				user = userManager.getUser();
				addDisposable(transactionOverviewManager.getBalanceOrFetch(user)
					.compose(Transformers.maybeTransformer())
					.doOnSubscribe((Consumer<Disposable>) disposable -> showLoading(true))
					.doOnSuccess((Consumer<AccountBalance>) balance -> showLoading(false))
					.onErrorResumeNext((MaybeSource<AccountBalance>) observer -> showErrorAndFinish())
					.doOnComplete(() -> {
						// doOnSubscribe hid detailsView and only doOnSuccess shows it again, so a
						// still-hidden view means the Maybe completed without a balance; that
						// empty case takes the same error path as a failed fetch.
						if (detailsView.getVisibility() != View.VISIBLE) {
							showErrorAndFinish();
						}
					})
					.subscribe(accountBalance -> {
						// The same grouped long value goes into the visible text and into the
						// accessibility description, each through its own string resource.
						totalPointsView.setText(getString(R.string.account_balance_info_sum_points, StringUtils.groupDigits(accountBalance.getTotalPointsAmount().longValue())));
						totalPointsView.setContentDescription(getString(R.string.account_balance_sum_points_accessibility, StringUtils.groupDigits(accountBalance.getTotalPointsAmount().longValue())));
						detailsView.setAccountBalance(accountBalance);
					}, errorCommandProvider.get().setTrackingPageRes(getOmnitureViewId())));
			} catch (UserMissingException e) {
				logoutSubject.logout();
			}
		}
	}

	/**
	 * Makes the progress bar and detailsView mutually exclusive; detailsView visibility also
	 * serves as the success marker checked on completion.
	 */
	private void showLoading(final boolean isLoading) {
		if (isLoading) {
			progressBar.setVisibility(View.VISIBLE);
			detailsView.setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.GONE);
			detailsView.setVisibility(View.VISIBLE);
		}
	}

	private void showErrorAndFinish() {
		Bundle bundle = new Bundle();
		// The event is stored under SNACKBAR_EVENT in the bundle that MainActivity receives, so
		// general_error can be shown after TransactionFragment opens.
		bundle.putParcelable("SNACKBAR_EVENT", snackbarEventManager.createSnackbarEvent(SnackbarType.ERROR, R.string.general_error, false));
		startActivity(MainActivity.createIntent(getContext(), TransactionFragment.class, null, bundle));
		getActivity().finish();
	}

	/**
	 * This id is also handed to the ErrorCommand in loadBalance, so error tracking is attributed
	 * to this page.
	 */
	@Override @StringRes public int getOmnitureViewId() {
		return R.string.adb_accountbalance_detail;
	}

	@Override public void onEvent(ReloadViewEvent event) {
		// Reload requests are ignored unless the fragment is visible.
		if (isVisible()) {
			// loadBalance fetches only while user is null, so after one successful getUser this
			// call returns without work.
			loadBalance();
		}
	}
}
