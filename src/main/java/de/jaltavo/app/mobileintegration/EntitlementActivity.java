/*
 * Runs the consent screen for an integration request: it optionally sends the user through login
 * first, then returns a result code to whoever started it. onCreate binds the layout to the
 * injected view model and passes in the partner short name from the intent. On first creation it
 * also opens the login screen unless the "showRelogin" extra is false. onActivityResult either
 * keeps the accepted login result code or finishes as cancelled. onPropertyChanged watches the
 * view model's status and either finishes with the kept code or shows an error snackbar; back and
 * up both finish with result 1305.
 */
package de.jaltavo.app.mobileintegration;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.databinding.EntitlementActivityBinding;
import de.jaltavo.app.ui.BaseMvvmActivity;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.ui.login.CoreLoginActivity;
import de.jaltavo.core.ui.snackbar.ShowSnackbarEvent;
import de.jaltavo.core.ui.snackbar.SnackbarManager;
import de.jaltavo.core.ui.snackbar.SnackbarType;
import de.jaltavo.core.util.PlaceholderHelper;

import javax.inject.Inject;

public class EntitlementActivity extends BaseMvvmActivity<EntitlementViewModel> {

    /**
     * This is the result returned when the consent update succeeds. It starts as RESULT_OK and is
     * replaced by 97321 or 97322 when the login screen returns one of them, so finishWithResult
     * reports how login ended.
     */
    private int resultCode = Activity.RESULT_OK;

    @Inject
    SnackbarManager snackbarManager2;

    @Inject
    LogoutSubject logoutSubject;

    @Inject
    PlaceholderHelper placeholderHelper;

    @Override
    protected void injectGraph(PBGraph graph) {
        graph.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is set on the binding right after the layout is inflated, so the layout's
        // expressions see it. getViewModel returns the instance the injector placed in the base
        // class before onCreate.
        EntitlementActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.entitlement_activity);
        binding.setViewModel(getViewModel());

        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // This must run before any consent update, because the view model sends this name with the
        // request and with tracking. If the extra is missing, the name is null.
        getViewModel().setPartnerShortName(getIntent().getStringExtra("partnerShortName"));

        // savedInstanceState is null only on first creation, so a recreated activity does not open
        // login again. The default of true means login is shown whenever the extra is absent.
        if (savedInstanceState == null && getIntent().getBooleanExtra("showRelogin", true)) {
            startLogin(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back reports 1305 rather than RESULT_CANCELED, so the caller can tell this exit apart
        // from the login-cancel paths in onActivityResult, which use RESULT_CANCELED.
        setResult(1305, new Intent());
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(1305, new Intent());
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void startLogin(Activity activity) {
        // REQ_LOGIN is shared with MobileIntegrationCommandHandler, and onActivityResult reacts
        // only to that request code.
        activity.startActivityForResult(CoreLoginActivity
                                                .createIntent(activity, 1),
                MobileIntegrationCommandHandler.REQ_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == MobileIntegrationCommandHandler.REQ_LOGIN) {
            // result codes delivered by the login screen
            switch (resultCode) {
                case 97321:
                case 97322:
                    // The code is stored rather than set as the result now, because the activity
                    // stays open for the consent step and finishWithResult reports the code later.
                    this.resultCode = resultCode;
                    break;

                case 6540:
                    // The login screen may return no data intent, so one is created to carry the
                    // errorText extra back to the caller.
                    if (data == null) {
                        data = new Intent();
                    }
                    data.putExtra("errorText", "login cancel");
                    setResult(Activity.RESULT_CANCELED, data);
                    finish();
                    return;

                case 6541:
                    if (data == null) {
                        data = new Intent();
                    }
                    data.putExtra("errorText", "relogin cancel");
                    setResult(Activity.RESULT_CANCELED, data);
                    finish();

            }

        }
        // Other request codes, and login result codes not listed above, reach the base class
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onPropertyChanged(Observable o, int propertyId) {
        switch (propertyId) {
            // status property
            case 124:
                // Status 0 finishes with the stored login result code. Status 2 shows the default
                // error and leaves the screen open so the user can try again. Status 1, the
                // initial value, does nothing.
                switch (getViewModel().getObservable().getStatus()) {
                    case 0:
                        finishWithResult();
                        break;
                    case 2:
                        snackbarManager2.showEventInActivity(new ShowSnackbarEvent(SnackbarType.ERROR, getString(R.string.error_default)), this);
                        break;
                }
                break;
        }
    }

    private void finishWithResult() {
        setResult(resultCode, new Intent());
        finish();
    }

}
