package de.jaltavo.app.ui.accountbalance.list;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BasePagerFragment;
import de.jaltavo.app.ui.widget.EmptyView;
import de.jaltavo.app.ui.widget.MainToolbar;
import de.jaltavo.core.common.data.accountbalance.AccountBalance;
import de.jaltavo.core.common.internal.data.accountbalance.AccountTransaction;
import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.events.DataLoadedEvent;
import de.jaltavo.core.events.ForegroundEvent;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.Command;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.omniture.TrackingContext;
import de.jaltavo.core.util.UiUtil;

import io.reactivex.Maybe;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Base for transaction list fragments: wires up swipe refresh, the empty view and the recycler
 * list, and answers the adapter's paging callbacks. Subclasses supply view ids, the adapter, the
 * manager and data loading.
 */
public abstract class AbstractTransactionFragment extends BasePagerFragment implements SwipeRefreshLayout.OnRefreshListener, AbstractTransactionsAdapter.ILoadTransactions, TrackingContext {

	@Inject LogoutSubject logoutSubject;

	/**
	 * Not injected. It is set from getTransactionOverviewManager in initViews and stays null if
	 * the user is missing.
	 */
	TransactionOverviewManager transactionOverviewManager;

	protected SwipeRefreshLayout swipeRefreshLayout;
	protected EmptyView emptyView;
	protected TransactionRecyclerView recyclerView;
	protected TransactionsAdapter adapter;
	@Inject Provider<ErrorCommand> errorCommandProvider;
	@Inject UserManager userManager;
	/**
	 * One-shot flag: when true, the next page change skips tracking and resets the flag.
	 */
	boolean skipReload = false;

	@Override protected void injectGraph(PBGraph graph) {
		graph.inject(this);
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}

	/**
	 * Sets up all views.
	 *
	 * @param view the view
	 */
	protected void initViews(View view) {

		// The three ids come from subclasses and must exist in this layout; the calls below use
		// the views without null checks.
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(getRefreshLayoutId());

		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeColors(UiUtil.getPrimaryColor(getContext()));

		emptyView = (EmptyView) view.findViewById(getEmptyViewId());

		recyclerView = (TransactionRecyclerView) view.findViewById(getRecyclerViewId());

		// Set before createAdapter, because an AbstractTransactionsAdapter constructor reads the
		// recycler's layout manager as a LinearLayoutManager for its scroll listener.
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);

		try {
			adapter = createAdapter();
			recyclerView.setAdapter(adapter);

			// Assigned only after the adapter is set. On UserMissingException the manager is not
			// assigned and the user is logged out.
			transactionOverviewManager = getTransactionOverviewManager();

		} catch (UserMissingException e) {
			logoutSubject.logout();
		}
	}

	@Override public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Posted with zero delay, so loading runs after the current visibility change returns,
			// not inside it.
			postDelayed(this::loadData, 0);
		}
	}

	public void onEvent(ForegroundEvent event) {
		if (getUserVisibleHint()) {
			postDelayed(this::loadData, 0);
		}
	}

	/**
	 * Empty here; loading goes through loadData instead.
	 */
	@Override public void loadContent() {
	}
	protected abstract void loadData();

	public abstract TransactionsAdapter createAdapter() throws UserMissingException;

	public abstract TransactionOverviewManager getTransactionOverviewManager();

	protected abstract void updateViewState(boolean isEmpty, boolean hasError);

	@IdRes
	public abstract int getRecyclerViewId();

	@IdRes
	public abstract int getRefreshLayoutId();

	@IdRes
	public abstract int getEmptyViewId();

	/**
	 * loads the account balance and shows it in the toolbar and in the list.
	 */
	protected void loadBalance(User user) {
		addDisposable(transactionOverviewManager.getBalanceOrFetch(user)
			.compose(Transformers.maybeTransformer())
			.subscribe(accountBalance -> {
				updateToolbarBalance(accountBalance);
				adapter.updateBalance(accountBalance);
				recyclerView.scrollToPosition(0);
			}, new Command<Throwable>() {
				@Override protected de.jaltavo.core.reactive.Command.Result process(final Throwable value) {
					logError(value);
					// On failure the cached balances and the balance row are cleared. Continue
					// then hands the error on to the ErrorCommand.
					transactionOverviewManager.clearAccountBalances().subscribe();
					adapter.clearBalance();

					return de.jaltavo.core.reactive.Command.Result.Continue;
				}
			}.setNext(getErrorCommand())));
	}

	protected void loadTransactions(User user) {
		// Resets the empty state and the manager's paging before fetching the first page again.
		updateViewState(false, false);
		transactionOverviewManager.resetState();
		addDisposable(transactionOverviewManager.fetchNextTransactions(user)
			.compose(Transformers.maybeTransformer())
			.doFinally(() -> swipeRefreshLayout.setRefreshing(false))
			.subscribe((transactions) -> {
				// Only counts as empty while tab 0 is selected and the adapter holds no
				// transactions yet.
				if (isEmptyResult(0, transactions)) {
					updateViewState(true, false);
				} else {
					adapter.updateTransactions(transactions);
					// The balance is fetched only once transactions exist, so an empty account
					// shows just the empty view.
					updateBalance(user);
				}
			}, createErrorHandler().setNext(getErrorCommand())));
	}

	protected void updateBalance(User user) {
		addDisposable(transactionOverviewManager.getAccountBalance(user)
			.compose(Transformers.maybeTransformer())
			.subscribe(accountBalance -> {
				updateToolbarBalance(accountBalance);
				adapter.updateBalance(accountBalance);
			}, new Command<Throwable>() {
				@Override protected de.jaltavo.core.reactive.Command.Result process(final Throwable value) {
					logError(value);
					transactionOverviewManager.clearAccountBalances().subscribe();
					adapter.clearBalance();

					// Continue in order to reach the next error handler
					return de.jaltavo.core.reactive.Command.Result.Continue;
				}
			}.setNext(getErrorCommand())));
	}

	protected void loadTransactionsPage(User user) {
		addDisposable(transactionOverviewManager.loadTransactions(user)
			.compose(Transformers.maybeTransformer())
			.doFinally(() -> {
				swipeRefreshLayout.setRefreshing(false);
				// Runs when the request ends, whether or not items arrived, so the refresh spinner
				// never stays on.
				EventBus.getDefault().post(new DataLoadedEvent(getUserVisibleHint()));
			})
			.subscribe((transactions) -> {
				if (isEmptyResult(0, transactions)) {
					emptyView.setImageResource(R.drawable.emptystateimage_points_activity);
					updateViewState(true, false);
				} else {
					adapter.updateTransactions(transactions);
					loadBalance(user);
				}
			}, createErrorHandler().setNext(getErrorCommand())));
	}

	/**
	 * called when an "tab" has been selected.
	 *
	 * @param tabId the id of the "tab" that has been selected
	 */
	@Override public void onPageSelected(final int tabId) {
		// noop
	}

	@Override public void loadPage(final int tabId) {
		postDelayed(() -> {
			// Only tab 0 pages; requests for other tabs are ignored.
			if (tabId == 0) {
				swipeRefreshLayout.setRefreshing(true);
				try {
					User user = userManager.getUser();
					Maybe<List<AccountTransaction>> onething = transactionOverviewManager.loadTransactions(user)
						.compose(Transformers.maybeTransformer())
						.doFinally(() -> swipeRefreshLayout.setRefreshing(false));
					// Pages go through appendTransactions, which drops entries already in the
					// list.
					addDisposable(onething.subscribe(adapter::appendTransactions, getErrorCommand()));
				} catch (UserMissingException e) {
					logoutSubject.logout();
				}
			}
		}, 0);
	}

	/**
	 * omniture tracking.
	 * Tracks the page view unless skipReload is set, which is reset instead.
	 *
	 * @param id the tab id
	 */
	@Override public void onPageChanged(final int id) {
		// Consumes the flag, so exactly one page change goes untracked.
		if (skipReload) {
			skipReload = false;
		} else {
			trackOmnitureView();
		}
	}

	/**
	 * Handles load errors by showing the empty view if no transactions are loaded.
	 * If the second tab is selected, the evaluation stops here.
	 *
	 * @return a command capable of handling the error
	 */
	Command<Throwable> createErrorHandler() {
		return new Command<Throwable>() {
			@Override protected de.jaltavo.core.reactive.Command.Result process(final Throwable value) {
				de.jaltavo.core.reactive.Command.Result result;
				// On tab 1 the chain stops with Return and no later handler runs. On tab 0 the
				// error empty state is shown only when nothing is loaded, and the error continues
				// to the next handler.
				if (adapter.getSelectedTab() == 1) {
					result = de.jaltavo.core.reactive.Command.Result.Return;
				} else {
					if (!adapter.hasTransactions()) {
						emptyView.setImageResource(R.drawable.emptystateimage_points_activity);
						updateViewState(true, true);
					}
					result = de.jaltavo.core.reactive.Command.Result.Continue;
				}

				return result;
			}
		};
	}

	/**
	 * This helper method returns an error command for all errors that should be handled by this class.
	 * If an error command for an error should be handled by this class and not forwarded to other listeners use this method
	 * as a starting point for the command for that error.
	 *
	 * @return Error command
	 */
	ErrorCommand getErrorCommand() {
		// Builds a new ErrorCommand on each call, tagged with this screen's tracking page.
		return errorCommandProvider.get().setTrackingPageRes(getOmnitureViewId());
	}

	/**
	 * checks if the result is empty.
	 *
	 * @param requestTab the tab the request was performed for
	 * @param accountTransactions the list of loaded transactions
	 *
	 * @return true if result is empty
	 */
	boolean isEmptyResult(int requestTab, List<?> accountTransactions) {
		// Example: tab 0 selected, a null result and an empty adapter gives true. The same case
		// with one transaction already loaded gives false.
		return requestTab == adapter.getSelectedTab() && (accountTransactions == null || accountTransactions.isEmpty()) && !adapter.hasTransactions();
	}

	/**
	 * Update toolbar balance
	 *
	 * @param accountBalance the current account balance
	 */
	public void updateToolbarBalance(final AccountBalance accountBalance) {
		// Updates only when the toolbar is a MainToolbar and an amount is present; otherwise it
		// does nothing.
		if (getActivity().findViewById(R.id.toolbar) instanceof MainToolbar && accountBalance != null && accountBalance.getTotalPointsAmount() != null) {
			((MainToolbar) getActivity().findViewById(R.id.toolbar)).updateBalance(accountBalance.getTotalPointsAmount().intValue(), accountBalance.getTotalPointsAmount().intValue());
		}
	}

	@Override public void onEvent(ReloadViewEvent event) {
		// Reload only while visible to the user.
		if (getUserVisibleHint()) {
			loadData();
		}
	}
}
