/*
 * Factory that produces an AdjustTracker by calling the module's provideAdjustTracker with values
 * pulled from three providers. The module and the providers are fixed when the factory is built,
 * either directly or through create. The providers' order matches the module method's parameters:
 * application, environment manager, then Omniture tracker.
 */
package de.jaltavo.core.tracking;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.tracking.adjust.AdjustTracker;
import de.jaltavo.core.tracking.omniture.OmnitureTracker;

import javax.inject.Provider;

public final class AbstractTrackingModule_ProvideAdjustTrackerFactory implements Factory<AdjustTracker> {
  private final AbstractTrackingModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<OmnitureTracker> omnitureTrackerProvider;

  public AbstractTrackingModule_ProvideAdjustTrackerFactory(
      AbstractTrackingModule module,
      Provider<Application> applicationProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<OmnitureTracker> omnitureTrackerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.omnitureTrackerProvider = omnitureTrackerProvider;
  }

  @Override
  public AdjustTracker get() {
    // Each call asks every provider again and runs the module method anew, because this factory
    // stores no instance. A null result makes checkNotNull throw a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideAdjustTracker(
            applicationProvider.get(),
            environmentManagerProvider.get(),
            omnitureTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<AdjustTracker> create(
      AbstractTrackingModule module,
      Provider<Application> applicationProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<OmnitureTracker> omnitureTrackerProvider) {
    return new AbstractTrackingModule_ProvideAdjustTrackerFactory(
        module, applicationProvider, environmentManagerProvider, omnitureTrackerProvider);
  }
}
