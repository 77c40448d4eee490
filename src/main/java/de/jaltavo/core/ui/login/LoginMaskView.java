/*
 * Login input mask whose alias must look like an email address and whose secret must be 8 to 255
 * characters. Each check is paired with its localized error message.
 */
package de.jaltavo.core.ui.login;

import android.content.Context;
import android.util.AttributeSet;

import de.jaltavo.app.R;
import de.jaltavo.core.ui.validation.DynamicValidator;
import de.jaltavo.core.ui.validation.ValidationParams;
import de.jaltavo.core.ui.validation.Validator;

/**
 * View that represents the input masks for login screen.
 *
 */
public class LoginMaskView extends AbstractLoginMaskView {

    public LoginMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public LoginMaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Validator createAliasValidator() {
        // Local part of word characters and . _ % + -, then an @, a domain of word characters,
        // dots and hyphens, then a dot and two or more letters.
        return new DynamicValidator(new ValidationParams("\\b[\\w._%+-]+\\b[\\w_%+-]?@[\\w.-]+\\.[A-Za-z]{2,}?\\b",
                getContext().getString(R.string.invalid_email)));
    }


    @Override
    public Validator createSecretValidator() {
        // Length only: 7 characters fail, 8 and 255 pass, 256 fail; . does not match line breaks.
        return new DynamicValidator(new ValidationParams("^.{8,255}$",
                getContext().getString(R.string.invalid_password)));

    }
}
