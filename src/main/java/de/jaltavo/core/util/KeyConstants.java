/*
 * Holds a single mutable static string key that other code reads by name.
 */
package de.jaltavo.core.util;

public class KeyConstants {
	public static String lastDeeplinkKey = "KEY_LAST_DEEPLINK";
}
