/*
 * Yields the GeneralRestInterface service. It takes a Retrofit from retrofitProvider and passes it
 * to NetworkModule.provideGeneralServiceRx2, which creates the interface from it.
 */
package de.jaltavo.core.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.network.api.interfaces.GeneralRestInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideGeneralServiceRx2Factory implements Factory {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideGeneralServiceRx2Factory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public GeneralRestInterface provideInstance() {
    // Each call asks retrofitProvider again and creates a new service proxy, because this class
    // caches nothing.
    return Preconditions.checkNotNull(module.provideGeneralServiceRx2(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralRestInterface> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGeneralServiceRx2Factory(module, retrofitProvider);
  }
}
