/*
 * Accepts a PIN of exactly four characters, counted without trimming, and sets a localized message
 * for any other length.
 */
package de.jaltavo.core.ui.validation;

import android.content.Context;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.StringUtils;

public class PinValidator extends Validator {
    @Override
    public ValidationResult validate(String value) {
        ValidationResult result = new ValidationResult();
        if (StringUtils.isBlank(value)) {
            result.setValid(false);
            result.setShowMessage(false);
        }

        // Both bounds are 4, so 3 or 5 characters fail; the characters are not checked to be
        // digits.
        if (value.length() >= 4 && value.length() <= 4) {
            result.setValid(true);
        } else {
            result.setValid(false);
            result.setMessage(getContext().getString(R.string.invalid_pin));
        }

        return result;
    }

    protected PinValidator(Context context) {
        super(context);
    }
}
