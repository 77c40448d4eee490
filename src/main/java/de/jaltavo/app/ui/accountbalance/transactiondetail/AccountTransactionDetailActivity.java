/*
 * Hosts the transaction detail screen. createIntent stores the transaction as JSON under the
 * "TRANSACTION" extra. onCreate inflates the layout, registers the injected snackbar helper class
 * and sets up the toolbar. It then either adds an AccountTransactionDetailFragment carrying that
 * JSON, or finishes at once when the extra is absent.
 */
package de.jaltavo.app.ui.accountbalance.transactiondetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseActivity;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;

import javax.inject.Inject;

public class AccountTransactionDetailActivity extends BaseActivity {

    @Inject
    Class<? extends SnackbarHelper> snackbarHelperClass;

    public static Intent createIntent(Context context, String transactionJson) {
        Intent intent = new Intent(context, AccountTransactionDetailActivity.class);
        intent.putExtra("TRANSACTION", transactionJson);
        return intent;
    }

    @Override
    protected void injectGraph(PBGraph graph) {
        graph.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_transaction_detail);

        addHelper(snackbarHelperClass);
        setupToolbar();

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("TRANSACTION")) {
            // On recreation the fragment manager restores the existing fragment, so adding one
            // only on a fresh start avoids a second copy in the container.
            if (savedInstanceState == null) {
                AccountTransactionDetailFragment fragment =
                        AccountTransactionDetailFragment.newInstance(intent.getStringExtra("TRANSACTION"));
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
            }
        } else {
            finish();
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Skipped when the layout has no toolbar; otherwise getSupportActionBar is non-null right
        // after setSupportActionBar.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle(R.string.account_balance_details_headline);
        }
    }
}
