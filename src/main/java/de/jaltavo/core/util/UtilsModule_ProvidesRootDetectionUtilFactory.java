/*
 * Dagger factory that creates a RootDetectionUtil on each get() from the Application and
 * TrackerDelegate its providers supply, delegating construction to the module's
 * provideRootDetectionUtil method. create() wraps the constructor and returns the result as a
 * Factory.
 */
package de.jaltavo.core.util;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.tracking.TrackerDelegate;

import javax.inject.Provider;

public final class UtilsModule_ProvidesRootDetectionUtilFactory implements Factory<RootDetectionUtil> {
  private final UtilsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<TrackerDelegate> trackerDelegateProvider;

  public UtilsModule_ProvidesRootDetectionUtilFactory(
      UtilsModule module,
      Provider<Application> applicationProvider,
      Provider<TrackerDelegate> trackerDelegateProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.trackerDelegateProvider = trackerDelegateProvider;
  }

  @Override
  public RootDetectionUtil get() {
    // Both providers are queried on every call, and a null from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRootDetectionUtil(applicationProvider.get(), trackerDelegateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RootDetectionUtil> create(
      UtilsModule module,
      Provider<Application> applicationProvider,
      Provider<TrackerDelegate> trackerDelegateProvider) {
    return new UtilsModule_ProvidesRootDetectionUtilFactory(
        module, applicationProvider, trackerDelegateProvider);
  }
}
