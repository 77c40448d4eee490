/*
 * Validates an alias field as either a card number or an e-mail address and picks the matching
 * error text. AliasType.fromString classifies the input, and each type has its own pattern.
 */
package de.jaltavo.core.util;

import android.content.Context;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.common.internal.util.StringUtils;

import eu.inmite.android.lib.validations.form.annotations.Custom;
import eu.inmite.android.lib.validations.form.annotations.ValidatorFor;
import eu.inmite.android.lib.validations.form.validators.BaseValidator;

import java.lang.annotation.Annotation;
import java.util.regex.Pattern;

@ValidatorFor(Custom.class)
public class AliasValidator extends BaseValidator {

    @Override
    public String getMessage(Context context, Annotation annotation, Object value) {
        return getAliasErrorMessage(context, annotation, (CharSequence) value);
    }

    @Override
    public boolean validate(Annotation annotation, Object value) {
        return isValidAlias(annotation, (CharSequence) value);
    }

    public boolean isValidAlias(Annotation annotation, CharSequence value) {

        // Null or blank input is invalid.
        if (StringUtils.isBlank(value)) {
            return false;
        } else {
            // The value is trimmed before classification and matching. getAliasErrorMessage
            // classifies the untrimmed text.
            String input = value.toString().trim();
            AliasType type = AliasType.fromString(input);

            switch (type) {
                case CARDNUMBER: {
                    // Pattern.matches needs the whole input to match, so the input must be exactly
                    // ten digits. Eleven digits fail.
                    return Pattern.matches("[0-9]{10}", input);
                }
                case EMAIL: {
                    return Pattern.matches("\\b[\\w._%+-]+\\b[\\w_%+-]?@[\\w.-]+\\.[A-Za-z]{2,}?\\b", input);
                }
            }
        }

        // Reached for any type other than the two handled cases, which makes such input invalid.
        return false;
    }

    public String getAliasErrorMessage(Context context, Annotation annotation, CharSequence value) {
        AliasType type = AliasType.fromString(value.toString());
        switch (type) {
            case CARDNUMBER:
                return context.getString(R.string.invalid_cardnumber);
            default:
                // Every type other than CARDNUMBER gets the e-mail message.
                return context.getString(R.string.invalid_email);
        }
    }
}
