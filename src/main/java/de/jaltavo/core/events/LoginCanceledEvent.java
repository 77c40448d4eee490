package de.jaltavo.core.events;

/**
 * Posted when the user leaves the login without logging in. Has no fields; the class itself is
 * the whole message.
 */
public class LoginCanceledEvent {
}
