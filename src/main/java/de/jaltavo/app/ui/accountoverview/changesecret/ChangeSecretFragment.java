/*
 * Lets the user enter a new pin or password twice, validates both fields as they change and lose
 * focus, and sends the secret to the server once the two texts match. The mode is read from the
 * arguments in onCreate. It drives the field setup, the choice of validator, the secret type sent
 * and the tracking page id. onViewCreated must bind the views before it configures them and
 * attaches listeners. A successful response replaces the user's token and, on API 23+ with
 * fingerprint support, passes the refresh token to the fingerprint manager. It then stores the
 * user in shared preferences and finishes the activity with RESULT_OK. If there is no user, the
 * fragment logs out instead of sending a request.
 */
package de.jaltavo.app.ui.accountoverview.changesecret;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseFragment;
import de.jaltavo.core.common.internal.data.network.api.model.types.SecretType;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.omniture.TrackingContext;
import de.jaltavo.core.ui.listener.SimpleTextChangedListener;
import de.jaltavo.core.ui.snackbar.ShowSnackbarEvent;
import de.jaltavo.core.ui.snackbar.SnackbarType;
import de.jaltavo.core.ui.validation.DynamicValidator;
import de.jaltavo.core.ui.validation.ValidationParams;
import de.jaltavo.core.ui.validation.ValidationResult;
import de.jaltavo.core.ui.validation.Validator;
import de.jaltavo.core.ui.widget.FocusEditText;
import de.jaltavo.core.ui.widget.ProgressButtonWidget;
import de.jaltavo.core.ui.widget.SecretInputFormView;
import de.jaltavo.core.util.UiUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import javax.inject.Provider;

public class ChangeSecretFragment extends BaseFragment implements TrackingContext {

    // region ui
    //// images
    private ImageView newSecretImage;
    private ImageView newSecretRepeatImage;

    //// text
    private FocusEditText newSecretText;
    private FocusEditText newSecretRepeatText;
    private SecretInputFormView newSecretTextInput;
    private SecretInputFormView newSecretRepeatTextInput;

    //// button
    private ProgressButtonWidget submitButton;
    // endregion

    // region vars
    /**
     * @see ChangeSecretMode
     */
    private int secretMode;
    /**
     * Built in setupListeners from the mode. Both fields, their focus and text listeners and the
     * submit-button check share this one validator.
     */
    private Validator validator;
    // endregion

    // region injection
    @Inject RestApiCore restApi;
    @Inject TrackerDelegate trackerDelegate2;
    @Inject UserManager userManager;
    @Inject LogoutSubject logoutSubject;
    /**
     * get() is called at each use: once for the fingerprint call and once for the error handler of
     * the request.
     */
    @Inject Provider<ErrorCommand> errorCommandProvider;
    @Inject FingerprintManager fingerprintManager;
    @Inject SharedPrefManager sharedPrefManager;
    // endregion

    // region public lifecycle
    public static ChangeSecretFragment newInstance(int mode) {
        // The bundle holds only the mode, keyed by the simple name of ChangeSecretMode, which is
        // the same key the activity reads from its intent.
        Bundle b = new Bundle(1);
        b.putInt(ChangeSecretMode.class.getSimpleName(), mode);

        ChangeSecretFragment fragment = new ChangeSecretFragment();
        fragment.setArguments(b);
        return fragment;
    }

    // region base
    @Override
    protected void injectGraph(PBGraph graph) {
        graph.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_change_secret;
    }
    // endregion

    // region fragment
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here because onCreate runs before onViewCreated, which passes secretMode to the
        // setup helpers.
        secretMode = readModeFromArguments();
    }
    // endregion

    // region private helpers
    private int readModeFromArguments() {
        // 0 selects the pin mode, 1 the password mode
        int defaultMode = 1;
        Bundle arguments = getArguments();
        // Null arguments give password mode. A present bundle gives pin mode only when the key
        // holds 0, and since getInt returns 0 for a missing key, a bundle without the key also
        // selects pin. Examples: {mode: 1} → 1, {} → 0, null → 1.
        return arguments == null || arguments.getInt(ChangeSecretMode.class.getSimpleName()) != 0 ? defaultMode
                : 0;
    }
    // endregion

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // The order matters: configureForMode and setupListeners use the view fields that
        // bindViews assigns.
        bindViews(v);
        configureForMode(secretMode);
        setupListeners(secretMode);
    }
    // endregion

    // region private init helpers
    private void bindViews(View v) {
        newSecretImage = (ImageView) v.findViewById(R.id.new_secret_img);
        newSecretRepeatImage = (ImageView) v.findViewById(R.id.new_secret_repeat_img);

        newSecretText = (FocusEditText) v.findViewById(R.id.new_secret_text);
        newSecretRepeatText = (FocusEditText) v.findViewById(R.id.new_secret_repeat_text);
        newSecretTextInput = (SecretInputFormView) v.findViewById(R.id.new_secret_text_input);
        newSecretRepeatTextInput = (SecretInputFormView) v.findViewById(R.id.new_secret_repeat_text_input);

        submitButton = (ProgressButtonWidget) v.findViewById(R.id.change_secret_submit);
    }

    private void configureForMode(int secretMode) {
        // Error texts are cleared only here, at setup.
        newSecretTextInput.clearError();
        newSecretRepeatTextInput.clearError();

        // fromMode throws IllegalArgumentException for values other than 0 and 1.
        // readModeFromArguments yields only those two, so this call cannot throw.
        ChangeSecretInformation information = ChangeSecretInformation.fromMode(secretMode);

        // images
        newSecretImage.setImageResource(information.getIcon());
        newSecretRepeatImage.setImageResource(information.getIcon());

        // textfield variables
        newSecretTextInput.setHint(getString(information.getHintRes()));
        newSecretRepeatTextInput.setHint(getString(information.getHintRetryRes()));

        // numeric password keyboard limited to four digits if we set a new pin
        if (secretMode == 0) {
            newSecretText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            newSecretText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // setInputType with the password variation masks the digits, and setRawInputType then
            // sets the keyboard class to plain number without removing that masking.
            newSecretText.setRawInputType(InputType.TYPE_CLASS_NUMBER);

            newSecretRepeatText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            newSecretRepeatText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            newSecretRepeatText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    private void setupListeners(int secretMode) {
        validator = createValidator(secretMode);

        // The icon tint follows focus. validateField is passed hasFocus, so an error can only
        // appear when focus leaves the field.
        newSecretText.setCustomFocusChangeListener((v, hasFocus) -> {
            UiUtil.setImageTinted(newSecretImage, hasFocus);
            validateField(newSecretTextInput, hasFocus);
        });

        newSecretRepeatText.setCustomFocusChangeListener((v, hasFocus) -> {
            UiUtil.setImageTinted(newSecretRepeatImage, hasFocus);
            validateField(newSecretRepeatTextInput, hasFocus);
        });

        // textchangelistener
        newSecretText.addTextChangedListener(new SimpleTextChangedListener() {
            @Override public void onTextChanged(CharSequence input) {
                // Passing true means typing never sets an error message; it only re-checks the
                // field, after which the submit button state is recomputed on every change.
                validateField(newSecretTextInput, true);
                updateSubmitButtonState();
            }
        });

        newSecretRepeatText.addTextChangedListener(new SimpleTextChangedListener() {
            @Override public void onTextChanged(CharSequence input) {
                validateField(newSecretRepeatTextInput, true);
                updateSubmitButtonState();
            }
        });

        submitButton.setButtonOnClickListener(view -> {
            UiUtil.hideKeyboard(newSecretText);
            UiUtil.hideKeyboard(newSecretRepeatText);

            String secret = newSecretText.getText().toString();
            String secretRepeat = newSecretRepeatText.getText().toString();

            // The two texts are compared exactly. A mismatch shows an error snackbar and sends
            // nothing, even though the button is enabled only when both texts pass the validator.
            if (secret.equals(secretRepeat)) {
                submitNewSecret();
            } else {
                EventBus.getDefault().post(new ShowSnackbarEvent(
                        SnackbarType.ERROR,
                        getString(R.string.mypayback_error_passwords_not_identical)));
            }
        });
    }
    // endregion

    // region private logic helpers
    private boolean validateField(SecretInputFormView target, boolean hasFocusOrTextChanged) {
        // Validates the current text of the form view with the shared validator. An error is set
        // only when focus was lost and the result asks for a message. The boolean result reports
        // validity either way.
        ValidationResult result = validator.validate(target.getText().toString());

        if (!hasFocusOrTextChanged && result.isShowMessage()) {
            target.setError(result.getMessage());
        }
        return result.isValid();
    }

    private void updateSubmitButtonState() {
        // Both fields must pass before the button is enabled. For example, in pin mode "1234" and
        // "12" leave it disabled.
        ValidationResult result1 = validator.validate(newSecretTextInput.getText().toString());
        ValidationResult result2 = validator.validate(newSecretRepeatTextInput.getText().toString());

        submitButton.setButtonEnabled(result1.isValid() && result2.isValid());
    }

    private Validator createValidator(int secretMode) {
        //1st use case - change to password
        if (secretMode == 1) {
            // The anchored pattern accepts 8 to 255 characters of any kind except line
            // terminators. The pin pattern asks for four digits, and configureForMode also limits
            // the pin fields to four characters.
            return new DynamicValidator(new ValidationParams("^.{8,255}$",
                    getString(R.string.invalid_password)));
        }
        //2nd use case - change to pin
        else {
            return new DynamicValidator(new ValidationParams("[0-9]{4}",
                    getString(R.string.invalid_pin)));
        }
    }
    // endregion

    // region private networking helpers
    private void setSubmitInProgress(boolean started) {
        // Called with false when the request is subscribed, which shows progress and disables the
        // button. Called with true after the request terminates, which hides progress and enables
        // the button again.
        if (started) {
            submitButton.hideProgress();
        } else {
            submitButton.showProgress();
        }

        submitButton.setButtonEnabled(started);
    }

    private void submitNewSecret() {
        User user;

        try {
            // Without a user, the fragment logs out and returns before any request is built.
            user = userManager.getUser();
        } catch (UserMissingException exception) {
            logoutSubject.logout();
            return;
        }

        // Read from the repeat field. The click handler calls this method only after both texts
        // are equal.
        String secret = newSecretRepeatText.getText().toString();
        SecretType type = (secretMode == 1) ? SecretType.PASSWORD : SecretType.PIN;

        // doAfterTerminate runs after both success and error, so the button leaves its progress
        // state either way.
        addDisposable(restApi.setSecret(user.getToken(), secret, type)
                .compose(Transformers.singleTransformer())
                .compose(Transformers.withErrorHandling(getContext()))
                .doOnSubscribe((Consumer<Disposable>) disposable -> setSubmitInProgress(false))
                .doAfterTerminate(() -> setSubmitInProgress(true))
                .subscribe(response -> {
                    // A null response or a null body is ignored: nothing is tracked, the token
                    // stays unchanged and the screen stays open.
                    if (response != null && response.body() != null) {
                        trackSuccess();

                        // update user
                        user.setToken(response.body().token);

                        // refresh fingerprint for pin changed as user
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (fingerprintManager.isSupported()) {
                                // The result of this call is ignored. Its errors go to an
                                // ErrorCommand that is told to suppress its next snackbar, and
                                // they do not affect finishing the screen.
                                fingerprintManager.verifyEncrypted(response.body().refreshToken, "rfrshTkn")
                                        .subscribe(networkResponse -> {
                                            // no further action
                                        }, errorCommandProvider.get().suppressNextSnackbar());
                            }
                        }

                        // finalize
                        sharedPrefManager.put("User", user);
                        // RESULT_OK goes back to whoever started the change-secret activity.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                },
                        errorCommandProvider.get().setTrackingPageRes(getOmnitureViewId())));
    }
    // endregion

    @Override
    public void onEvent(ReloadViewEvent event) {

    }

    // region tracking
    private void trackSuccess() {
        // Tracks the change-secret action against the page id for the current mode.
        trackerDelegate2.omnitureAction(R.string.adb_changesecret)
                .setViewId(getOmnitureViewId())
                .track();
    }
    // endregion

    // region ompniture view
    @Override
    public int getOmnitureViewId() {
        // Mode 0 maps to the pin page and any other value to the password page, matching how
        // readModeFromArguments defaults to password.
        return secretMode == 0 ? R.string.adb_myaccount_change_pin : R.string.adb_myaccount_change_password;
    }
    // endregion
}
