package de.jaltavo.core.ui.validation;

/**
 * Outcome of one validation. valid starts false and showMessage starts true, so validators only
 * set what differs.
 */
public class ValidationResult {

    /** <code>true</code> if value is valid */
    private boolean valid;

    /** error message if value is invalid */
    private String message;

    /**  shows the error message if <code>true</code> */
    private boolean showMessage = true;

    /**
     * @return the valid
     */
    public boolean isValid() {
        return valid;
    }

    /**
     * @param valid
     *            the valid to set
     */
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message
     *            the message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return the showMessage
     */
    public boolean isShowMessage() {
        return this.showMessage;
    }

    /**
     * @param showMessage
     *            the showMessage to set
     */
    public void setShowMessage(boolean showMessage) {
        // Blank input sets this to false so the field is marked invalid without showing a message.
        this.showMessage = showMessage;
    }
}
