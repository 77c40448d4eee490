/*
 * Accepts a zip code of exactly five characters, counted without trimming, and sets a localized
 * message for any other length.
 */
package de.jaltavo.core.ui.validation;

import android.content.Context;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.StringUtils;

public class ZipCodeValidator extends Validator {

    @Override
    public ValidationResult validate(String value) {
        ValidationResult result = new ValidationResult();
        if (StringUtils.isBlank(value)) {
            result.setValid(false);
            result.setShowMessage(false);
        }

        // Only the length is checked: "1234" fails, while "12345" and "ABCDE" both pass.
        if (value.length() >= 5 && value.length() <= 5) {
            result.setValid(true);
        } else {
            result.setValid(false);
            result.setMessage(getContext().getString(R.string.invalid_zip_code));
        }

        return result;
    }

    protected ZipCodeValidator(Context context) {
        super(context);
    }
}
