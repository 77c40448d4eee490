/*
 * Empty checked exception, distinguished only by its type; it holds no message or cause.
 */
package de.jaltavo.core.reactive;

public class SecureLoginException extends Exception {
}
