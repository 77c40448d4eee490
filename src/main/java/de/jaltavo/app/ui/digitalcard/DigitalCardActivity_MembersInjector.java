/*
 * Fills the windowLockingManager field of DigitalCardActivity: injectMembers takes a value from
 * the provider on each call and assigns it through the static helper, which can also be called
 * directly with a ready instance.
 */
package de.jaltavo.app.ui.digitalcard;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.core.ui.helpers.WindowLockingManager;

public final class DigitalCardActivity_MembersInjector implements MembersInjector<DigitalCardActivity> {
  private final Provider<WindowLockingManager> windowLockingManagerProvider;

  public DigitalCardActivity_MembersInjector(Provider<WindowLockingManager> windowLockingManagerProvider) {
    this.windowLockingManagerProvider = windowLockingManagerProvider;
  }

  @Override
  public void injectMembers(DigitalCardActivity instance) {
    injectWindowLockingManager(instance, windowLockingManagerProvider.get());
  }

  public static void injectWindowLockingManager(DigitalCardActivity instance,
      WindowLockingManager windowLockingManager) {
    instance.windowLockingManager = windowLockingManager;
  }
}
