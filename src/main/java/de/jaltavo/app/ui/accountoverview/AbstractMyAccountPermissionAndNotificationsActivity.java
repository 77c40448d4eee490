/*
 * Base activity that hosts a fragment made by the subclass inside a layout with a toolbar, and
 * adds snackbar support. The toolbar gets an up button when the layout has one.
 */
package de.jaltavo.app.ui.accountoverview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseActivity;
import de.jaltavo.app.ui.BaseFragment;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;

public abstract class AbstractMyAccountPermissionAndNotificationsActivity extends BaseActivity {
	@Override
	protected void injectGraph(PBGraph graph) {
		graph.inject(this);
	}

	@NonNull
	protected abstract BaseFragment createFragment();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_account_permission);

		addHelper(SnackbarHelper.class);
		setupToolbar();

		// Only on first creation, because after recreation the fragment manager restores the
		// earlier fragment and adding another would duplicate it. The intent extras become the
		// fragment's arguments.
		if (savedInstanceState == null) {
			Fragment accountPermissionFragment = createFragment();
			accountPermissionFragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.fragment_container, accountPermissionFragment)
					.commit();
		}
	}

	private void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}
}
