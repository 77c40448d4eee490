/*
 * Dagger factory that calls AppModule.provideInterstitialManager on every get; it needs no
 * providers, and any caching is left to the component that holds it.
 */
package de.jaltavo.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.app.ui.interstitial.InterstitialManager;

public final class AppModule_ProvideInterstitialManagerFactory implements Factory<InterstitialManager> {
  private final AppModule module;

  public AppModule_ProvideInterstitialManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public InterstitialManager get() {
    // A null result throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideInterstitialManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InterstitialManager> create(AppModule module) {
    return new AppModule_ProvideInterstitialManagerFactory(module);
  }
}
