/*
 * Dagger injector for the single field of BaseFragmentCore. injectMembers asks the provider for a
 * TrackerDelegate on each call and assigns it. The public static injectTrackerDelegate lets
 * injectors of subclasses in other packages set the protected field.
 */
package de.jaltavo.core.ui;

import dagger.MembersInjector;

import de.jaltavo.core.tracking.TrackerDelegate;

import javax.inject.Provider;

public final class BaseFragmentCore_MembersInjector implements MembersInjector<BaseFragmentCore> {
  private final Provider<TrackerDelegate> trackerDelegateProvider;

  public BaseFragmentCore_MembersInjector(Provider<TrackerDelegate> trackerDelegateProvider) {
    this.trackerDelegateProvider = trackerDelegateProvider;
  }

  public static MembersInjector<BaseFragmentCore> create(
      Provider<TrackerDelegate> trackerDelegateProvider) {
    return new BaseFragmentCore_MembersInjector(trackerDelegateProvider);
  }

  @Override
  public void injectMembers(BaseFragmentCore instance) {
    injectTrackerDelegate(instance, trackerDelegateProvider.get());
  }

  public static void injectTrackerDelegate(BaseFragmentCore instance, TrackerDelegate trackerDelegate) {
    instance.trackerDelegate = trackerDelegate;
  }
}
