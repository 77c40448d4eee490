/*
 * Supplies CaptchaUrlBuilder by calling NetworkModule.provideCaptchaUrlBuilder. get() returns the
 * same result as provideInstance() but typed as Object.
 */
package de.jaltavo.core.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.network.api.CaptchaUrlBuilder;

public final class NetworkModule_ProvideCaptchaUrlBuilderFactory implements Factory {
  private final NetworkModule module;

  public NetworkModule_ProvideCaptchaUrlBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public CaptchaUrlBuilder provideInstance() {
    // Keeps no instance between calls, so each call builds a new CaptchaUrlBuilder; a null result
    // would raise a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCaptchaUrlBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CaptchaUrlBuilder> create(NetworkModule module) {
    return new NetworkModule_ProvideCaptchaUrlBuilderFactory(module);
  }
}
