/*
 * Supplies the Retrofit instance by combining a base HttpUrl, an OkHttpClient and a
 * GsonConverterFactory through ApiModule.provideRetrofit. The client and converter inputs match
 * what the OkHttpClient and GsonConverterFactory factories in this package supply, so when the
 * providers are wired to them a single get pulls through those chains.
 */
package de.jaltavo.core.data.network.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideRetrofitRx2Factory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<HttpUrl> httpUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvideRetrofitRx2Factory(
      ApiModule module,
      Provider<HttpUrl> httpUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.httpUrlProvider = httpUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves all three inputs again and rejects a null Retrofit via checkNotNull with
    // this message.
    return Preconditions.checkNotNull(module.provideRetrofit(httpUrlProvider.get(), okHttpClientProvider.get(), gsonConverterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ApiModule module,
      Provider<HttpUrl> httpUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    // Only stores the module and providers; nothing is built until get is called.
    return new ApiModule_ProvideRetrofitRx2Factory(module, httpUrlProvider, okHttpClientProvider, gsonConverterFactoryProvider);
  }
}
