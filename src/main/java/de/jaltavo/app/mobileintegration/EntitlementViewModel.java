/*
 * Holds the consent screen's state and runs the consent update. The activity supplies the partner
 * short name, and the toggle listener records the third-party choice. updateEntitlements sets
 * loading, tracks the grant, and hands an observer to the repository. That observer clears loading
 * and sets status 0 on success or 2 on failure, and EntitlementActivity reacts to both. A screen
 * view is tracked on each resume when the title resource id is positive.
 */
package de.jaltavo.app.mobileintegration;

import android.widget.CompoundButton;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseViewModel;
import de.jaltavo.core.common.internal.data.errors.PaybackError;
import de.jaltavo.core.common.internal.data.network.api.model.responses.UpdateEntitlementConsentsResponse;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.tracking.TrackerDelegate;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class EntitlementViewModel extends BaseViewModel<EntitlementViewModelObservable> {
    private EntitlementRepository repository;
    /**
     * Read only when updateEntitlements runs, so the toggle state at that moment decides whether
     * the marketing consent is sent. It stays false until the switch is first changed.
     */
    private boolean thirdPartyChecked = false;
    private TrackerDelegate tracker;
    private String partnerShortName;

    @Inject
    public EntitlementViewModel(EntitlementRepository repository, TrackerDelegate tracker) {
        super();
        this.repository = repository;
        this.tracker = tracker;
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreenView();
    }

    /**
     * The signature matches CompoundButton's checked-change listener, so the layout can bind the
     * switch straight to it. Only isChecked is used.
     */
    public void onThirdPartyToggled(CompoundButton buttonView, boolean isChecked) {
        this.thirdPartyChecked = isChecked;
    }

    /**
     * Tracking runs before the request is made, so it is recorded whatever the outcome. Loading is
     * set first, and the observer's callbacks clear it.
     */
    public void updateEntitlements() {
        setLoading(true);

        trackPermissionsGranted();

        repository.updateConsents(new DisposableSingleObserver<Response<UpdateEntitlementConsentsResponse>>() {
            @Override
            public void onSuccess(Response<UpdateEntitlementConsentsResponse> response) {
                handleResponse(response);
            }

            // Sets status 0 without reading the response body. Setting the status notifies
            // property 124, which EntitlementActivity turns into finishing the screen.
            void handleResponse(Response<UpdateEntitlementConsentsResponse> response) {
                setLoading(false);
                // status 0: consents updated
                getObservable().setStatus(0);
            }


            @Override
            public void onError(@NonNull Throwable e) {
                setLoading(false);
                // For the app's error type, which carries a code and name, the logged text becomes
                // "<code> <name>"; other throwables log their message.
                String errorString = e.getMessage();
                if (e instanceof PaybackError) {
                    errorString = ((PaybackError) e).getErrorCode() + " " + ((PaybackError) e).getName();
                }
                // A blank message is logged as "unknown error", so the log line always has some
                // text.
                String loggedError = StringUtils.isBlank(errorString) ? "unknown error" : errorString;
                Timber.e("Error in login call: %s", loggedError);
                // status 2: update failed
                getObservable().setStatus(2);
            }

        }, thirdPartyChecked, partnerShortName);
    }

    public void setLoading(boolean loading) {
        getObservable().setLoading(loading);
    }

    private void trackPermissionsGranted() {
        tracker.omnitureAction(R.string.adb_mi_permission_granted)
                .setViewId(getObservable().getTitleResId())
                .withString("product.mipartner", partnerShortName)
                .track();
        // The second action is sent only when third-party consent is on, matching the extra
        // marketing entry the repository adds in that case.
        if (thirdPartyChecked) {
            tracker.omnitureAction(R.string.adb_mi_permission_granted_3rd_party)
                    .setViewId(getObservable().getTitleResId())
                    .withString("product.mipartner", partnerShortName)
                    .track();
        }
    }

    private void trackScreenView() {
        // Skips tracking when the observable has not been set yet or the title id is not positive,
        // so no page event is sent without a valid title.
        if (getObservable() != null && getObservable().getTitleResId() > 0) {
            tracker.omniturePage(getObservable().getTitleResId())
                    .withString("product.mipartner", partnerShortName)
                    .track();
        }
    }

    public void setPartnerShortName(String partnerShortName) {
        this.partnerShortName = partnerShortName;
    }
}
