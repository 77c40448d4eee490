/*
 * Dagger factory for LoyaltyCardManager. Each get pulls a UpolRestInterface and a RequestGenerator
 * from their providers and hands them to UpolModule.provideLoyaltyManager, so every direct call
 * constructs a new manager.
 */
package de.jaltavo.core.data.network.upol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.network.api.RequestGenerator;
import de.jaltavo.core.data.network.upol.loyalty.LoyaltyCardManager;

import javax.inject.Provider;

public final class UpolModule_ProvideLoyaltyManagerFactory implements Factory<LoyaltyCardManager> {
  private final UpolModule module;

  private final Provider<UpolRestInterface> restInterfaceProvider;

  private final Provider<RequestGenerator> requestGeneratorProvider;

  public UpolModule_ProvideLoyaltyManagerFactory(
      UpolModule module,
      Provider<UpolRestInterface> restInterfaceProvider,
      Provider<RequestGenerator> requestGeneratorProvider) {
    this.module = module;
    this.restInterfaceProvider = restInterfaceProvider;
    this.requestGeneratorProvider = requestGeneratorProvider;
  }

  @Override
  public LoyaltyCardManager get() {
    return provideLoyaltyManager();
  }

  /**
   * Both providers are called on every invocation, and any exception they throw propagates out of
   * get unchanged. A null from the module becomes a NullPointerException with the message below.
   */
  public LoyaltyCardManager provideLoyaltyManager() {
    return Preconditions.checkNotNull(
        module.provideLoyaltyManager(restInterfaceProvider.get(), requestGeneratorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoyaltyCardManager> create(
      UpolModule module,
      Provider<UpolRestInterface> restInterfaceProvider,
      Provider<RequestGenerator> requestGeneratorProvider) {
    return new UpolModule_ProvideLoyaltyManagerFactory(
        module, restInterfaceProvider, requestGeneratorProvider);
  }
}
