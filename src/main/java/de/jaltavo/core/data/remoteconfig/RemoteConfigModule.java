/*
 * Builds the Remote Config objects for the CoreScope. Settings with developer mode off feed the
 * FirebaseRemoteConfig provider, which configures the shared instance, and that instance feeds the
 * RemoteConfigManager provider.
 */
package de.jaltavo.core.data.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.Module;
import dagger.Provides;

import de.jaltavo.app.R;
import de.jaltavo.core.scopes.CoreScope;

/**
 * Dagger module providing the RemoteConfigManager and its Firebase dependencies
 */
@Module
public class RemoteConfigModule {

	@Provides
	@CoreScope
	public RemoteConfigManager provideRemoteConfigManager(FirebaseRemoteConfig firebaseRemoteConfig) {
		return new RemoteConfigManager(firebaseRemoteConfig);
	}

	@Provides
	@CoreScope
	public FirebaseRemoteConfigSettings provideFirebaseRemoteConfigSettings() {
		// With developer mode off, RemoteConfigManager.fetch keeps its 12-hour cache expiry
		// instead of zero.
		return new FirebaseRemoteConfigSettings.Builder()
				.setDeveloperModeEnabled(false).build();
	}

	@Provides
	@CoreScope
	public FirebaseRemoteConfig provideFirebaseRemoteConfig(FirebaseRemoteConfigSettings firebaseRemoteConfigSettings) {
		FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
		firebaseRemoteConfig.setConfigSettings(firebaseRemoteConfigSettings);
		// These XML defaults answer getBoolean until a fetched config is activated.
		firebaseRemoteConfig.setDefaults(R.xml.remote_config_default);
		return firebaseRemoteConfig;
	}
}
