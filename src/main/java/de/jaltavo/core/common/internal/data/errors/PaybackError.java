/*
 * Checked exception that carries an integer error code from its nested enum, plus an optional
 * name, description and wrapped exception. Each constructor fixes the code, either DEFAULT's or
 * the given constant's, and some also set the name from the message or the constant's name. The
 * getters expose these fields, and equals, hashCode and toString are built on them rather than on
 * the Throwable message or cause.
 */
package de.jaltavo.core.common.internal.data.errors;

public class PaybackError extends Exception {

    public PaybackError() {
        mCode = ErrorCodes.DEFAULT.getErrorCode();
    }

    public PaybackError(final String pMessage) {
        super(pMessage);
        mCode = ErrorCodes.DEFAULT.getErrorCode();
        // The name mirrors the message, so getName and getMessage return the same string for this
        // constructor.
        mName = pMessage;
    }

    public PaybackError(final String pMessage, final ErrorCodes pCode) {
        super(pMessage);
        mCode = pCode.getErrorCode();
        mName = pMessage;
    }

    public PaybackError(final ErrorCodes pCode) {
        mCode = pCode.getErrorCode();
        // No message is passed to super, so getMessage is null, and the constant's name, e.g.
        // "TOKEN_MISSING", becomes the name.
        mName = pCode.name();
    }

    public PaybackError(final ErrorCodes pCode, final Throwable pCause) {
        // The cause is wrapped in a new Exception, so getWrappedException returns that wrapper,
        // whose getCause is pCause; the Throwable cause of this error itself stays unset.
        this(pCode, new Exception(pCause));
    }

    public PaybackError(final ErrorCodes pCode, final Exception pException) {
        this(pCode);
        mWrappedException = pException;
    }

    public PaybackError(final ErrorCodes pCode, final String pDescription) {
        this(pCode);
        mDescription = pDescription;
    }

    private int mCode;
    private String mName;
    private String mDescription;
    private Exception mWrappedException;

    public int getErrorCode() {
        return mCode;
    }
    public String getName() {
        return mName;
    }
    public String getDescription() {
        return mDescription;
    }
    public Exception getWrappedException() {
        return mWrappedException;
    }

    @Override
    public String toString() {
        return "PaybackError{" +
                "mCode=" + mCode +
                ", mName='" + mName + '\'' +
                ", mDescription='" + mDescription + '\'' +
                '}';
    }

    @Override
    public boolean equals(final Object o) {

        boolean isEqual = false;

        if (this == o) {
            return true;
        }

        if (o instanceof PaybackError) {
            final PaybackError that = (PaybackError) o;
            // Compares code, name, description and wrapped exception, each null-safely; message
            // and stack trace are ignored, and wrapped exceptions match only through their own
            // equals.
            isEqual =   getErrorCode() == that.getErrorCode() &&
                    (getName() != null ? getName().equals(that.getName()) : that.getName() == null) &&
                            (getDescription() != null ? getDescription().equals(that.getDescription()) : that.getDescription() == null) &&
                                            (getWrappedException() != null ? getWrappedException().equals(that.getWrappedException()) : that.getWrappedException() == null);
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        // Folds the same four fields as equals with the usual 31 multiplier, so equal errors hash
        // alike.
        int result = getErrorCode();
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getWrappedException() != null ? getWrappedException().hashCode() : 0);
        return result;
    }

    public enum ErrorCodes {
        DEFAULT(4201),
        INVALID_BARCODE_GENERATION(4202),
        TOKEN_MISSING(4203),
        ROOT_DETECTED(4204),
        CARD_NUMBER_MISSING(4205),
        CARD_NUMBER_INVALID_LENGTH(4206),
        NFC_NOT_SUPPORTED(4207),
        PSEUDOPAN_MISSING(4208),
        PSEUDOPAN_INVALID_LENGHT(4209),
        ENTITELMENTS_UPDATE_ERROR(4210),
        USER_NOT_SET(4211),
        USER_MISSING(4212),
        ENVIRONMENT_MISSING(4213),
        FINGERPRINT_KEY_INIT_ERROR(4214),
        FINGERPRINT_KEYSTORE_INVALIDATED_ERROR(4215),

        NO_FINGERPRINT_HARDWARE_AVAILABLE(4126),
        SHOPPING_CONTEXT_MISSING(4127);

        ErrorCodes(final int pCode) {
            mErrorCode = pCode;
        }

        int mErrorCode;

        public int getErrorCode() {
            return mErrorCode;
        }
    }
}
