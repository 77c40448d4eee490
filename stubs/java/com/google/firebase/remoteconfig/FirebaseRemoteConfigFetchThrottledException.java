// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
// (Firebase Remote Config, not served here): a fetch refused until the given time.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigFetchThrottledException extends FirebaseRemoteConfigException {
	private final long throttleEndTimeMillis;

	public FirebaseRemoteConfigFetchThrottledException(long throttleEndTimeMillis) {
		super("Fetch was throttled.");
		this.throttleEndTimeMillis = throttleEndTimeMillis;
	}

	public long getThrottleEndTimeMillis() {
		return throttleEndTimeMillis;
	}
}
