/*
 * Unchecked counterpart of the checked error type, with the same code, name, description and
 * wrapped-exception fields and the same equality rules, but with its own two-constant code enum.
 * Its constructors never pass a message or cause to RuntimeException, and none of them sets the
 * wrapped exception. As a result, getWrappedException stays null, and equals in practice compares
 * only code, name and description.
 */
package de.jaltavo.core.common.internal.data.errors;

public class PaybackRuntimeError extends RuntimeException {

    public PaybackRuntimeError() {
        // Only the code is set here; name and description stay null.
        mCode = ErrorCodes.DEFAULT.getErrorCode();
    }

    public PaybackRuntimeError(final ErrorCodes pCode) {
        mCode = pCode.getErrorCode();
        mName = pCode.name();
    }

    public PaybackRuntimeError(final ErrorCodes pCode, final String pDescription) {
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
        // The label reads PaybackError even for this runtime type, so the string alone doesn't
        // show which of the two classes was thrown.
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

        if (o instanceof PaybackRuntimeError) {
            final PaybackRuntimeError that = (PaybackRuntimeError) o;
            isEqual =   getErrorCode() == that.getErrorCode() &&
                    (getName() != null ? getName().equals(that.getName()) : that.getName() == null) &&
                            (getDescription() != null ? getDescription().equals(that.getDescription()) : that.getDescription() == null) &&
                                    (getWrappedException() != null ? getWrappedException().equals(that.getWrappedException()) : that.getWrappedException() == null);
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        int result = getErrorCode();
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getWrappedException() != null ? getWrappedException().hashCode() : 0);
        return result;
    }

    public enum ErrorCodes {
        DEFAULT(4201),
        /**
         * 4127 is also the value of SHOPPING_CONTEXT_MISSING in the checked error's enum, so the
         * int from getErrorCode identifies the constant only when the thrown type is known.
         */
        ERROR_CORE_SDK_INIT_MISSING(4127);

        ErrorCodes(final int pCode) {
            mErrorCode = pCode;
        }

        int mErrorCode;

        public int getErrorCode() {
            return mErrorCode;
        }
    }
}
