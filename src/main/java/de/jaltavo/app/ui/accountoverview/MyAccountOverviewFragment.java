/*
 * Shows the account overview as a vertical list of account setting items, and requests logout when
 * no user can be loaded or the user has neither a token nor an alias. When an activity started for
 * one of the items returns, the fragment finds the item by request code and posts a delayed
 * success snackbar with that item's subtitle. Every returned result also turns fingerprint off
 * when no refresh token key is stored. On resume it replays a pending sticky change event once, as
 * a snackbar followed by a ReloadViewEvent, and syncs the fingerprint switch with the manager's
 * current state.
 */
package de.jaltavo.app.ui.accountoverview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseFragment;
import de.jaltavo.app.ui.accountsettings.AccountItem;
import de.jaltavo.app.ui.accountsettings.AccountSettings;
import de.jaltavo.app.ui.accountsettings.AccountSettingsAdapter;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.ui.snackbar.ShowSnackbarEvent;
import de.jaltavo.core.ui.snackbar.SnackbarType;
import de.jaltavo.core.util.RootDetectionUtil;

import javax.inject.Inject;

public class MyAccountOverviewFragment extends BaseFragment {

    @Inject UserManager userManager;
    @Inject AccountSettings accountSettings;
    @Inject RootDetectionUtil rootDetectionUtil;
    @Inject FingerprintManager fingerprintManager;
    @Inject SharedPrefManager sharedPrefManager;
    @Inject LogoutSubject logoutSubject;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_account_overview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            User user = userManager.getUser();
            // Logout is requested only when both token and alias are blank; a user with either one
            // keeps the session, and the list below is still built after the logout call.
            if (StringUtils.isBlank(user.getToken()) && StringUtils.isBlank(user.getAlias())) {
                logoutSubject.logout();
            }

            // The inflated layout root itself is used as the RecyclerView, so the cast depends on
            // that layout having a RecyclerView as its root.
            RecyclerView recyclerView = (RecyclerView) view;
            // The adapter shares the same item list that findAccountItemById searches, so request
            // codes of items launched from the list can be matched when results come back.
            AccountSettingsAdapter adapter = new AccountSettingsAdapter(this, accountSettings.getItems());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
        } catch (UserMissingException e) {
            logoutSubject.logout();
        }
    }

    @Override
    protected void injectGraph(PBGraph graph) {
        graph.inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // disable fingerprint when no refresh token is stored
        if(fingerprintManager.isEnabled() && !sharedPrefManager.contains("rfrshTkn")) {
            fingerprintManager.setFingerprintEnabled(false);
        }

        // Only known request codes with RESULT_OK show a message: an item with request code 5
        // returning RESULT_OK shows its subtitle string, while a cancelled result or an unknown
        // code shows nothing. The fingerprint check above still runs in every case.
        AccountItem item = findAccountItemById(requestCode);
        if(item != null && resultCode == Activity.RESULT_OK) {
            final int subTitleRes = item.getSubtitleRes();
            showSuccessSnackbar(subTitleRes);
        }
    }

    /**
     * Linear scan in list order; with duplicate request codes the first item wins, and null is
     * returned when nothing matches.
     */
    private AccountItem findAccountItemById(int id) {
        AccountItem accountItem = null;
        for (AccountItem ai: accountSettings.getItems()) {
            if (ai.getRequestCode() == id) {
                accountItem = ai;
                break;
            }
        }
        return accountItem;
    }

    /**
     * The snackbar goes out as an EventBus event after 1000 ms, so whichever subscriber handles
     * ShowSnackbarEvent displays it.
     */
    private void showSuccessSnackbar(final int stringResId) {
        // shown after a short delay
        postDelayed(() -> EventBus.getDefault().post(new ShowSnackbarEvent(SnackbarType.SUCCESS, getString(stringResId))), 1000);
    }

    @StringRes
    @Override
    public int getOmnitureViewId() {
        return R.string.adb_myaccount_overview;
    }

    /**
     * Overridden with an empty body, so a ReloadViewEvent delivered to this fragment has no effect
     * on this screen.
     */
    @Override
    public void onEvent(ReloadViewEvent ev) {
        // do nothing
    }

    @Override
    public void onResume() {
        super.onResume();
        showStickyChangeMessage();

        // Runs 100 ms later and re-reads the view, which may be gone by then; the switch is looked
        // up inside the whole list and may not be present, so both null checks are needed.
        postDelayed(() -> {
            View view = getView();
            if (view != null) {
                Switch fingerprintSwitch = (Switch) view.findViewById(R.id.fingerprint_switch);
                if (fingerprintSwitch != null) {
                    fingerprintSwitch.setChecked(fingerprintManager.isEnabled());
                }
            }
        }, 100);
    }

    private void showStickyChangeMessage() {
        // The sticky event is removed before the delayed post, so a given change message is shown
        // at most once even if the fragment resumes again.
        final MyAccountChangeDataEvent stickyEvent = EventBus.getDefault().getStickyEvent(MyAccountChangeDataEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
            postDelayed(() -> {
                // Type 1 selects the email change message, type 3 the order card success message,
                // and every other type the generic data change message; after any of them a
                // ReloadViewEvent follows, all 50 ms after resume.
                if (stickyEvent.getType() == 1) {
                    EventBus.getDefault().post(new ShowSnackbarEvent(SnackbarType.SUCCESS, getString(R.string.registration_info_message_change_email)));
                } else if (stickyEvent.getType() == 3) {
                    EventBus.getDefault().post(new ShowSnackbarEvent(SnackbarType.SUCCESS, getString(R.string.more_ordercard_submit_success)));
                } else {
                    EventBus.getDefault().post(new ShowSnackbarEvent(SnackbarType.SUCCESS, getString(R.string.registration_info_message_change_data)));
                }
                EventBus.getDefault().post(new ReloadViewEvent());
            }, 50);
        }
    }
}
