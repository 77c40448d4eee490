/*
 * Captcha entry block that reports its validity to a dependant such as the login button. The
 * constructor injects fields, inflates the captcha layout into itself and hooks the input's text
 * and focus changes to notifyValidationChanged. isValid treats a hidden view as valid and
 * otherwise needs a four-character code. getCaptchaAnswer returns the raw input.
 */
package de.jaltavo.core.ui.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.jaltavo.app.R;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.data.network.api.CaptchaUrlBuilder;
import de.jaltavo.core.ui.listener.SimpleTextChangedListener;
import de.jaltavo.core.ui.widget.FocusEditText;
import de.jaltavo.core.ui.widget.TextInputFormView;

import javax.inject.Inject;

/**
 * Captcha input for the login screen
 *
 */
public class LoginCaptchaView extends LinearLayout implements IViewValidation {

    @Inject
    CaptchaUrlBuilder captchaUrlBuilder;

    private TextInputFormView captchaInput;
    private ImageView captchaImage;
    private String captchaId;

    private IValidationDependant validationDependant;

    public LoginCaptchaView(Context context) {
        this(context, null);
    }

    public LoginCaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginCaptchaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Injection runs before inflation and binding, so fields are set by the time bindViews
        // runs.
        PaybackCoreSdk.getInstance().getComponent().inject(this);

        LayoutInflater.from(context).inflate(R.layout.captcha_container, this, true);

        bindViews();
    }

    private void bindViews() {
        captchaImage = (ImageView) findViewById(R.id.captcha_code);
        captchaInput = (TextInputFormView) findViewById(R.id.captcha_input);

        // If the layout lacks the input or its edit text, the listener setup is skipped instead of
        // failing.
        if (captchaInput != null) {
            EditText editText = captchaInput.getEditText();
            if (editText != null) {
                // Text edits and focus changes both re-check validity; the edit text must be a
                // FocusEditText, since it is cast to one.
                editText.addTextChangedListener(new SimpleTextChangedListener() {
                    @Override
                    public void onTextChanged(CharSequence s) {
                        notifyValidationChanged();
                    }
                });
                ((FocusEditText) editText).setCustomFocusChangeListener((v, hasFocus) -> notifyValidationChanged());
            }
        }
    }

    @Override
    public boolean isValid() {
        // A GONE captcha never blocks login, whatever its input holds.
        return getVisibility() == GONE || isCodeComplete();
    }

    @Override
    public void setValidationDependant(IValidationDependant dependant) {
        validationDependant = dependant;
    }

    /**
     * Notify the dependant that the validation state has changed
     */
    private void notifyValidationChanged() {
        // Without a dependant, changes go unreported.
        if (validationDependant != null) {
            validationDependant.onValidationChanged();
        }
    }

    private boolean isCodeComplete() {
        // Trims, then strips spaces: " ab 12 " becomes "ab12", length 4, so the code is complete;
        // "ab1" gives 3 and is not. Only the space character is removed inside the text.
        String input = captchaInput.getText().toString().trim().replace(" ", "");
        return input.length() == 4;
    }

    public final String getCaptchaId() {
        return captchaId;
    }

    public final String getCaptchaAnswer() {
        // Returns the text untrimmed, unlike the length check in isCodeComplete.
        return captchaInput.getText().toString();
    }
}
