package de.jaltavo.core.data.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import timber.log.Timber;

/**
 * Manager for Firebase RemoteConfig
 */
public class RemoteConfigManager {
	private final FirebaseRemoteConfig config;

	public RemoteConfigManager(FirebaseRemoteConfig config) {
		this.config = config;
	}

	/**
	 * Fetches the Remote Config, activates it on success and invokes the callback once the fetch has completed
	 */
	public void fetch(final IRemoteConfigCallback iRemoteConfigCallback) {

		// No caching in developer mode
		long cacheExpiration = 12 * 60 * 60; // 12 hours in seconds.
		// Developer mode drops the cache to zero, so every fetch goes to the server.
		if (config.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
			cacheExpiration = 0;
		}

		config.fetch(cacheExpiration)
				.addOnCompleteListener(task -> {
					if (task.isSuccessful()) {
						config.activateFetched();
					}
					// This runs on failure too, so callers are never left waiting. Values then
					// stay the previously active or default ones.
					iRemoteConfigCallback.onComplete();
				})
				.addOnFailureListener(e -> {
					// Failures are only logged here; the callback above has already fired.
					Timber.i(e, "Failed to fetch remote config");
				});
	}

	@SuppressWarnings("unused")
	public final boolean getBoolean(final String key) {
		return config.getBoolean(key);
	}

	@SuppressWarnings("EmptyMethod")
	public interface IRemoteConfigCallback {
		/**
		 * Invoked when the fetch has completed
		 */
		void onComplete();
	}
}
