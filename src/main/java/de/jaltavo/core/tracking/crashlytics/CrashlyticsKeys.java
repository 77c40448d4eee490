package de.jaltavo.core.tracking.crashlytics;

/**
 * Has no members and cannot be instantiated.
 */
public class CrashlyticsKeys {

	private CrashlyticsKeys() {
		// Not supposed to be instantiated.
	}
}
