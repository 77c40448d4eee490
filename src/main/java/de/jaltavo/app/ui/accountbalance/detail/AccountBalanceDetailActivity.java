/*
 * Shows the account balance detail screen by hosting AccountBalanceDetailFragment in a container.
 * onCreate sets the layout, registers the injected snackbar helper class, and sets up the toolbar
 * with up navigation and a title. If there is no launch intent, the activity finishes. The
 * fragment is added only when there is no saved state.
 */
package de.jaltavo.app.ui.accountbalance.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseActivity;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;

import javax.inject.Inject;

/**
 * Activity showing details of the account balance
 */
public class AccountBalanceDetailActivity extends BaseActivity {

	/**
	 * Filled by AccountBalanceDetailActivity_MembersInjector and read in onCreate, so injection
	 * has to run before onCreate reaches addHelper.
	 */
	@Inject Class<? extends SnackbarHelper> snackbarHelperClass;

	public static Intent createIntent(Context context) {
		return new Intent(context, AccountBalanceDetailActivity.class);
	}

	@Override protected void injectGraph(PBGraph graph) {
		graph.inject(this);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_accountbalance_detail);

		addHelper(snackbarHelperClass);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(R.string.account_balance_info);

		if (getIntent() == null) {
			finish();
			return;
		}

		// After recreation the fragment manager restores the fragment on its own, so adding it
		// again would stack a second copy in fragment_container.
		if (savedInstanceState == null) {
			AccountBalanceDetailFragment fragment = AccountBalanceDetailFragment.newInstance();
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
		}
	}
}
