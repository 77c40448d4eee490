// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (Firebase Remote Config,
// not served here): one config value, kept as text.
package com.google.firebase.remoteconfig;

import java.util.regex.Pattern;

public class FirebaseRemoteConfigValue {
	private static final Pattern TRUE = Pattern.compile("1|true|t|yes|y|on", Pattern.CASE_INSENSITIVE);
	private static final Pattern FALSE = Pattern.compile("0|false|f|no|n|off|", Pattern.CASE_INSENSITIVE);

	private final String value;

	FirebaseRemoteConfigValue(String value) {
		this.value = value;
	}

	public String asString() {
		return value;
	}

	public boolean asBoolean() throws IllegalArgumentException {
		if (TRUE.matcher(value).matches()) {
			return true;
		}
		if (FALSE.matcher(value).matches()) {
			return false;
		}
		throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
	}
}
