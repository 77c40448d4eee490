package de.jaltavo.app.ui.accountbalance.list;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.accountbalance.view.AccountBalanceView;
import de.jaltavo.app.ui.accountbalance.view.AccountTransactionView;
import de.jaltavo.core.common.data.accountbalance.AccountBalance;
import de.jaltavo.core.common.internal.data.accountbalance.AccountTransaction;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.util.UiUtil;

import java.util.List;

import timber.log.Timber;

/**
 * adapter for the AccountBalance list.
 * creates the ui for the remaining transactions. loading of transactions is implemented in the fragment.
 * a "call-back" (ILoadTransactions is passed "up") triggers the loadPage call in the fragment.
 * the next available page of transactions is passed back in appendTransactions
 */
abstract class AbstractTransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TabViewHolder.ITabSelected {

	Context context;
	int selectedTab = 0;
	/**
	 * Row order is: tab row at 0 for pay users, then the balance row when a balance is held, then
	 * the transactions.
	 */
	TransactionDataManager dataManager = new TransactionDataManager();
	private User user;
	private final ILoadTransactions loadListener;

	protected AbstractTransactionsAdapter(Context context, ILoadTransactions loadListener, User user, RecyclerView recyclerView) {
		this(context, loadListener, user, recyclerView, 0);
	}

	AbstractTransactionsAdapter(Context context, ILoadTransactions loadListener, User user, RecyclerView recyclerView, final int selectedTab) {
		this.context = context;
		this.user = user;
		this.loadListener = loadListener;

		final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		// scroll listener to dynamically load the rest of the transactions

		this.selectedTab = selectedTab;
		// Runs on every scroll, so loadPage may be asked for the same page several times.
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// Counts header rows. For example, a pay user with a balance on tab 0 gives 2, and
				// header rows alone never count as content.
				int firstLoadedItem = toOffset(isPayUserAccount());
				firstLoadedItem += toOffset(getSelectedTab() == 0 && dataManager.hasAccountBalance());

				int totalItemCount = getItemCount();
				int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

				// The minimum amount of items to have below your current scroll position before loading more.
				int visibleThreshold = 7;

				boolean contentAvailable = totalItemCount > firstLoadedItem;
				// Example: 30 items with last visible index 22 gives 22 + 1 + 7 = 30, so loading
				// starts; at index 21 it does not.
				boolean needMoreContent = totalItemCount <= ((lastVisibleItem + 1) + visibleThreshold);
				// Lists with fewer than 7 rows never trigger paging.
				boolean contentFilledScreen = totalItemCount >= visibleThreshold;
				if (contentAvailable && needMoreContent && contentFilledScreen) {
					AbstractTransactionsAdapter.this.loadListener.loadPage(getSelectedTab());
				}
			}
		});
	}

	@Override public int getItemCount() {
		return getDataCount();
	}

	public abstract int getDataCount();

	boolean isPayUserAccount() {
		return user.isPayUser();
	}

	/**
	 * sets the account balance.
	 *
	 * @param accountBalance the accountBalance
	 */
	void updateBalance(AccountBalance accountBalance) {
		// The offset is 1 for pay users because the tab row sits above the balance row.
		boolean balanceWasSet = dataManager.hasAccountBalance();
		// AccountBalance.equals decides here: an equal balance causes no row notification.
		if (!balanceWasSet || !dataManager.getAccountBalance().equals(accountBalance)) {
			int offset = toOffset(isPayUserAccount());
			boolean hasPoints = dataManager.setAccountBalance(accountBalance);
			if (hasPoints) {
				if (balanceWasSet) {
					notifyItemChanged(offset);
				} else {
					notifyItemInserted(offset);
				}
			} else if (balanceWasSet) {
				notifyItemRemoved(offset);
			}
		}
	}

	void clearBalance() {
		boolean balanceWasSet = dataManager.hasAccountBalance();
		dataManager.setAccountBalance(null);
		// A row is removed only if one was shown, so clearing with nothing set leaves the list
		// alone.
		int offset = toOffset(isPayUserAccount());

		if (balanceWasSet) {
			notifyItemRemoved(offset);
		}
	}

	void updateTransactions(List<AccountTransaction> accountTransactions) {
		boolean transactionsWereAdded = dataManager.hasTransactions();
		// List equality: the same elements in the same order skip the update entirely.
		if (!transactionsWereAdded || !dataManager.getTransactions().equals(accountTransactions)) {
			boolean result = dataManager.replaceTransactions(accountTransactions);
			if (result) {
				int offset = toOffset(isPayUserAccount()) + toOffset(dataManager.hasAccountBalance());
				if (transactionsWereAdded) {
					notifyDataSetChanged();
				} else {
					// Example: a pay user with a balance and 10 new transactions inserts 10 rows at 2.
					notifyItemRangeInserted(offset, dataManager.getTransactionCount());
				}
			}
		}
	}

	/**
	 * appends a new list of AccountTransactions
	 *
	 * @param accountTransactions the additional transactions
	 */
	void appendTransactions(List<AccountTransaction> accountTransactions) {
		int previousCount = dataManager.getTransactionCount();
		boolean result = dataManager.addTransactions(accountTransactions);
		int currentCount = dataManager.getTransactionCount();

		if (result) {
			// Example: a pay user with a balance, 20 rows before and 5 added gives offset 1 + 20 +
			// 1 = 22 and count 5.
			int offset = toOffset(isPayUserAccount()) + previousCount + toOffset(dataManager.hasAccountBalance());
			notifyItemRangeInserted(offset, (currentCount - previousCount));
		}
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder result;
		switch (viewType) {
			case 0: {
				// tab row
				View view = LayoutInflater.from(context).inflate(R.layout.view_contenttabs, parent, false);
				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
				// 16 dp below the tab row, converted to pixels for the margin.
				layoutParams.bottomMargin = UiUtil.dpToPx(16);
				result = new TabViewHolder(context, view, this, selectedTab);
				break;
			}
			case 1:
				AccountBalanceView accountBalanceView = new AccountBalanceView(context);
				result = new AccountBalanceViewHolder(accountBalanceView);
				break;

			case 2:
				AccountTransactionView transactionView = new AccountTransactionView(context);
				result = new AccountTransactionViewHolder(transactionView);
				break;
			case 3:
				AccountTransactionView drawingLineView = new AccountTransactionView(context);
				result = new AccountTransactionViewHolder(drawingLineView);
				break;
			default:
				throw new IllegalStateException("unknown viewType " + viewType);
		}
		return result;
	}

	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Object item;

		// The tab row needs no binding here.
		switch (getItemViewType(position)) {
			case 1: {
				item = getItem(position);
				AccountBalanceViewHolder balanceViewHolder = (AccountBalanceViewHolder) holder;
				balanceViewHolder.view.setData((AccountBalance) item);
				break;
			}
			case 2: {
				item = getItem(position);
				AccountTransactionViewHolder transactionViewHolder = (AccountTransactionViewHolder) holder;
				transactionViewHolder.view.setData((AccountTransaction) item);
				break;
			}
			default:
				break;
		}
	}

	int getSelectedTab() {
		return selectedTab;
	}

	/**
	 * returns the item stored for this index (position)
	 *
	 * @param position the position in the adapter
	 *
	 * @return null for the tab row, otherwise the AccountBalance or an AccountTransaction
	 */
	protected Object getItem(final int position) {
		Object result;

		// Must mirror getItemViewType; if the row order changes in only one of them, holders get
		// the wrong item and the casts fail.
		if (position == 0 && isPayUserAccount()) {
			// TabViewHolder: offset is 0
			result = null;
		} else {
			int offset = toOffset(isPayUserAccount());
			if (position == offset && dataManager.hasAccountBalance()) {
				// AccountBalance: offset is 1
				result = dataManager.getAccountBalance();
			} else {
				offset += toOffset(dataManager.hasAccountBalance());
				// Example: a pay user with a balance at position 5 maps to transaction index 3.
				result = dataManager.getTransaction(position - offset);
			}
		}

		return result;
	}

	@Override public int getItemViewType(int position) {
		int result;

		if (position == 0 && isPayUserAccount()) {
			// TabViewHolder: offset is 0
			result = 0;
		} else if (position == toOffset(isPayUserAccount()) && dataManager.hasAccountBalance()) {
			// AccountBalance: offset is 1
			result = 1;
		} else {
			result = 2;
		}

		return result;
	}

	/**
	 * notifies the listener about the selected tab and refreshes the whole list.
	 */
	private void notifyInitialised() {
		loadListener.onPageSelected(getSelectedTab());
		// An IllegalStateException here is logged, not rethrown.
		try {
			notifyDataSetChanged();
		} catch (IllegalStateException e) {
			Timber.d(e, "error during initialisation of transactions");
		}
	}

	/** Sets the current tab and notifies the listener. */
	@Override public void onTabSelected(final int position) {
		selectedTab = position;

		// onPageChanged runs before onPageSelected and the refresh, so tracking sees the new tab
		// first.
		loadListener.onPageChanged(getSelectedTab());
		notifyInitialised();
	}

	int toOffset(boolean isPresent) {
		return isPresent ? 1 : 0;
	}

	/**
	 * checks if the first tab is selected and transactions are loaded.
	 *
	 * @return boolean
	 */
	boolean hasTransactions() {
		// False on any tab but 0, even when transactions are loaded.
		return selectedTab == 0 && dataManager.getTransactionCount() != 0;
	}

	/**
	 * interface for notification from the loadList
	 */
	interface ILoadTransactions {
		/**
		 * called when a tab has been selected, before the list is refreshed
		 *
		 * @param tabId the id of the selected tab
		 */
		void onPageSelected(int tabId);

		/**
		 * called when the page is scrolled "near" the last item in the list.
		 * triggers a new load of transactions
		 */
		void loadPage(int tabId);

		/**
		 * called when the user switches the tabs.
		 *
		 * @param tabId the id of the selected tab
		 */
		void onPageChanged(int tabId);
	}
}
