/*
 * Has no members, and the private constructor prevents instances.
 */
package de.jaltavo.core.util;

public class PermissionKeys {

	private PermissionKeys() {
	}
}
