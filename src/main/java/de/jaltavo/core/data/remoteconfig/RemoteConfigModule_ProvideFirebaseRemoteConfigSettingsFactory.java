/*
 * Supplies FirebaseRemoteConfigSettings by passing each get to
 * RemoteConfigModule.provideFirebaseRemoteConfigSettings, which builds a new settings object on
 * every call. The static create method builds a factory from a module instance.
 */
package de.jaltavo.core.data.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigModule_ProvideFirebaseRemoteConfigSettingsFactory implements Factory<FirebaseRemoteConfigSettings> {
  private final RemoteConfigModule module;

  public RemoteConfigModule_ProvideFirebaseRemoteConfigSettingsFactory(RemoteConfigModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfigSettings get() {
    // checkNotNull turns a null from the module into an error instead of passing it on.
    return Preconditions.checkNotNull(
        module.provideFirebaseRemoteConfigSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseRemoteConfigSettings> create(RemoteConfigModule module) {
    return new RemoteConfigModule_ProvideFirebaseRemoteConfigSettingsFactory(module);
  }
}
