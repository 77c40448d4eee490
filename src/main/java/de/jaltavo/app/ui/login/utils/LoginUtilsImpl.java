/*
 * Supplies login-screen helpers: checks for password and email input, fixed error string ids, and
 * navigation to the forgot-secret, legal and two registration screens. Both registration methods
 * read a URL from the current environment's getPayback() block and hand it to UrlDispatcher
 * together with the injected PlaceholderHelper. When that block is missing or the URL is blank,
 * they return without doing anything. The checks and message getters keep no state; the class
 * holds only its two injected collaborators.
 */
package de.jaltavo.app.ui.login.utils;

import android.app.Activity;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseActivity;
import de.jaltavo.app.ui.legal.LegalActivity;
import de.jaltavo.app.ui.login.LoginActivity;
import de.jaltavo.app.ui.login.utils.interfaces.LoginUtils;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.common.internal.data.network.api.model.types.SecretType;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.Environment;
import de.jaltavo.core.ui.forgotsecret.ForgotSecretActivity;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.url.UrlDispatcher;

import java.util.regex.Pattern;

public class LoginUtilsImpl implements LoginUtils {

    private final EnvironmentManager environmentManager;
    private PlaceholderHelper placeholderHelper;

    public LoginUtilsImpl(EnvironmentManager environmentManager, PlaceholderHelper placeholderHelper) {
        this.environmentManager = environmentManager;
        this.placeholderHelper = placeholderHelper;
    }

    @Override
    public boolean isValidPassword(String pPassword) {
        // Blank input is rejected before the regex runs. The pattern then needs 8 to 255
        // characters on one line, because '.' matches no line terminator. A 7-character password
        // fails and an 8-character one passes.
        return !StringUtils.isBlank(pPassword) && Pattern.matches("^.{8,255}$", pPassword);
    }

    @Override
    public boolean isValidEmail(String pEmail) {
        // Pattern.matches must cover the whole input. The accepted shape is word characters, dots,
        // %, + or - before '@', then a domain of word characters, dots or hyphens, a final dot,
        // and at least two ASCII letters as the last label.
        return !StringUtils.isBlank(pEmail) && Pattern.matches("\\b[\\w._%+-]+\\b[\\w_%+-]?@[\\w.-]+\\.[A-Za-z]{2,}?\\b", pEmail);
    }

    @Override
    public int getInvalidPasswordMessage(SecretType pSecretType) {
        // The secret type is not consulted; every type gets the same message.
        return R.string.invalid_password;
    }

    @Override
    public int getInvalidEmailMessage(AliasType pAliasType) {
        return R.string.invalid_email;
    }
    @Override
    public void openForgotSecret(Activity activity, int omnitureViewId) {
        // The result comes back to the calling activity's onActivityResult under request code
        // 1000.
        activity.startActivityForResult(ForgotSecretActivity.createIntent(activity), 1000);
    }

    @Override
    public void openLegal(Activity activity) {
        activity.startActivity(LegalActivity.createIntent(activity));
    }

    @Override
    public void openPreEnrollmentRegistration(Activity pActivity) {
        Environment.Payback payback = environmentManager.getCurrentEnvironment().getPayback();
        // The environment is read again on each call, so a switched environment takes effect at
        // once. A missing block or a blank URL makes the call a silent no-op.
        if (payback == null || StringUtils.isBlank(payback.getUrlPreEnrollmentRegistration())) {
            return;
        }

        UrlDispatcher.dispatch(
            pActivity,
            placeholderHelper,
            payback.getUrlPreEnrollmentRegistration()
        );
    }

    @Override
    public void openNewUserRegistration(Activity pActivity) {
        Environment.Payback payback = environmentManager.getCurrentEnvironment().getPayback();
        if (payback == null || StringUtils.isBlank(payback.getUrlNewUserRegistration())) {
            return;
        }

        UrlDispatcher.dispatch(
            pActivity,
            placeholderHelper,
            payback.getUrlNewUserRegistration()
        );
    }

    @Override
    public Class<? extends BaseActivity> getLoginActivityClass() {
        return LoginActivity.class;
    }
}
