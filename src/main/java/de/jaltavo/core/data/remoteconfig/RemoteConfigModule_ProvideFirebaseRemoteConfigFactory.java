/*
 * Supplies FirebaseRemoteConfig to the Dagger graph. On each get it pulls settings from its
 * provider and passes them to RemoteConfigModule.provideFirebaseRemoteConfig. The settings
 * provider is asked before the module method runs. A null result fails with the checkNotNull
 * message.
 */
package de.jaltavo.core.data.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteConfigModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final RemoteConfigModule module;

  private final Provider<FirebaseRemoteConfigSettings> firebaseRemoteConfigSettingsProvider;

  public RemoteConfigModule_ProvideFirebaseRemoteConfigFactory(
      RemoteConfigModule module,
      Provider<FirebaseRemoteConfigSettings> firebaseRemoteConfigSettingsProvider) {
    this.module = module;
    this.firebaseRemoteConfigSettingsProvider = firebaseRemoteConfigSettingsProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // This factory keeps no instance, so each get runs the module method again and reapplies the
    // settings and defaults to FirebaseRemoteConfig.getInstance().
    return Preconditions.checkNotNull(
        module.provideFirebaseRemoteConfig(firebaseRemoteConfigSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseRemoteConfig> create(
      RemoteConfigModule module,
      Provider<FirebaseRemoteConfigSettings> firebaseRemoteConfigSettingsProvider) {
    return new RemoteConfigModule_ProvideFirebaseRemoteConfigFactory(module, firebaseRemoteConfigSettingsProvider);
  }
}
