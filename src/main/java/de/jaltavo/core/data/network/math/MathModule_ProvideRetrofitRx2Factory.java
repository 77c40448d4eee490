/*
 * Dagger factory for the math Retrofit. On each get it pulls the endpoint URL, the OkHttpClient
 * and the Gson converter factory from their providers and passes them, in that order, to
 * MathModule.provideRetrofitRx2. The URL provider has to supply the @RestApi endpoint that the
 * module method is declared to take.
 */
package de.jaltavo.core.data.network.math;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MathModule_ProvideRetrofitRx2Factory implements Factory<Retrofit> {
  private final MathModule module;

  private final Provider<HttpUrl> httpUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public MathModule_ProvideRetrofitRx2Factory(
      MathModule module,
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
    return provideRetrofit();
  }

  /**
   * Every provider is queried again on each call, so a new Retrofit is built every time. A null
   * result becomes a NullPointerException with the message below.
   */
  public Retrofit provideRetrofit() {
    return Preconditions.checkNotNull(
        module.provideRetrofitRx2(
            httpUrlProvider.get(), okHttpClientProvider.get(), gsonConverterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      MathModule module,
      Provider<HttpUrl> httpUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new MathModule_ProvideRetrofitRx2Factory(
        module, httpUrlProvider, okHttpClientProvider, gsonConverterFactoryProvider);
  }
}
