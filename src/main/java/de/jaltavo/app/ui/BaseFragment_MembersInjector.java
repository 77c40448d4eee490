package de.jaltavo.app.ui;

import dagger.MembersInjector;

import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.tracking.TrackerDelegate;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Assigns the protected fields directly, which works only from the same package as BaseFragment.
   */
  public static void injectTracker(BaseFragment instance, TrackerDelegate tracker) {
    instance.tracker = tracker;
  }

  public static void injectUserContextManager(
      BaseFragment instance, UserContextManager userContextManager) {
    instance.userContextManager = userContextManager;
  }
}
