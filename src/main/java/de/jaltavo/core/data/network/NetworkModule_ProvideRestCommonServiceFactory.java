/*
 * Hands out the RestCommonInterface service. It pulls a Retrofit from retrofitProvider and passes
 * it to NetworkModule.provideRestCommonService.
 */
package de.jaltavo.core.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.common.internal.data.network.api.interfaces.RestCommonInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRestCommonServiceFactory implements Factory {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRestCommonServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public RestCommonInterface provideInstance() {
    // Returns a new proxy per call because this class stores no result; a null from the module
    // raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRestCommonService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestCommonInterface> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRestCommonServiceFactory(module, retrofitProvider);
  }
}
