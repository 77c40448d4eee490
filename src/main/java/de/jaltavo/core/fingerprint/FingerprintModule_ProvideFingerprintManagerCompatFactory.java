/*
 * Builds the support-library fingerprint manager on each get by passing the application Context
 * from its provider to the module method.
 */
package de.jaltavo.core.fingerprint;

import android.content.Context;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FingerprintModule_ProvideFingerprintManagerCompatFactory implements Factory<FingerprintManagerCompat> {
  private final FingerprintModule module;

  private final Provider<Context> contextProvider;

  public FingerprintModule_ProvideFingerprintManagerCompatFactory(FingerprintModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FingerprintManagerCompat get() {
    return provideFingerprintManagerCompat();
  }

  public FingerprintManagerCompat provideFingerprintManagerCompat() {
    // The Context is fetched at call time, not in the constructor, and a null result fails here
    // with a NullPointerException carrying the fixed message.
    return Preconditions.checkNotNull(module.provideFingerprintManagerCompat(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FingerprintManagerCompat> create(FingerprintModule module, Provider<Context> contextProvider) {
    return new FingerprintModule_ProvideFingerprintManagerCompatFactory(module, contextProvider);
  }
}
