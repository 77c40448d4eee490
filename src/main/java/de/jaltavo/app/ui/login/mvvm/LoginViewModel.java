/*
 * Drives the login screen: user actions from the bound view arrive here and are tracked and
 * checked against connectivity. Their results are written into a LoginViewModelObservable that the
 * layout binds to. Navigation is requested by storing a tab number in the observable with
 * setSelectedTab, which the view observes. login sets the processing flag and hands alias and
 * secret to LoginRepository with an observer; it clears the flag on either outcome, while error
 * display itself happens in the repository's chain. In the lifecycle, onCreate gives the
 * repository the view id before the base class runs, and onDestroy disposes the repository.
 */
package de.jaltavo.app.ui.login.mvvm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseViewModel;
import de.jaltavo.app.ui.login.mvvm.repository.LoginRepository;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.omniture.TrackingContext;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.util.networking.NetworkUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements TrackingContext through getOmnitureViewId, which the action tracking calls here also
 * use as their view id.
 */
public class LoginViewModel extends BaseViewModel<LoginViewModelObservable> implements TrackingContext {

    private final LoginRepository repository;
    private final TrackerDelegate tracker;
    private final UserManager     userManager;
    private final NetworkUtils    networkUtils;
    private final SnackbarEventManager snackbarEventManager;

    @Inject
    public LoginViewModel(final LoginRepository repository, final TrackerDelegate tracker,
                          final UserManager userManager, final NetworkUtils networkUtils, final SnackbarEventManager snackbarEventManager) {
        this.repository = repository;
        this.tracker = tracker;
        this.userManager = userManager;
        this.networkUtils = networkUtils;
        this.snackbarEventManager = snackbarEventManager;
    }

    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        // Passes the title string resource to the repository before base creation; reading it
        // needs the observable, so the observable must already be injected at this point.
        repository.setMessageRes(getOmnitureViewId());
        super.onCreate(bundle);
    }

    public LoginViewModelObservable getLoginObservable() {
        return getObservable();
    }

    @Override
    public int getOmnitureViewId() {
        // Always the constant R.string.adb_welcome_tour_login, since getTitleRes ignores state, so
        // the tracked view id never depends on the current tab.
        return getLoginObservable().getTitleRes();
    }

    public TabLayout.OnTabSelectedListener getTabSelectedListener() {
        // Returns a new listener on each call; registering two would track and reset twice per
        // selection.
        return new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Tracks every tab switch, then mirrors the tab position into viewState and turns
                // the login flag off; reselecting the current tab does none of this.
                tracker.omnitureAction(R.string.adb_tabusage)
                       .setViewId(getOmnitureViewId())
                       .track();
                getObservable().setViewState(tab.getPosition());
                getObservable().disableLogin();
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
                //Nothing required here
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
                //Nothing required here
            }
        };
    }

    /**
     * Editor-done handler: refreshes the alias hint and clears the login flag, returning true to
     * report the action as handled.
     */
    public boolean onAliasEditorDone() {
        updateAliasHint();
        getObservable().disableLogin();
        return true;
    }

    public boolean onSecretEditorDone() {
        updateSecretHint();
        getObservable().disableLogin();
        return true;
    }

    public void showAliasHint() {
        updateAliasHint();
    }

    public void showSecretHint() {
        updateSecretHint();
    }

    /**
     * Refreshes the hint only when the field loses focus; gaining focus changes nothing.
     */
    public void onAliasFocusChanged(final boolean hasFocus) {
        if (!hasFocus) {
            updateAliasHint();
        }
    }

    public void onSecretFocusChanged(final boolean hasFocus) {
        if (!hasFocus) {
            updateSecretHint();
        }
    }

    public void login() {
        // When offline, only the snackbar is shown: no loading state is set and no request is
        // sent.
        if (networkUtils.isOffline()) {
            snackbarEventManager.showOfflineError(false);
        } else {
            // With processing on, isSubmittable reads false until one of the callbacks below turns
            // it off again.
            setLoading(true);
            // Alias and secret go as plain strings and the message resource argument is 0; the
            // repository's chain saves the user and tracks before onSuccess here is reached.
            repository.login(getObservable().getAlias()
                                                 .toString(), getObservable().getSecret()
                                                 .toString(), 0, new DisposableSingleObserver<HashMap<String, Response>>() {
                @Override
                public void onSuccess(@NonNull final HashMap<String, Response> map) {
                    onLoginSuccess(map);
                }

                // Success only ends loading and stores tab 1 for the view; the map of responses is
                // not read.
                public void onLoginSuccess(@NonNull final HashMap<String, Response> map) {
                    setLoading(false);
                    getObservable().setSelectedTab(1);
                }

                @Override
                public void onError(@NonNull final Throwable e) {
                    // Both callbacks must clear loading, otherwise processing stays on and
                    // isSubmittable stays false. The error is only logged here, because
                    // user-facing handling already ran in the repository's doOnError.
                    setLoading(false);
                    Timber.d(e, "Error in login call");
                }
            });
        }
    }

    public void showSecretInfo() {
        // Navigates without tracking or a connectivity check.
        getObservable().setSelectedTab(4);
    }

    public void onForgotSecretClick() {
        // Unlike the two registration entries below, this one does not check connectivity.
        tracker.omnitureAction(R.string.adb_jumptoforgotsecret)
               .setViewId(getOmnitureViewId())
               .track();
        getObservable().setSelectedTab(3);
    }

    public void onPreEnrolledUserClick() {
        // Same offline guard as login: when offline, nothing is tracked and no tab is stored.
        if (networkUtils.isOffline()) {
            snackbarEventManager.showOfflineError(false);
        } else {
            tracker.omnitureAction(R.string.adb_pre_enrolled_user)
                   .setViewId(getOmnitureViewId())
                   .track();
            getObservable().setSelectedTab(5);

        }
    }

    public void onNewUserClick() {
        if (networkUtils.isOffline()) {
            snackbarEventManager.showOfflineError(false);
        } else {
            tracker.omnitureAction(R.string.adb_new_user)
                   .setViewId(getOmnitureViewId())
                   .track();
            getObservable().setSelectedTab(6);
        }
    }

    public void setLoading(final boolean isLoading) {
        // Single place that maps loading to the observable's processing flag.
        getObservable().setProcessing(isLoading);
    }

    private void updateSecretHint() {
        // Only notifies listeners for one property id; no field changes, so bound views re-read
        // derived values from the current input.
        getObservable().notifyPropertyChanged(88);
    }

    private void updateAliasHint() {
        getObservable().notifyPropertyChanged(122);
    }

    public void setRegistrationVisible(final boolean registrationVisible) {
        // Passes the value unchanged: true marks progress as hidden, which flips the observable's
        // progress and content visibility getters.
        getObservable().setProgressHidden(registrationVisible);
    }

    @Override
    public void onDestroy() {
        // Hands disposal to the repository, which holds the login subscription in getDisposables.
        repository.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-in user resumes into tab 2 without tracking; the page view is tracked on each
        // resume only for users who are not logged in.
        if (userManager.isLoggedIn()) {
            getObservable().setSelectedTab(2);
        } else {
            trackScreenView();
        }
    }

    private void trackScreenView() {
        // Guards against a zero id; getTitleRes returns a fixed resource, so the page is tracked
        // under it.
        if (getOmnitureViewId() > 0) {
            tracker.omniturePage(getObservable().getTitleRes())
                   .track();
        }
    }
}
