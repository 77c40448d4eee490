/*
 * Dagger factory that gets the ProximityManager from the module on each get() call. It throws
 * NullPointerException with the given message if the module returns null.
 */
package de.jaltavo.core.proximity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProximityModule_ProvideProximityManagerFactory
    implements Factory<ProximityManager> {
  private final ProximityModule module;

  public ProximityModule_ProvideProximityManagerFactory(ProximityModule module) {
    this.module = module;
  }

  @Override
  public ProximityManager get() {
    // Only the manager itself is checked here; its getCurrentPlaceId may still return null.
    return Preconditions.checkNotNull(module.provideProximityManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProximityManager> create(ProximityModule module) {
    return new ProximityModule_ProvideProximityManagerFactory(module);
  }
}
