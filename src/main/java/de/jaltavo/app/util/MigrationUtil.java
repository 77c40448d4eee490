/*
 * Runs two independent startup migrations of stored login state, in order. The first fetches
 * missing login requirements for a user who is already logged in; the second switches off
 * fingerprint login that has no stored token. Both read and write through SharedPrefManager.
 */
package de.jaltavo.app.util;

import android.content.Context;

import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.ui.login.LoginRequirements;

import timber.log.Timber;

/**
 * Brings the login data stored by earlier app versions up to what the current login stores. It
 * runs on every start; each step checks first whether it is still needed.
 */
public class MigrationUtil {

    /**
     * Preference key under which the fingerprint quick login keeps the encrypted refresh token.
     */
    private static final String REFRESH_TOKEN_KEY = "rfrshTkn";

    private final LoginRequirements loginRequirements;
    private final SharedPrefManager sharedPrefManager;
    private final FingerprintManager fingerprintManager;

    public MigrationUtil(LoginRequirements loginRequirements, SharedPrefManager sharedPrefManager,
                         FingerprintManager fingerprintManager) {
        this.loginRequirements = loginRequirements;
        this.sharedPrefManager = sharedPrefManager;
        this.fingerprintManager = fingerprintManager;
    }

    public void migrate(Context context) {
        migrateLoginRequirements();
        migrateFingerprintLogin();
    }

    /**
     * A user logged in by an earlier version has no external reference id and alias barcode code,
     * which the login now fetches. They are fetched once for that user and stored with it.
     */
    private void migrateLoginRequirements() {
        // Only a stored user with a token and a blank external reference id goes on; any other
        // case, including no stored user at all, needs nothing.
        final User user = sharedPrefManager.contains(User.USER_TAG) ? sharedPrefManager.get(User.USER_TAG, User.class) : null;
        if (user == null || StringUtils.isBlank(user.getToken()) || !StringUtils.isBlank(user.getPBExternalRefID())) {
            return;
        }
        // Travel state 1: the session stays as it is.
        loginRequirements.fetchRequirements(user, 1)
                .subscribe(responses -> sharedPrefManager.put(User.USER_TAG, user),
                        throwable -> Timber.d(throwable, "migration of the login requirements failed"));
    }

    /**
     * Fingerprint login switched on without a stored refresh token cannot log in; it is switched
     * off so the user sets it up again.
     */
    private void migrateFingerprintLogin() {
        // Checks only that the stored key is present, not what it holds.
        if (fingerprintManager.isEnabled() && !sharedPrefManager.contains(REFRESH_TOKEN_KEY)) {
            fingerprintManager.setFingerprintEnabled(false);
        }
    }
}
