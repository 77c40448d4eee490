package de.jaltavo.core.data.user;

import de.jaltavo.core.common.internal.data.errors.PaybackError;

/**
 * Exception to represent failing to get a user.
 */
public class UserMissingException extends PaybackError {

    public UserMissingException(final String message) {

        // Always tagged with ErrorCodes.USER_MISSING, whatever the message says.
        super(message, PaybackError.ErrorCodes.USER_MISSING);
    }
}
