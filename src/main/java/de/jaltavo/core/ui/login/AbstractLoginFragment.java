/*
 * Drives the login and relogin screen: it inflates a layout, inserts a mask view chosen by the
 * login mode from the fragment arguments, and wires a login button that checks the mask. Pressing
 * the button or receiving a ReloadViewEvent runs validateAndLogin, which checks connectivity and
 * passes the alias, the secret and their derived types to login. onUserLoggedIn then finishes the
 * activity with a result that depends on the mode. On resume, when fingerprint login is enabled
 * and a stored value exists, it shows a fingerprint dialog whose callbacks arrive in
 * onAuthenticated, onFailure and onFingerprintNotRecognized.
 */
package de.jaltavo.core.ui.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.more.LogoutDialogFragment;
import de.jaltavo.core.CoreGraph;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.common.internal.data.errors.PaybackError;
import de.jaltavo.core.common.internal.data.network.api.model.responses.AuthenticateResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.common.internal.data.network.api.model.types.SecretType;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.events.LoginConfirmedEvent;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.fingerprint.fingerprintdialog.FingerprintAuthenticationDialogFragment;
import de.jaltavo.core.fingerprint.fingerprintdialog.FingerprintUiHelper;
import de.jaltavo.core.reactive.Command;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.adjust.AdjustEventType;
import de.jaltavo.core.tracking.adjust.AdjustTracker;
import de.jaltavo.core.ui.progressdialog.HideProgressDialogEvent;
import de.jaltavo.core.ui.progressdialog.ShowProgressDialogEvent;
import de.jaltavo.core.ui.snackbar.ShowSnackbarEvent;
import de.jaltavo.core.ui.snackbar.SnackbarEventFactory;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.ui.snackbar.SnackbarManager;
import de.jaltavo.core.ui.snackbar.SnackbarType;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.UiUtil;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Subclasses must supply onForgotPassword and may override clearUser, createMaskView and
 * getLoginMode. The fingerprint dialog reports back here through the callback interface once
 * setCallback(this) has run in onResume.
 */
public abstract class AbstractLoginFragment extends BaseLoginFragment implements FingerprintUiHelper.Callback {

    /**
     * All four injected fields stay null until injectGraph runs in onCreate. snackbarManager shows
     * the fingerprint error messages inside this fragment.
     */
    @Inject
    SnackbarManager snackbarManager;
    @Inject
    SnackbarEventManager snackbarEventManager;
    /**
     * Supplies the singleTransformer and withErrorHandling transformers applied to each Single in
     * onAuthenticated.
     */
    @Inject
    TransformersInjectable transformers;
    @Inject
    PlaceholderHelper placeholderHelper;

    /**
     * Both fields are set by setupViews during onCreateView and are null before then. loginMask is
     * the inserted mask view, cast to ILoginMask.
     */
    protected LoginButtonWidget loginButton;
    protected ILoginMask loginMask;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Injection comes after super.onCreate, so the injected fields are set only once it
        // returns.
        super.onCreate(savedInstanceState);

        injectGraph(PaybackCoreSdk.getInstance().getComponent());
    }

    private void injectGraph(final CoreGraph component) {
        component.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // clearUser supplies the layout resource, fragment_login unless a subclass overrides it.
        View view = inflater.inflate(clearUser(), container, false);

        // setupViews must run first because it assigns loginButton, which updateLinksVisibility
        // uses in relogin mode.
        setupViews(view);
        updateLinksVisibility(view);

        return view;
    }

    @Override
    protected int getLoginMode() {
        // Only an int of exactly 1 under the LoginMode simple-name key selects mode 1. Missing
        // arguments, a missing key (getInt then yields 0) or any other value, such as 2, all yield
        // 0.
        Bundle args = getArguments();
        int mode = 0;
        if (args != null && args.getInt(LoginMode.class.getSimpleName()) == 1) {
            mode = 1;
        }
        return mode;
    }

    @LayoutRes
    protected int clearUser() {
        return R.layout.fragment_login;
    }

    public void setupViews(View parentView) {
        injectLoginMask(parentView);

        // The button starts disabled. addValidation receives the mask, which must already exist,
        // so injectLoginMask has to run above it.
        loginButton = (LoginButtonWidget) parentView.findViewById(R.id.login_btn);
        loginButton.setButtonEnabled(false);
        loginButton.addValidation(loginMask);
        loginButton.setButtonOnClickListener(v -> validateAndLogin());

        // Both forgot-password links go to onForgotPassword. updateLinksVisibility later hides
        // whichever group of links the mode does not use.
        parentView.findViewById(R.id.login_forgot_pw).setOnClickListener(v -> onForgotPassword());
        parentView.findViewById(R.id.relogin_forgot_pw).setOnClickListener(v -> onForgotPassword());

        final Switch fingerprintSwitch = (Switch) parentView.findViewById(R.id.fingerprintAuthSwitch);
        // The switch stays visible only when fingerprints are supported and fingerprint login is
        // not yet enabled.
        if (!fingerprintManager.isSupported() || fingerprintManager.isEnabled()) {
            fingerprintSwitch.setVisibility(View.GONE);
        }
        // The checked state is set before the listener is attached, so this initial setChecked
        // does not call setFingerprintEnabled.
        fingerprintSwitch.setChecked(fingerprintManager.isEnabled());
        fingerprintSwitch
                .setOnCheckedChangeListener((buttonView, isChecked) -> fingerprintManager.setFingerprintEnabled(isChecked));

        // Change-user opens a LogoutDialogFragment, using its canonical class name as the tag.
        parentView.findViewById(R.id.relogin_change_user).setOnClickListener(v -> LogoutDialogFragment.newInstance()
                .show(getFragmentManager(), LogoutDialogFragment.class.getCanonicalName()));
    }

    /**
     * Builds the mask for the current mode, gives it the login_mask id, full width and wrapped
     * height, adds it to the login_mask_injection_point container and keeps it as loginMask. The
     * cast throws ClassCastException if createMaskView returns a view that is not an ILoginMask.
     */
    private void injectLoginMask(View parentView) {
        final int loginMode = getLoginMode();

        final View loginMaskView = createMaskView(loginMode);
        loginMaskView.setId(R.id.login_mask);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        loginMaskView.setLayoutParams(params);

        ViewGroup loginMaskInjection = (ViewGroup) parentView.findViewById(R.id.login_mask_injection_point);
        loginMaskInjection.addView(loginMaskView);

        this.loginMask = (ILoginMask) loginMaskView;
    }

    /**
     * Mode 0 builds a LoginMaskView and mode 1 a ReloginMaskView. getLoginMode here only returns 0
     * or 1, so the exception is reached only through an override or a direct call with another
     * value.
     */
    protected View createMaskView(final int loginMode) {
        switch (loginMode) {
            case 0: // login
                return new LoginMaskView(getContext(), null);
            case 1: // relogin
                return new ReloginMaskView(getContext(), null);
            default:
                throw new IllegalArgumentException("no known LoginMode has been provided");
        }
    }

    /**
     * Relogin mode relabels the button as next and hides login_links; login mode hides
     * relogin_links. The null checks let a layout from clearUser leave out either group.
     */
    private void updateLinksVisibility(View parentView) {
        if (getLoginMode() == 1) {
            loginButton.setButtonText(getString(R.string.general_btn_next));

            final View links = parentView.findViewById(R.id.login_links);
            if (links != null) {
                links.setVisibility(View.GONE);
            }
        }
        if (getLoginMode() == 0) {
            final View reloginLinks = parentView.findViewById(R.id.relogin_links);
            if (reloginLinks != null) {
                reloginLinks.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void setLoginEnabled(final boolean enabled) {
        // Lets the base class toggle login by delegating to the button widget.
        loginButton.setLoginEnabled(enabled);
    }

    /**
     * Runs the login when EventBus delivers the event. The sticky copy is removed afterwards, so
     * onResume does not find it and run the login a second time.
     */
    public void onEvent(final ReloadViewEvent event) {
        validateAndLogin();
        EventBus.getDefault().removeStickyEvent(ReloadViewEvent.class);
    }

    private void validateAndLogin() {
        // The button is disabled before anything else. It is re-enabled below when offline, or
        // later by the command from createErrorCommand when a login fails.
        loginButton.setLoginEnabled(false);

        // getActivity must be non-null here. The keyboard is hidden only when some view currently
        // holds focus.
        final View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            UiUtil.hideKeyboard(currentFocus);
        }
        // When offline, the button is re-enabled and an offline-error snackbar is posted instead
        // of trying to log in.
        if (networkUtils.isOffline()) {
            loginButton.setLoginEnabled(true);
            EventBus.getDefault().post(SnackbarEventFactory.offlineError(getActivity()));
        } else {
            trackLogin();
        }
    }

    /**
     * Reads the trimmed alias and secret from the mask and derives their types by parsing those
     * same strings. It then calls login with empty strings for the last two arguments. isValid is
     * not consulted here.
     */
    public void trackLogin() {
        String alias = loginMask.getAlias();
        String secret = loginMask.getSecret();
        AliasType aliasType = AliasType.fromString(alias);
        SecretType secretType = SecretType.fromString(secret);

        login(alias, aliasType, secret, secretType, "", "");
    }

    /**
     * Posts the OFFLINE_ERROR or SUCCESS snackbar as a sticky event.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only request code 1000 with a result other than RESULT_CANCELED (0) is handled. The two
        // inner checks exclude each other because RESULT_OK is -1. Posting sticky keeps the
        // snackbar event available to a subscriber that registers later.
        if (requestCode == 1000 && resultCode != 0) {
            if (resultCode == 1000) {
                EventBus.getDefault().postSticky(SnackbarEventFactory.offlineError(getContext()));
            }
            if (resultCode == Activity.RESULT_OK) {
                EventBus.getDefault().postSticky(new ShowSnackbarEvent(SnackbarType.SUCCESS, getString(
                        R.string.payback_forgot_secret_message_success)));
            }
        }
    }

    /**
     * Subclasses decide what the forgot-password links open.
     */
    abstract void onForgotPassword();

    @Override
    public void onResume() {
        super.onResume();

        // A pending sticky ReloadViewEvent is removed before the login starts, so it is acted on
        // only once.
        if (EventBus.getDefault().getStickyEvent(ReloadViewEvent.class) != null) {
            EventBus.getDefault().removeStickyEvent(ReloadViewEvent.class);
            validateAndLogin();
        }

        // Show fingerprint dialog only with the permission granted, fingerprint login enabled and a stored refresh token
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED && fingerprintManager
                .isEnabled() && !StringUtils.isBlank(
                sharedPrefManager.getOrDefault("rfrshTkn", String.class, ""))) {

            // An already attached dialog is found by tag and reused. The isAdded check prevents a
            // second copy from being shown, and the callback is set right before each show.
            FingerprintAuthenticationDialogFragment fingerprintDialogFragment =
                    (FingerprintAuthenticationDialogFragment) getFragmentManager().findFragmentByTag("FINGEPRINT_DIALOG_TAG");
            if (fingerprintDialogFragment == null) {
                fingerprintDialogFragment = new FingerprintAuthenticationDialogFragment();
            }
            if (!fingerprintDialogFragment.isAdded()) {
                fingerprintDialogFragment.setCallback(this);
                fingerprintDialogFragment.show(getFragmentManager(), "FINGEPRINT_DIALOG_TAG");
            }
        }
    }

    @Override
    protected void onUserLoggedIn(final User user) {
        // Each successful login first reports an Adjust LOGIN event.
        trackerDelegate.trackAction(TrackerDelegate.wrapBundle(AdjustTracker.TRACKER_NAME,
                AdjustTracker.createEventBundle(AdjustEventType.LOGIN)));

        if (getLoginMode() == 1) {
            // In relogin mode, LoginConfirmedEvent is posted 100 ms later through postDelayed,
            // while the activity is finished with 97322 at once; login mode finishes with 97321
            // instead.
            postDelayed(() -> EventBus.getDefault().post(new LoginConfirmedEvent()), 100L);
            getActivity().setResult(97322);
            getActivity().finish();
        } else {
            getActivity().setResult(97321);
            getActivity().finish();
        }
    }

    @Override
    public int getOmnitureViewId() {
        // Mode 0 maps to the authenticate screen id and every other mode to re-authenticate.
        return getLoginMode() == 0 ? R.string.adb_authenticate : R.string.adb_re_authenticate;
    }

    @Override
    protected TrackerDelegate getTracker() {
        return trackerDelegate;
    }

    @Override
    protected Command<Throwable> createErrorCommand(Throwable throwable) {
        // Each failure re-enables the login button. The command returns Return when the fragment
        // is not visible and Continue otherwise, and it never reads the throwable.
        return new Command<Throwable>() {
            @Override
            protected Result process(Throwable cause) {
                loginButton.setLoginEnabled(true);
                return !AbstractLoginFragment.this.isVisible() ? Result.Return : Result.Continue;
            }
        };
    }

    @Override
    public void onAuthenticated(final FingerprintManagerCompat.AuthenticationResult result) {
        // Runs only on API 23 (M) and above; on older versions this callback does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Decrypts the value stored under this key using the cipher from the authenticated
            // crypto object. The progress dialog is shown on subscribe and hidden in doFinally,
            // after either success or error.
            fingerprintManager.decryptStored(result.getCryptoObject().getCipher(), "rfrshTkn")
                              .compose(transformers.<String>singleTransformer())

                              .doOnSubscribe((Consumer<Disposable>) disposable ->
                                      EventBus.getDefault().post(new ShowProgressDialogEvent(false)))

                              .flatMap((Function<String, SingleSource<Response<AuthenticateResponse>>>) token -> {
                                  // A blank decrypted value fails the chain with
                                  // FINGERPRINT_KEYSTORE_INVALIDATED_ERROR without any server
                                  // call. Otherwise the value is sent to refreshAuthenticate.
                                  if (StringUtils.isBlank(token)) {
                                      return Single.error(
                                              new PaybackError(PaybackError.ErrorCodes.FINGERPRINT_KEYSTORE_INVALIDATED_ERROR));
                                  } else {
                                      return restApi.refreshAuthenticate(token)
                                                    .compose(transformers.<AuthenticateResponse>withErrorHandling())
                                                    .compose(transformers.<Response<AuthenticateResponse>>singleTransformer());
                                  }
                              })

                              .doFinally(() -> EventBus.getDefault().post(new HideProgressDialogEvent()))

                              .subscribe((Consumer<Response<AuthenticateResponse>>) authenticateResponse -> {
                                  // On success, the saved user's token is replaced with the
                                  // response token and saved before anything else happens.
                                  User user = userManager.getUser();
                                  user.setToken(authenticateResponse.body().token);
                                  userManager.saveUser(user);

                                  // The response's refreshToken goes to verifyEncrypted under the
                                  // same key, and its errors reach an error command with
                                  // suppressNextSnackbar. onUserLoggedIn is called right after
                                  // subscribing, not in that subscription's success callback.
                                  fingerprintManager.verifyEncrypted(authenticateResponse.body().refreshToken,
                                          "rfrshTkn").subscribe(o -> { }, errorCommandProvider.get().suppressNextSnackbar());

                                  onUserLoggedIn(user);
                              }, errorCommandProvider.get());
        }

    }

    @Override
    public void onFailure(final PaybackError error) {
        // Hides any progress dialog first. The message is the general one unless the error code
        // equals the keystore-invalidated code.
        EventBus.getDefault().post(new HideProgressDialogEvent());

        String errorMes = getString(R.string.android_fingerprint_error_general);
        if (error.getErrorCode() == PaybackError.ErrorCodes.FINGERPRINT_KEYSTORE_INVALIDATED_ERROR.getErrorCode()) {
            errorMes = getString(R.string.android_fingerprint_error_invalidated);
        }
        snackbarManager.showEventInFragment(new ShowSnackbarEvent(SnackbarType.ERROR, errorMes), this);
    }

    @Override
    public void onFingerprintNotRecognized() {
        // An unrecognized fingerprint shows the same invalidated message as a keystore error,
        // inside this fragment.
        EventBus.getDefault().post(new HideProgressDialogEvent());
        String errorMes = getString(R.string.android_fingerprint_error_invalidated);
        snackbarManager.showEventInFragment(new ShowSnackbarEvent(SnackbarType.ERROR, errorMes), this);
    }
}
