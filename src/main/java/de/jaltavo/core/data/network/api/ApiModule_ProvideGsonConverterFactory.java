/*
 * Supplies a GsonConverterFactory by passing a Gson from its provider to
 * ApiModule.provideGsonConverterFactory; the Retrofit factory in this package takes this type as
 * its converter input.
 */
package de.jaltavo.core.data.network.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideGsonConverterFactory implements Factory<GsonConverterFactory> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideGsonConverterFactory(ApiModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // A Gson is requested from the provider and the module is called again on every get; a null
    // result throws a NullPointerException carrying the message.
    return Preconditions.checkNotNull(module.provideGsonConverterFactory(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GsonConverterFactory> create(ApiModule module, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideGsonConverterFactory(module, gsonProvider);
  }
}
