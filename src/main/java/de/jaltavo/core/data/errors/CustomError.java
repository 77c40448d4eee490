package de.jaltavo.core.data.errors;

/**
 * Base of the app's own error types (DigitalCardException). ErrorCommand handles them like any other
 * error but skips the debug log for them.
 */
public class CustomError extends Exception {
}
