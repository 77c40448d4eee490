/*
 * Adapts UtilsModule.provideNetworkUtils to Dagger's Factory. Each get() reads the Application
 * from its provider and calls the module method, keeping no built instance.
 */
package de.jaltavo.core.util;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Provider;

public final class UtilsModule_ProvideNetworkUtilsFactory implements Factory {
  private final UtilsModule module;

  private final Provider<Application> applicationProvider;

  public UtilsModule_ProvideNetworkUtilsFactory(UtilsModule module,
      Provider<Application> provider) {
    this.module = module;
    this.applicationProvider = provider;
  }

  public NetworkUtils provideNetworkUtils() {
    // A null result from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideNetworkUtils(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator equivalent to the constructor, typed as Factory<NetworkUtils>.
   */
  public static Factory<NetworkUtils> create(UtilsModule module,
      Provider<Application> provider) {
    return new UtilsModule_ProvideNetworkUtilsFactory(module, provider);
  }

  @Override
  public NetworkUtils get() {
    return provideNetworkUtils();
  }
}
