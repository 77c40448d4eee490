/*
 * Injects a BaseMvvmFragment in superclass-first order: BaseFragmentCore's TrackerDelegate, then
 * BaseFragment's tracker and userContextManager through BaseFragment_MembersInjector's static
 * helpers, and last the view model. BaseMvvmPagerFragment_MembersInjector reuses the static
 * injectViewModel, because those fragments add no injected members of their own.
 */
package de.jaltavo.app.ui;

import dagger.MembersInjector;

import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.BaseFragmentCore_MembersInjector;

import javax.inject.Provider;

public final class BaseMvvmFragment_MembersInjector<ViewModelT extends BaseViewModel>
    implements MembersInjector<BaseMvvmFragment<ViewModelT>> {
  /**
   * Same type as trackerProvider; this one feeds the core field and the other feeds
   * BaseFragment.tracker.
   */
  private final Provider<TrackerDelegate> trackerDelegateProvider;
  private final Provider<TrackerDelegate> trackerProvider;
  private final Provider<UserContextManager> userContextManagerProvider;
  private final Provider<ViewModelT> viewModelProvider;

  public BaseMvvmFragment_MembersInjector(
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<TrackerDelegate> trackerProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<ViewModelT> viewModelProvider) {
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.trackerProvider = trackerProvider;
    this.userContextManagerProvider = userContextManagerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * ViewModelT is inferred from viewModelProvider; the other three providers match those of
   * BaseFragment.
   */
  public static <ViewModelT extends BaseViewModel> MembersInjector<BaseMvvmFragment<ViewModelT>> create(
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<TrackerDelegate> trackerProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<ViewModelT> viewModelProvider) {
    return new BaseMvvmFragment_MembersInjector<>(trackerDelegateProvider, trackerProvider, userContextManagerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(BaseMvvmFragment<ViewModelT> instance) {
    // Each injectMembers call fetches one value per provider, and a get() that throws leaves the
    // earlier fields set.
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, trackerDelegateProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectUserContextManager(instance, userContextManagerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Calls the public setter, so the view model goes through the same path as any direct injection.
   */
  public static <ViewModelT extends BaseViewModel> void injectViewModel(
      BaseMvvmFragment<ViewModelT> instance, ViewModelT viewModel) {
    instance.setViewModel(viewModel);
  }
}
