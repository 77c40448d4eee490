/*
 * Data-bound login screen. onCreate secures the window, binds the layout to the view model and a
 * welcome-tour page adapter, and listens to layout passes to toggle registration visibility. The
 * view model requests work through a view-action value. When property 124 changes,
 * handleViewAction reads that value and either finishes the activity or opens a screen through
 * LoginUtils and resets the action. onActivityResult turns results for request 1000 into
 * snackbars.
 */
package de.jaltavo.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Rect;
import android.os.Bundle;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.databinding.LoginMvvmActivityBinding;
import de.jaltavo.app.ui.BaseMvvmActivity;
import de.jaltavo.app.ui.login.mvvm.LoginViewModel;
import de.jaltavo.app.ui.login.utils.interfaces.LoginUtils;
import de.jaltavo.app.ui.login.welcometour.WelcomeTourPageAdapter;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;
import de.jaltavo.core.ui.snackbar.SnackbarType;
import de.jaltavo.core.util.UiUtil;

import javax.inject.Inject;

public class LoginActivity extends BaseMvvmActivity<LoginViewModel> {

    @Inject
    SnackbarEventManager snackbarEventManager;

    @Inject
    LoginUtils loginUtils;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void injectGraph(PBGraph graph) {
        graph.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        UiUtil.makeWindowSecure(getWindow());
        super.onCreate(savedInstanceState);
        addHelper(SnackbarHelper.class);
        final LoginMvvmActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.login_mvvm_activity);
        binding.setViewModel(getViewModel());
        binding.setPageAdapter(new WelcomeTourPageAdapter(this));
        setKeyboardListener(binding);
    }

    private void setKeyboardListener(LoginMvvmActivityBinding binding) {
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    Rect r = new Rect();
                    binding.rootLayout.getWindowVisibleDisplayFrame(r);
                    int heightDiff = binding.rootLayout.getRootView()
                            .getHeight() - (r.bottom - r.top);
                    if (heightDiff > binding.rootLayout.getRootView().getHeight() / 4) {
                        binding.getViewModel().setRegistrationVisible(true);
                    } else {
                        binding.getViewModel().setRegistrationVisible(false);
                    }
                });
    }

    @Override
    protected void onPropertyChanged(Observable sender, int propertyId) {
        // Changes to any other property are ignored.
        if (propertyId == 124) {
            handleViewAction();
        }
    }

    private void handleViewAction() {
        int action = getViewModel().getObservable().getViewAction();
        switch (action) {
            // Action 1 finishes without resetting the view action, because the activity is
            // closing.
            case 1:
                setResult(97321);
                finish();
                break;
            case 3:
                loginUtils.openForgotSecret(this, getViewModel().getOmnitureViewId());
                // Each navigating case resets the action after opening its screen, so a later read
                // does not repeat the navigation.
                getViewModel().getObservable().resetViewAction();
                break;
            case 4:
                loginUtils.openLegal(this);
                getViewModel().getObservable().resetViewAction();
                break;
            case 5:
                loginUtils.openPreEnrollmentRegistration(this);
                getViewModel().getObservable().resetViewAction();
                break;
            case 6:
                loginUtils.openNewUserRegistration(this);
                getViewModel().getObservable().resetViewAction();
                break;
            // Values 0 and 2 need no handling. Any value not listed throws
            // UnsupportedOperationException.
            case 0:
            case 2:
                break;
            default:
                throw new UnsupportedOperationException("Unknown ViewAction " + action);
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the same result code that AbstractLoginActivity uses for the back key, then lets
        // the default back handling close the screen.
        setResult(6540);
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. Result code 1000 shows the offline error, RESULT_OK shows
        // a success snackbar, and any other code shows nothing.
        if (requestCode == 1000 && resultCode != RESULT_CANCELED) {
            if (resultCode == 1000) {
                snackbarEventManager.showOfflineError(false);
            }

            if (resultCode == RESULT_OK) {
                snackbarEventManager.showSnackbar(SnackbarType.SUCCESS, R.string.payback_forgot_secret_message_success, true);
            }
        }
    }
}
