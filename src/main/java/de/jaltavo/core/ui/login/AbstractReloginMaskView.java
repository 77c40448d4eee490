/*
 * Relogin mask: a LinearLayout that inflates view_relogin_mask, shows the saved user's alias as
 * bold text inside a prompt and lets the user edit only the secret. The secret is checked by a
 * validator that the subclass creates, on every text or focus change. Errors show only on focus
 * loss, and the registered IValidationDependant is notified each time. getAlias returns the alias
 * read from preferences at construction, not anything typed.
 */
package de.jaltavo.core.ui.login;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.ui.listener.SimpleTextChangedListener;
import de.jaltavo.core.ui.snackbar.HideSnackbarEvent;
import de.jaltavo.core.ui.validation.ValidationResult;
import de.jaltavo.core.ui.validation.Validator;
import de.jaltavo.core.ui.widget.FocusEditText;
import de.jaltavo.core.ui.widget.SecretInputFormView;
import de.jaltavo.core.util.UiUtil;

import javax.inject.Inject;

public abstract class AbstractReloginMaskView extends LinearLayout implements ILoginMask {
    protected Validator secretValidator;
    protected ImageView secretImage;
    protected SecretInputFormView secretInput;
    protected FocusEditText secretField;
    private IValidationDependant validationListener;
    /**
     * Copied from the saved user in showAlias and returned unchanged, without trimming, by
     * getAlias.
     */
    private String alias;
    protected TextView aliasText;

    @Inject
    SharedPrefManager prefManager;

    /**
     * prefManager is injected before showAlias reads it. createSecretValidator runs inside this
     * constructor, before any subclass field initializers.
     */
    public AbstractReloginMaskView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        PaybackCoreSdk.getInstance().getComponent().inject(this);

        inflateLayout(context);
        findViews();
        setupListeners();
        showAlias();
    }

    private void inflateLayout(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_relogin_mask, this, true);
    }

    private void findViews() {
        aliasText = (TextView) findViewById(R.id.login_alias);
        secretField = (FocusEditText) findViewById(R.id.login_secret);
        secretInput = (SecretInputFormView) findViewById(R.id.login_secret_input);

        secretImage = (ImageView) findViewById(R.id.login_secret_image);
    }

    private void setupListeners() {
        secretField.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s) {
                onSecretChanged();
            }
        });

        secretField.setCustomFocusChangeListener((view, hasFocus) -> {
            validateSecret(hasFocus);
            UiUtil.setImageTinted(secretImage, hasFocus);
        });

        secretValidator = createSecretValidator();
    }

    private void showAlias() {
        User user = prefManager.getOrDefault("User", User.class, new User());
        alias = user.getAlias();
        // A CARDNUMBER alias selects the card-number prompt; any other type selects the mail
        // prompt.
        aliasText.setText(
                createPasswordPrompt(AliasType.fromString(user.getAlias()) == AliasType.CARDNUMBER
                                ? R.string.reauthenticate_txt_password_cardnumber
                                : R.string.reauthenticate_txt_password_mail, alias));
    }

    /**
     * Formats the string with the alias as its argument and bolds the first occurrence of it. For
     * example, an alias of length 4 found at index 13 is bolded from 13 to 17. The resource must
     * contain the argument, and if an identical substring appears earlier in the text, that
     * earlier spot is bolded instead.
     */
    private Spannable createPasswordPrompt(@StringRes int textId, String highlightedText) {
        String text = getContext().getString(textId, highlightedText);
        int startpos = text.indexOf(highlightedText);
        final Spannable spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), startpos, startpos + highlightedText.length(), 33);
        return spannable;
    }

    public void onSecretChanged() {
        EventBus.getDefault().post(new HideSnackbarEvent());
        validateSecret(true);
    }

    private void validateSecret(boolean focus) {
        ValidationResult result = secretValidator.validate(secretInput.getText().toString());
        // Errors appear only on focus loss; typing passes focus true and never sets one.
        if (!focus && result.isShowMessage()) {
            secretInput.setError(result.getMessage());
        }
        if (validationListener != null) {
            validationListener.onValidationChanged();
        }
    }

    @Override
    public boolean isValid() {
        // Only the secret is checked here, and its error is cleared once it passes.
        final ValidationResult secretIsValid = secretValidator.validate(secretInput.getText().toString());

        final boolean valid = secretIsValid.isValid();

        // clear the error messages if everything is valid
        if (valid) {
            secretInput.setError(null);
        }

        return valid;
    }

    @Override
    public void setValidationDependant(IValidationDependant validationDependant) {
        this.validationListener = validationDependant;
    }

    abstract Validator createSecretValidator();

    @Override
    final public String getAlias() {
        return alias;
    }

    @Override
    final public String getSecret() {
        return secretInput.getText().toString().trim();
    }
}
