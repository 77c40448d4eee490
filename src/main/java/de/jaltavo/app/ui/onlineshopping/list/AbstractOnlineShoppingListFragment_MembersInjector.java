/*
 * Sets the inherited injected fields of an AbstractOnlineShoppingListFragment from four providers:
 * a tracker delegate, a tracker, the user context manager and the list view model. create only
 * wraps the providers. injectMembers takes one value from each provider and hands it to the
 * injector of the base class that declares the field.
 */
package de.jaltavo.app.ui.onlineshopping.list;

import dagger.MembersInjector;
import de.jaltavo.app.ui.BaseFragment_MembersInjector;
import de.jaltavo.app.ui.BaseMvvmFragment_MembersInjector;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.BaseFragmentCore_MembersInjector;
import javax.inject.Provider;

/**
 * Declares no members of its own; injects the ones it inherits.
 */
public final class AbstractOnlineShoppingListFragment_MembersInjector implements MembersInjector<AbstractOnlineShoppingListFragment> {
  private final Provider<TrackerDelegate> trackerDelegateProvider;
  /**
   * Same type as trackerDelegateProvider, but its value goes to the tracker field through
   * BaseFragment_MembersInjector rather than to the tracker delegate of the core base.
   */
  private final Provider<TrackerDelegate> trackerProvider;
  private final Provider<UserContextManager> userContextManagerProvider;
  private final Provider<OnlineShoppingListViewModel> viewModelProvider;

  public AbstractOnlineShoppingListFragment_MembersInjector(Provider<TrackerDelegate> trackerDelegateProvider, Provider<TrackerDelegate> trackerProvider, Provider<UserContextManager> userContextManagerProvider, Provider<OnlineShoppingListViewModel> viewModelProvider) {
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.trackerProvider = trackerProvider;
    this.userContextManagerProvider = userContextManagerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AbstractOnlineShoppingListFragment> create(Provider<TrackerDelegate> trackerDelegateProvider, Provider<TrackerDelegate> trackerProvider, Provider<UserContextManager> userContextManagerProvider, Provider<OnlineShoppingListViewModel> viewModelProvider) {
    return new AbstractOnlineShoppingListFragment_MembersInjector(trackerDelegateProvider, trackerProvider, userContextManagerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(AbstractOnlineShoppingListFragment instance) {
    // Providers are asked again on every call, so injecting two fragments reads each provider
    // twice; the view model is set last.
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, trackerDelegateProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectUserContextManager(instance, userContextManagerProvider.get());
    BaseMvvmFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
