/*
 * Empty event type that carries no data.
 */
package de.jaltavo.core.ui.login;

public class PrefillUserDataEvent {

}
