// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (Firebase Remote
// Config, not served here): the developer-mode setting, built by its Builder.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
	private final boolean developerModeEnabled;

	private FirebaseRemoteConfigSettings(Builder builder) {
		developerModeEnabled = builder.developerModeEnabled;
	}

	public boolean isDeveloperModeEnabled() {
		return developerModeEnabled;
	}

	@Override
	public String toString() {
		return "developerModeEnabled=" + developerModeEnabled;
	}

	public static class Builder {
		private boolean developerModeEnabled;

		public Builder setDeveloperModeEnabled(boolean enabled) {
			developerModeEnabled = enabled;
			return this;
		}

		public FirebaseRemoteConfigSettings build() {
			return new FirebaseRemoteConfigSettings(this);
		}
	}
}
