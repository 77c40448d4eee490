/*
 * Error holding an int code; AbstractDigitalCardRepository raises it with codes 0 to 3.
 */
package de.jaltavo.app.ui.digitalcard;

import de.jaltavo.core.data.errors.CustomError;

public final class DigitalCardException extends CustomError {

    private int code;

    public DigitalCardException(final int code) {
        super();
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
