/*
 * Holds one fixed client identifier string, read through getValue.
 */
package de.jaltavo.core.enums;

public enum ClientConstants {
	CLIENT_ID("55");

	private final String mValue;

	ClientConstants(String value) {
		this.mValue = value;
	}

	public String getValue() {
		return this.mValue;
	}
}
