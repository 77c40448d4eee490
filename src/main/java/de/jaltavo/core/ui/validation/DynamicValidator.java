/*
 * Checks a string against a list of ValidationParams, each pairing a match pattern that decides
 * whether it applies with a valid pattern the input must then fit. The first applicable entry
 * whose valid pattern fails decides the result and its message. If no entry applies, the input is
 * invalid and gets the first entry's message. Blank input is invalid with its message hidden.
 */
package de.jaltavo.core.ui.validation;

import de.jaltavo.core.common.internal.util.StringUtils;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class DynamicValidator extends Validator {
    private final List<ValidationParams> params;

    /**
     * At least one entry is needed, because the first one's message is read when no match pattern
     * fits.
     */
    public DynamicValidator(ValidationParams... params) {
        super(null);
        this.params = Arrays.asList(params);
    }

    @Override
    public ValidationResult validate(String value) {
        ValidationResult result = new ValidationResult();
        if (StringUtils.isBlank(value)) {
            result.setValid(false);
            result.setShowMessage(false);
            return result;
        }

        String trimmedValue = value.trim();

        for (ValidationParams pattern : params) {
            // only params whose match pattern fits the input are checked
            if (Pattern.matches(pattern.getMatchRegex(), trimmedValue)) {
                // the input must fit the validation pattern as a whole
                if (Pattern.matches(pattern.getValidRegex(), trimmedValue)) {
                    result.setValid(true);
                } else {
                    result.setMessage(pattern.getInvalidMessage());
                    result.setValid(false);
                    return result;
                }
            }
        }

        if (!result.isValid())
            result.setMessage(params.get(0).getInvalidMessage());
        return result;
    }
}
