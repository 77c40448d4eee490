/*
 * Marker annotation with no members; without @Retention it gets CLASS retention.
 */
package de.jaltavo.core.ui.login;

public @interface LoginCode {
}
