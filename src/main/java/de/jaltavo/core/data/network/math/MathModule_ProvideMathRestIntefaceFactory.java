/*
 * Dagger factory that obtains a Retrofit from its provider and has
 * MathModule.provideMathRestInterface create the MathRestInterface from it, repeating both steps
 * on each get call.
 */
package de.jaltavo.core.data.network.math;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MathModule_ProvideMathRestIntefaceFactory implements Factory<MathRestInterface> {
  private final MathModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MathModule_ProvideMathRestIntefaceFactory(MathModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MathRestInterface get() {
    return provideRestInterface();
  }

  /**
   * A null from the module becomes a NullPointerException carrying the message below instead of
   * being injected.
   */
  public MathRestInterface provideRestInterface() {
    return Preconditions.checkNotNull(
        module.provideMathRestInterface(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MathRestInterface> create(MathModule module, Provider<Retrofit> retrofitProvider) {
    return new MathModule_ProvideMathRestIntefaceFactory(module, retrofitProvider);
  }
}
