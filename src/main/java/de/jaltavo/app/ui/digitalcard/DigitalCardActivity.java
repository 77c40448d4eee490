/*
 * Screen for the digital card: it binds DigitalCardViewModel to a data-bound layout, sets up the
 * toolbar, and reacts to view model property changes by reading the page index. Depending on that
 * value it opens the alias as a URI, locks or unlocks the screen through the injected
 * WindowLockingManager, or resets the index.
 */
package de.jaltavo.app.ui.digitalcard;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.databinding.DigitalcardActivityBinding;
import de.jaltavo.app.ui.BaseMvvmActivity;
import de.jaltavo.core.ui.helpers.WindowLockingManager;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;

import javax.inject.Inject;

public class DigitalCardActivity extends BaseMvvmActivity<DigitalCardViewModel> {

    @Inject WindowLockingManager windowLockingManager;

    /**
     * Builds an explicit intent for this screen; no extras are needed.
     */
    public static Intent createIntent(final Context context) {
        return new Intent(context, DigitalCardActivity.class);
    }

    @Override
    protected void injectGraph(final PBGraph graph) {
        graph.inject(this);
    }

    protected int getLayoutId() {
        return R.layout.digitalcard_activity;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through data binding after super.onCreate, and the view model is
        // attached so layout expressions can read it.
        final DigitalcardActivityBinding binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setViewModel(getViewModel());
        setupToolbar(binding.toolbar);
        addHelper(SnackbarHelper.class);
    }

    @Override
    protected void onPropertyChanged(final Observable observable, final int i) {
        // Value 1 opens the card URL in a viewer and resets the value. Value 2 applies the
        // wallet mode's screen state and does not reset. Any other value only resets.
        switch (getViewModel().getObservable().getPageIndex()) {
            case 1:
                // The alias is parsed as it is, so it must be a URI that an installed app can
                // view; otherwise startActivity throws ActivityNotFoundException.
                Uri callUri = Uri.parse(getViewModel().getDigitalCardObservable().getAlias());
                final Intent intent = new Intent(Intent.ACTION_VIEW, callUri);
                this.startActivity(intent);
                getViewModel().getObservable().resetPageIndex();
                break;

            case 2:
                // Wallet mode 1 unlocks the screen, and any other mode locks it.
                if (getViewModel().getDigitalCardObservable().getWalletMode() == 1) {
                    windowLockingManager.unlockScreen();
                } else {
                    windowLockingManager.lockScreen(this);
                }
                break;
            default:
                getViewModel().getObservable().resetPageIndex();
                break;
        }
    }

    private void setupToolbar(final Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();

        // getSupportActionBar can return null, in which case the up button and the title are
        // skipped.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(R.string.collect_only_screen_title_collect);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only delegates to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
