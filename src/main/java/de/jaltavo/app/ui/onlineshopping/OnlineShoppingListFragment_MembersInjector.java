/*
 * Fills an OnlineShoppingListFragment's inherited fields from four providers by calling the static
 * setters of its base classes' injectors. It goes in order: core fragment first, then base
 * fragment, then the MVVM view model. The fragment declares no injected fields of its own, so
 * every assignment goes through base-class setters. create is a static shortcut for the
 * constructor.
 */
package de.jaltavo.app.ui.onlineshopping;

import dagger.MembersInjector;
import de.jaltavo.app.ui.BaseFragment_MembersInjector;
import de.jaltavo.app.ui.BaseMvvmFragment_MembersInjector;
import de.jaltavo.app.ui.onlineshopping.list.OnlineShoppingListViewModel;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.BaseFragmentCore_MembersInjector;
import javax.inject.Provider;

public final class OnlineShoppingListFragment_MembersInjector implements MembersInjector<OnlineShoppingListFragment> {
  private final Provider<TrackerDelegate> trackerDelegateProvider;
  /**
   * A second TrackerDelegate provider, feeding the base fragment's tracker field rather than the
   * core trackerDelegate field. Because both have one type, swapping the two constructor arguments
   * still compiles but fills each field with the other's value.
   */
  private final Provider<TrackerDelegate> trackerProvider;
  private final Provider<UserContextManager> userContextManagerProvider;
  private final Provider<OnlineShoppingListViewModel> viewModelProvider;

  public OnlineShoppingListFragment_MembersInjector(Provider<TrackerDelegate> trackerDelegateProvider, Provider<TrackerDelegate> trackerProvider, Provider<UserContextManager> userContextManagerProvider, Provider<OnlineShoppingListViewModel> viewModelProvider) {
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.trackerProvider = trackerProvider;
    this.userContextManagerProvider = userContextManagerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnlineShoppingListFragment> create(Provider<TrackerDelegate> trackerDelegateProvider, Provider<TrackerDelegate> trackerProvider, Provider<UserContextManager> userContextManagerProvider, Provider<OnlineShoppingListViewModel> viewModelProvider) {
    return new OnlineShoppingListFragment_MembersInjector(trackerDelegateProvider, trackerProvider, userContextManagerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(OnlineShoppingListFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, trackerDelegateProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectUserContextManager(instance, userContextManagerProvider.get());
    // The view model is set last, after the tracking and user context fields.
    BaseMvvmFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
