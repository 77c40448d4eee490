/*
 * Hosts the newsletter permission screen. On first creation it sets a layout with a toolbar and a
 * fragment container, attaches the snackbar helper and shows the up arrow. It then adds a
 * NewsletterPermissionFragment, which gets the launching intent's extras as its arguments.
 * createIntent builds the launching intent and adds no extras of its own.
 */
package de.jaltavo.app.ui.feed.newsletterpermission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseActivity;
import de.jaltavo.app.ui.BaseFragment;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;

@SuppressWarnings("PMD.DataflowAnomalyAnalysis") public class NewsletterPermissionActivity extends BaseActivity {

	public static Intent createIntent(Context context) {
		return new Intent(context, NewsletterPermissionActivity.class);
	}

	@Override
	protected void injectGraph(PBGraph graph) {
		graph.inject(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newsletter_permission_activity);
		addHelper(SnackbarHelper.class);
		setupToolbar();

		// Runs only on a fresh start, because after recreation the fragment manager restores the
		// existing fragment, and adding another would put a second copy in the container.
		if (savedInstanceState == null) {
			Fragment fragment = createFragment();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
		}
	}

	@SuppressWarnings("PMD.AccessorMethodGeneration") @NonNull private BaseFragment createFragment() {
		return new NewsletterPermissionFragment();
	}

	private void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// If the layout has no toolbar view, no support action bar is set and getSupportActionBar
		// is never called.
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}
}
