/*
 * Fills the config field of an existing InvalidateCacheReceiver instead of constructing one. Its
 * only dependency comes from a config provider.
 */
package de.jaltavo.core.data.persistence.cache;

import dagger.MembersInjector;

import de.jaltavo.core.config.PaybackConfig;

import javax.inject.Provider;

public final class InvalidateCacheReceiver_MembersInjector implements MembersInjector<InvalidateCacheReceiver> {
  private final Provider<PaybackConfig> configProvider;

  public InvalidateCacheReceiver_MembersInjector(Provider<PaybackConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(InvalidateCacheReceiver instance) {
    // The config provider is read on each injection, so every injected receiver gets whatever
    // instance that provider returns.
    injectConfig(instance, configProvider.get());
  }

  public static void injectConfig(InvalidateCacheReceiver instance, PaybackConfig config) {
    // This is a direct field write, so the field must be visible from this package. Injection must
    // happen before the receiver reads config, or it will see null.
    instance.config = config;
  }
}
