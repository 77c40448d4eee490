/*
 * Dagger factory that takes a Retrofit from its provider and has
 * UpolModule.provideUpolRestInterface create the UpolRestInterface proxy from it, once per get
 * call.
 */
package de.jaltavo.core.data.network.upol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UpolModule_ProvideUpolRestIntefaceFactory
    implements Factory<UpolRestInterface> {
  private final UpolModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UpolModule_ProvideUpolRestIntefaceFactory(
      UpolModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpolRestInterface get() {
    return provideRestInterface();
  }

  /**
   * checkNotNull turns a null result into a NullPointerException with Dagger's message instead of
   * injecting null.
   */
  public UpolRestInterface provideRestInterface() {
    return Preconditions.checkNotNull(
        module.provideUpolRestInterface(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpolRestInterface> create(
      UpolModule module, Provider<Retrofit> retrofitProvider) {
    return new UpolModule_ProvideUpolRestIntefaceFactory(module, retrofitProvider);
  }
}
