/*
 * Looks up the keyguard system service through the module each time get is called, using the
 * application Context from its provider.
 */
package de.jaltavo.core.fingerprint;

import android.app.KeyguardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FingerprintModule_ProvideKeyguardManagerFactory implements Factory<KeyguardManager> {
  private final FingerprintModule module;

  private final Provider<Context> contextProvider;

  public FingerprintModule_ProvideKeyguardManagerFactory(FingerprintModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyguardManager get() {
    return provideKeyguardManager();
  }

  public KeyguardManager provideKeyguardManager() {
    // getSystemService can return null, in which case checkNotNull throws NullPointerException
    // with the fixed message instead of passing null on.
    return Preconditions.checkNotNull(module.provideKeyguardManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyguardManager> create(FingerprintModule module, Provider<Context> contextProvider) {
    return new FingerprintModule_ProvideKeyguardManagerFactory(module, contextProvider);
  }
}
