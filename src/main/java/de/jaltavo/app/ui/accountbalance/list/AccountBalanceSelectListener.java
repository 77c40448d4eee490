package de.jaltavo.app.ui.accountbalance.list;

import android.content.Context;
import android.support.design.widget.TabLayout;

/**
 * Forwards a TabLayout selection to ITabSelected. Unselecting or reselecting a tab does nothing.
 */
public class AccountBalanceSelectListener implements TabLayout.OnTabSelectedListener {
	private final TabViewHolder.ITabSelected tabSelected;

	/**
	 * Create a new AccountBalanceSelectListener.
	 *
	 * @param tabSelected the callback for different tabs
	 * @param context the current Context
	 */
	public AccountBalanceSelectListener(final TabViewHolder.ITabSelected tabSelected, final Context context) {
		this.tabSelected = tabSelected;
	}

	@Override public void onTabSelected(final TabLayout.Tab tab) {
		tabSelected.onTabSelected(tab.getPosition());
	}

	@Override public void onTabUnselected(final TabLayout.Tab tab) {
		// noop
	}

	@Override public void onTabReselected(final TabLayout.Tab tab) {
		// noop
	}
}
