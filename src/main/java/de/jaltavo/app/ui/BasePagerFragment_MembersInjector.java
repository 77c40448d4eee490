/*
 * Injects a BasePagerFragment with exactly the fields of BaseFragment, because the pager class
 * declares none of its own. It reuses BaseFragment_MembersInjector's static setters, so both
 * injectors write the same fields.
 */
package de.jaltavo.app.ui;

import dagger.MembersInjector;

import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.BaseFragmentCore_MembersInjector;

import javax.inject.Provider;

public final class BasePagerFragment_MembersInjector implements MembersInjector<BasePagerFragment> {
  /**
   * Feeds BaseFragmentCore's TrackerDelegate, whereas trackerProvider feeds BaseFragment.tracker.
   */
  private final Provider<TrackerDelegate> trackerDelegateProvider;
  private final Provider<TrackerDelegate> trackerProvider;
  private final Provider<UserContextManager> userContextManagerProvider;

  public BasePagerFragment_MembersInjector(
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<TrackerDelegate> trackerProvider,
      Provider<UserContextManager> userContextManagerProvider) {
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.trackerProvider = trackerProvider;
    this.userContextManagerProvider = userContextManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the same argument order.
   */
  public static MembersInjector<BasePagerFragment> create(
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<TrackerDelegate> trackerProvider,
      Provider<UserContextManager> userContextManagerProvider) {
    return new BasePagerFragment_MembersInjector(trackerDelegateProvider, trackerProvider, userContextManagerProvider);
  }

  @Override
  public void injectMembers(BasePagerFragment instance) {
    // The superclass field is set first, then the BaseFragment fields, with one get() per provider
    // on each injectMembers call.
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, trackerDelegateProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectUserContextManager(instance, userContextManagerProvider.get());
  }
}
