/*
 * Supplies RemoteConfigManager by getting FirebaseRemoteConfig from its provider on each get and
 * wrapping it through RemoteConfigModule.provideRemoteConfigManager, with a null result rejected
 * by checkNotNull.
 */
package de.jaltavo.core.data.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteConfigModule_ProvideRemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
  private final RemoteConfigModule module;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public RemoteConfigModule_ProvideRemoteConfigManagerFactory(RemoteConfigModule module,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.module = module;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public RemoteConfigManager get() {
    // This factory does no caching, so every get builds a new manager; if the FirebaseRemoteConfig
    // provider is unscoped too, each get also reconfigures the Firebase instance.
    return Preconditions.checkNotNull(
        module.provideRemoteConfigManager(firebaseRemoteConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteConfigManager> create(RemoteConfigModule module,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new RemoteConfigModule_ProvideRemoteConfigManagerFactory(module, firebaseRemoteConfigProvider);
  }
}
