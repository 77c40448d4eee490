/*
 * Builds Intents that deliver an authorization code or an error text. Both factories use the
 * caller's string as the action, put a marker under "integCode" and the payload under "data", and
 * set FLAG_INCLUDE_STOPPED_PACKAGES so that stopped apps still receive them.
 */
package de.jaltavo.app.service.operation;

import android.content.Intent;

import de.jaltavo.core.common.LoyaltySDKConstants;

public class OperationSendAuthCode {

    private OperationSendAuthCode() {
    }

    public static Intent createAuthCodeIntent(final String authCode, final String data) {
        // The parameter named data is the action; the code itself goes into the "data" extra.
        final Intent authCodeIntent = new Intent(data);
        authCodeIntent.putExtra("integCode", LoyaltySDKConstants.MobileIntegrationCommand.AUTHORIZATIONCODE.name());
        authCodeIntent.putExtra("data", authCode);
        authCodeIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        return authCodeIntent;
    }

    public static Intent createErrorIntent(final String errorText, final String error) {
        final Intent errorIntent = new Intent(error);
        errorIntent.putExtra("integCode", "errorText");
        errorIntent.putExtra("data", errorText);
        errorIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        return errorIntent;
    }

}
