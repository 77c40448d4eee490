/*
 * Trims the input, classifies it through AliasType, and checks it as a ten-digit card number or as
 * an email address. Any other kind stays invalid. Every invalid result gets a localized message
 * chosen by the same classification.
 */
package de.jaltavo.core.ui.validation;

import android.content.Context;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.common.internal.util.StringUtils;

import java.util.regex.Pattern;

public class EmailOrCardValidator extends Validator {
  @Override
  public ValidationResult validate(String value) {
    ValidationResult result = new ValidationResult();
    if (StringUtils.isBlank(value)) {
      result.setValid(false);
      result.setShowMessage(false);
    }

    String valueTrimmed = value.trim();

    switch (AliasType.fromString(valueTrimmed)) {
      case CARDNUMBER:
        result.setValid(Pattern.matches("[0-9]{10}", valueTrimmed));
        break;
      case EMAIL:
        // Email form: word characters, dots, underscores, percent, plus or minus before the @,
        // then a domain whose last part has at least two letters.
        result.setValid(Pattern.matches("\\b[\\w._%+-]+\\b[\\w_%+-]?@[\\w.-]+\\.[A-Za-z]{2,}?\\b", valueTrimmed));
        break;
    }

    if (!result.isValid()) {
      result.setMessage(getErrorMessage(getContext(), value));
    }
    return result;
  }


  /**
   * @return The error for aliasId if any
   */
  public String getErrorMessage(Context context, CharSequence aliasId) {
    // Classifies the untrimmed text; anything that is not a card number gets the email message.
    switch (AliasType.fromString(aliasId.toString())) {
      case CARDNUMBER:
        return context.getString(R.string.invalid_cardnumber);
      default:
        return context.getString(R.string.invalid_email);
    }
  }

  protected EmailOrCardValidator(Context context) {
    super(context);
  }
}
