/*
 * Supplies an OkHttpClient by resolving the application, environment manager, connection pool and
 * certificate pinner from their providers and handing all four to ApiModule.provideOkHttpClient.
 * The resulting client is one of the inputs the Retrofit factory in this package asks for.
 * Construction only stores the module and providers; nothing is resolved until get is called.
 */
package de.jaltavo.core.data.network.api;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.environment.EnvironmentManager;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<ConnectionPool> connectionPoolProvider;

  private final Provider<CertificatePinner> certificatePinnerProvider;

  public ApiModule_ProvideOkHttpClientFactory(
      ApiModule module,
      Provider<Application> applicationProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.connectionPoolProvider = connectionPoolProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
  }

  @Override
  public OkHttpClient get() {
    // All four providers are queried in argument order on each call, so any dependency not scoped
    // elsewhere is built anew each time; checkNotNull turns a null client into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideOkHttpClient(applicationProvider.get(), environmentManagerProvider.get(), connectionPoolProvider.get(), certificatePinnerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the arguments in a new factory; it resolves nothing itself.
   */
  public static Factory<OkHttpClient> create(
      ApiModule module,
      Provider<Application> applicationProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, applicationProvider, environmentManagerProvider, connectionPoolProvider, certificatePinnerProvider);
  }
}
