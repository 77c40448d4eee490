/*
 * Provides RestInterface: provideInstance() passes a Retrofit from retrofitProvider to
 * NetworkModule.provideRestService and checks the result for null.
 */
package de.jaltavo.core.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.network.api.interfaces.RestInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRestService2Factory implements Factory {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRestService2Factory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public RestInterface provideInstance() {
    // Each call creates a new service proxy, since this class keeps none; a null result throws
    // with this message.
    return Preconditions.checkNotNull(module.provideRestService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestInterface> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRestService2Factory(module, retrofitProvider);
  }
}
