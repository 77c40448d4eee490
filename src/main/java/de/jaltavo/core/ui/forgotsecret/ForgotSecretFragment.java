/*
 * Configures the shared forgot-secret screen for an email-style identifier: email validation, no
 * captcha, not a password login, and a plain text keyboard.
 */
package de.jaltavo.core.ui.forgotsecret;

import android.text.InputType;

import de.jaltavo.core.ui.validation.DynamicValidator;
import de.jaltavo.core.ui.validation.ValidationParams;
import de.jaltavo.core.ui.validation.Validator;

public class ForgotSecretFragment extends AbstractForgotSecretFragment
{
    @Override
    public Validator getValidator()
    {
        // A new validator is built on each call; its pattern expects text, an @, a dotted domain
        // and a letter ending, and a failure shows the invalid_email string.
        return new DynamicValidator(
            new ValidationParams("\\b[\\w._%+-]+\\b[\\w_%+-]?@[\\w.-]+\\.[A-Za-z]{2,}?\\b", getContext().getString(de.jaltavo.app.R.string.invalid_email)));
    }

    @Override
    public boolean hasCaptcha()
    {
        return false;
    }

    @Override
    public boolean isPasswordLogin()
    {
        return false;
    }

    @Override
    public int getInputType()
    {
        return InputType.TYPE_CLASS_TEXT;
    }
}
