/*
 * Screen for reordering a card: on creation it binds the reorder layout to its view model, sets up
 * the toolbar and reports a tracking page. When the view model's result code changes, success
 * posts a sticky account-change event and closes the screen, and failure posts an error snackbar
 * event. On each resume it consumes any sticky account-change event. It then shows a success
 * snackbar, asks views to reload and hands the account-data view's member information to the
 * observable.
 */
package de.jaltavo.app.ui.cardmanagment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.databinding.ReorderCardActivityBinding;
import de.jaltavo.app.ui.BaseMvvmActivity;
import de.jaltavo.app.ui.accountoverview.MyAccountChangeDataEvent;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.ui.snackbar.ShowSnackbarEvent;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;
import de.jaltavo.core.ui.snackbar.SnackbarType;
import de.jaltavo.core.util.UiUtil;

import javax.inject.Inject;

public class ReorderCardActivity extends BaseMvvmActivity<ReorderCardViewModel> {

    @Inject
    Class<? extends SnackbarHelper> snackbarHelperClass;

    ReorderCardActivityBinding binding;

    public static Intent newIntent(Context context) {
        return new Intent(context, ReorderCardActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the window is prepared before the base class or the
        // binding builds any content.
        UiUtil.makeWindowSecure(getWindow());
        super.onCreate(savedInstanceState);
        addHelper(snackbarHelperClass);
        // The binding is kept in a field because handleStickyEvent later reads the account-data
        // view through it.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setViewModel(getViewModel());

        setupToolbar();
        showRemainingCardsInfo();
    }

    protected int getLayoutId() {
        return R.layout.reorder_card_activity;
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            // The title is set only when the layout contains a toolbar.
            setTitle(R.string.more_ordercard_screen_title);
        }
    }

    @Override
    protected void injectGraph(PBGraph graph) {
        graph.inject(this);
    }

    @Override
    protected void onPropertyChanged(Observable sender, int propId) {
        switch (propId) {
            // 124 is the id that ReorderCardViewModelObservable.setResultCode notifies, so this
            // branch runs after each submit result.
            case 124:
                final int resultCode = getViewModel().getObservable().getResultCode();
                // 2: card reordered, 1: reorder failed
                if (resultCode == 2) {
                    // Posted sticky so the event stays available after this activity finishes on
                    // the next line.
                    EventBus.getDefault().postSticky(new MyAccountChangeDataEvent(3));
                    ReorderCardActivity.this.finish();
                } else if (resultCode == 1) {
                    // On failure the screen stays open, and the reason and enabled state are
                    // unchanged, so the user can submit again.
                    EventBus.getDefault().post(new ShowSnackbarEvent(SnackbarType.ERROR, getString(R.string.error_ordercard_submit_error)));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tracks a page keyed by the view model's title string resource; the check skips tracking only
     * when that id is zero or negative.
     */
    protected void showRemainingCardsInfo() {
        if (getSubmitState() > 0) {
            trackerDelegate.omniturePage(getSubmitState()).track();
        }
    }

    /**
     * Returns the view model's title string resource id, which showRemainingCardsInfo uses as the
     * tracking page key.
     */
    public int getSubmitState() {
        return getViewModel().getTitleResId();
    }

    @Override
    public void onResume() {
        super.onResume();
        handleStickyEvent();
    }

    /**
     * The sticky event is removed before it is acted on, so each posted change produces its
     * snackbar and reload only once.
     */
    private void handleStickyEvent() {
        MyAccountChangeDataEvent event = EventBus.getDefault().getStickyEvent(MyAccountChangeDataEvent.class);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
            // Type 1 gets the email-change message; any other type gets the general data-change
            // message.
            if (event.getType() == 1) {
                EventBus.getDefault().post(new ShowSnackbarEvent(SnackbarType.SUCCESS, getString(R.string.registration_info_message_change_email)));
            } else {
                EventBus.getDefault().post(new ShowSnackbarEvent(SnackbarType.SUCCESS, getString(R.string.registration_info_message_change_data)));
            }
            EventBus.getDefault().post(new ReloadViewEvent());
            // Copies the member information held by the account-data view in the binding into the
            // observable, which then notifies its bound properties.
            getViewModel().getObservable().setMemberResponse(binding.accountData.getMemberInformation());
        }
    }
}
