// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo (Firebase Remote Config,
// not served here): when the last fetch ran, how it ended, and the settings in force.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {
	private final long fetchTimeMillis;
	private final int lastFetchStatus;
	private final FirebaseRemoteConfigSettings configSettings;

	FirebaseRemoteConfigInfo(long fetchTimeMillis, int lastFetchStatus, FirebaseRemoteConfigSettings configSettings) {
		this.fetchTimeMillis = fetchTimeMillis;
		this.lastFetchStatus = lastFetchStatus;
		this.configSettings = configSettings;
	}

	public long getFetchTimeMillis() {
		return fetchTimeMillis;
	}

	public int getLastFetchStatus() {
		return lastFetchStatus;
	}

	public FirebaseRemoteConfigSettings getConfigSettings() {
		return configSettings;
	}
}
