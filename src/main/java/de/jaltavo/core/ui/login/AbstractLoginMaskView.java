/*
 * Editable login mask: a LinearLayout that inflates view_login_mask, holds the alias and secret
 * inputs, and checks them with validators that subclasses create. Text and focus changes feed
 * validateAlias or validateSecret, which set an error only when a field loses focus and then
 * notify the registered IValidationDependant. At construction a saved user's alias is restored,
 * and when one is present the alias field is locked and focus moves to the secret. isValid
 * rechecks both fields, and getAlias and getSecret return trimmed text.
 */
package de.jaltavo.core.ui.login;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.ui.listener.SimpleTextChangedListener;
import de.jaltavo.core.ui.snackbar.HideSnackbarEvent;
import de.jaltavo.core.ui.validation.ValidationResult;
import de.jaltavo.core.ui.validation.Validator;
import de.jaltavo.core.ui.widget.FocusEditText;
import de.jaltavo.core.ui.widget.SecretInputFormView;
import de.jaltavo.core.ui.widget.TextInputFormView;
import de.jaltavo.core.util.UiUtil;

import javax.inject.Inject;

public abstract class AbstractLoginMaskView extends LinearLayout implements ILoginMask {
    protected Validator aliasValidator;
    protected Validator secretValidator;
    protected ImageView aliasImage;
    protected ImageView secretImage;
    protected TextInputFormView aliasInput;
    protected SecretInputFormView secretInput;
    protected FocusEditText aliasField;
    protected FocusEditText secretField;
    /**
     * Starts false. While it is true, alias text changes skip onAliasChanged.
     */
    protected boolean aliasFocused;
    /**
     * Null until setValidationDependant is called, so validation during construction notifies no
     * one.
     */
    private IValidationDependant validationListener;

    @Inject
    SharedPrefManager prefManager;

    /**
     * The order matters: prefManager must be injected before restoreAlias reads it, and views must
     * be found before listeners attach. The validators must also exist before restoreAlias's
     * setText fires the text listener. The abstract validator factories run inside this
     * constructor, before any subclass field initializers.
     */
    public AbstractLoginMaskView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        PaybackCoreSdk.getInstance().getComponent().inject(this);

        inflateLayout(context);
        findViews();
        setupListeners();
        restoreAlias();
    }

    private void inflateLayout(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_login_mask, this, true);
    }

    private void findViews() {
        aliasField = (FocusEditText) findViewById(R.id.login_alias);
        aliasInput = (TextInputFormView) findViewById(R.id.login_alias_input);

        secretField = (FocusEditText) findViewById(R.id.login_secret);
        secretInput = (SecretInputFormView) findViewById(R.id.login_secret_input);

        aliasImage = (ImageView) findViewById(R.id.login_alias_image);
        secretImage = (ImageView) findViewById(R.id.login_secret_image);
    }

    private void setupListeners() {
        aliasField.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s) {
                // in case of focus, the validation will be done in onFocusChanged
                if (!aliasFocused) {
                    onAliasChanged();
                }
            }
        });

        secretField.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s) {
                onSecretChanged();
            }
        });

        aliasField.setCustomFocusChangeListener((view, hasFocus) -> {
            validateAlias(hasFocus);
            UiUtil.setImageTinted(aliasImage, hasFocus);
        });

        secretField.setCustomFocusChangeListener((view, hasFocus) -> {
            validateSecret(hasFocus);
            UiUtil.setImageTinted(secretImage, hasFocus);
        });

        aliasValidator = createAliasValidator();
        secretValidator = createSecretValidator();

        secretField.clearFocus();
    }

    private void restoreAlias() {
        // A null user or one with a blank alias leaves the field empty and editable. Otherwise the
        // field is locked before its text is set, and requesting focus on the secret triggers its
        // focus listener, which validates without showing an error.
        User user = prefManager.getOrDefault("User", User.class, new User());
        if (user == null || StringUtils.isBlank(user.getAlias())) {
            aliasField.setText("");
        } else {
            lockAliasField();

            aliasField.setText(user.getAlias());
            secretField.requestFocus();
        }
    }

    /**
     * Typing hides any snackbar and validates with focus true, so no error appears while the user
     * edits.
     */
    public void onAliasChanged() {
        EventBus.getDefault().post(new HideSnackbarEvent());
        validateAlias(true);
    }

    private void validateAlias(boolean focus) {
        ValidationResult result = aliasValidator.validate(aliasInput.getText().toString());
        // An error is set only when focus is false, meaning on focus loss, and only if the
        // validator asks for a message. An existing error is not cleared here.
        if (!focus && result.isShowMessage()) {
            aliasInput.setError(result.getMessage());
        }
        if (validationListener != null) {
            validationListener.onValidationChanged();
        }
    }

    public void onSecretChanged() {
        EventBus.getDefault().post(new HideSnackbarEvent());
        validateSecret(true);
    }

    private void validateSecret(boolean focus) {
        ValidationResult result = secretValidator.validate(secretInput.getText().toString());
        if (!focus && result.isShowMessage()) {
            secretInput.setError(result.getMessage());
        }
        if (validationListener != null) {
            validationListener.onValidationChanged();
        }
    }

    @Override
    public boolean isValid() {
        final ValidationResult aliasIsValid = aliasValidator.validate(aliasInput.getText().toString());
        final ValidationResult secretIsValid = secretValidator.validate(secretInput.getText().toString());

        // Both validators always run. Errors are cleared only when both pass, so a failing field
        // keeps its earlier message.
        final boolean valid = secretIsValid.isValid() && aliasIsValid.isValid();

        // clear the error messages if everything is valid
        if (valid) {
            aliasInput.setError(null);
            secretInput.setError(null);
        }

        return valid;
    }

    @Override
    public void setValidationDependant(IValidationDependant validationDependant) {
        this.validationListener = validationDependant;
    }

    abstract Validator createAliasValidator();

    abstract Validator createSecretValidator();

    @Override
    final public String getAlias() {
        return aliasInput.getText().toString().trim();
    }

    @Override
    final public String getSecret() {
        return secretInput.getText().toString().trim();
    }

    /**
     * Makes the alias read-only: no keyboard input, not clickable or focusable, and a blue_10
     * container background.
     */
    private void lockAliasField() {
        aliasField.setInputType(InputType.TYPE_NULL);
        aliasField.setClickable(false);
        aliasField.setFocusable(false);

        findViewById(R.id.login_alias_container).setBackgroundResource(R.color.blue_10);
    }
}
