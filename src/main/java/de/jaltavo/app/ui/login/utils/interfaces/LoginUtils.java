/*
 * Contract for login helpers: input validation, string resource ids for validation errors,
 * navigation to related screens, and the activity class that serves as the login screen.
 */
package de.jaltavo.app.ui.login.utils.interfaces;

import android.app.Activity;
import android.support.annotation.StringRes;

import de.jaltavo.app.ui.BaseActivity;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.common.internal.data.network.api.model.types.SecretType;

public interface LoginUtils {
    boolean isValidPassword(String pPassword);
    boolean isValidEmail(String pEmail);

    @StringRes
    int getInvalidPasswordMessage(SecretType pSecretType);

    @StringRes
    int getInvalidEmailMessage(AliasType pAliasType);

    void openForgotSecret(Activity activity, int omnitureViewId);

    void openLegal(Activity activity);

    void openPreEnrollmentRegistration(Activity pActivity);

    void openNewUserRegistration(Activity pActivity);

    /**
     * MainActivity.ensureLoggedIn builds its login intent from this class and then waits for the
     * REQ_LOGIN result.
     */
    Class<? extends BaseActivity> getLoginActivityClass();
}
