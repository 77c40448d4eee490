/*
 * Empty checked exception with no message or cause; callers tell it apart only by its type.
 */
package de.jaltavo.core.reactive;

public class AuthenticationExpiredError extends Exception {}
