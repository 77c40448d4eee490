/*
 * Factory that produces an OmnitureTracker by calling the module's provideOmnitureTracker with
 * values from four providers. The providers are passed in the same order as the module method's
 * parameters: application, environment manager, user manager, then tile visibility helper. Getting
 * the tile helper this way can in turn resolve a DeviceConfig, through the providers the component
 * wired in.
 */
package de.jaltavo.core.tracking;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.tracking.omniture.OmnitureTracker;
import de.jaltavo.core.tracking.tile.TileVisibilityTrackingHelper;

import javax.inject.Provider;

public final class AbstractTrackingModule_ProvideOmnitureTrackerFactory implements Factory<OmnitureTracker> {
  private final AbstractTrackingModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<TileVisibilityTrackingHelper> tileVisibilityTrackingHelperProvider;

  public AbstractTrackingModule_ProvideOmnitureTrackerFactory(
      AbstractTrackingModule module,
      Provider<Application> applicationProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<TileVisibilityTrackingHelper> tileVisibilityTrackingHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.tileVisibilityTrackingHelperProvider = tileVisibilityTrackingHelperProvider;
  }

  @Override
  public OmnitureTracker get() {
    // Every call pulls fresh values from all four providers and invokes the module again, because
    // this class caches nothing. If the module returns null, checkNotNull throws a
    // NullPointerException carrying the message below instead of handing null to injection sites.
    return Preconditions.checkNotNull(
        module.provideOmnitureTracker(
            applicationProvider.get(),
            environmentManagerProvider.get(),
            userManagerProvider.get(),
            tileVisibilityTrackingHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor that returns the Factory interface type.
   */
  public static Factory<OmnitureTracker> create(
      AbstractTrackingModule module,
      Provider<Application> applicationProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<TileVisibilityTrackingHelper> tileVisibilityTrackingHelperProvider) {
    return new AbstractTrackingModule_ProvideOmnitureTrackerFactory(
        module,
        applicationProvider,
        environmentManagerProvider,
        userManagerProvider,
        tileVisibilityTrackingHelperProvider);
  }
}
