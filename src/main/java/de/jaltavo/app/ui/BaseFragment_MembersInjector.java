/*
 * Sets a BaseFragment's three injected fields from three providers: first the TrackerDelegate held
 * by BaseFragmentCore, then this class's tracker and userContextManager. The injectors of
 * BaseMvvmFragment, BaseMvvmPagerFragment and BasePagerFragment reuse its static setters.
 */
package de.jaltavo.app.ui;

import dagger.MembersInjector;

import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.BaseFragmentCore_MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * There are two providers of the same type: this one feeds the core field and trackerProvider
   * feeds BaseFragment.tracker, each through its own get().
   */
  private final Provider<TrackerDelegate> trackerDelegateProvider;
  private final Provider<TrackerDelegate> trackerProvider;
  private final Provider<UserContextManager> userContextManagerProvider;

  public BaseFragment_MembersInjector(
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<TrackerDelegate> trackerProvider,
      Provider<UserContextManager> userContextManagerProvider) {
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.trackerProvider = trackerProvider;
    this.userContextManagerProvider = userContextManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<TrackerDelegate> trackerProvider,
      Provider<UserContextManager> userContextManagerProvider) {
    return new BaseFragment_MembersInjector(trackerDelegateProvider, trackerProvider, userContextManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, trackerDelegateProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectUserContextManager(instance, userContextManagerProvider.get());
  }

  /**
   * Assigns the protected field directly, which works because the injector shares the fragment's
   * package.
   */
  public static void injectTracker(BaseFragment instance, TrackerDelegate tracker) {
    instance.tracker = tracker;
  }

  public static void injectUserContextManager(
      BaseFragment instance, UserContextManager userContextManager) {
    instance.userContextManager = userContextManager;
  }
}
