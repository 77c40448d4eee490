/*
 * Accepts a password whose length, counted without trimming, is 8 to 255 characters, and sets a
 * localized message otherwise.
 */
package de.jaltavo.core.ui.validation;

import android.content.Context;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.StringUtils;

public class PasswordValidator extends Validator {

    @Override
    public ValidationResult validate(String value) {
        ValidationResult result = new ValidationResult();
        if (StringUtils.isBlank(value)) {
            result.setValid(false);
            result.setShowMessage(false);
        }

        // Both bounds are inclusive: 7 characters fail, 8 and 255 pass, 256 fail.
        if (value.length() >= 8 && value.length() <= 255) {
            result.setValid(true);
        } else {
            result.setValid(false);
            result.setMessage(getContext().getString(R.string.invalid_password));
        }

        return result;
    }

    protected PasswordValidator(Context context) {
        super(context);
    }
}
