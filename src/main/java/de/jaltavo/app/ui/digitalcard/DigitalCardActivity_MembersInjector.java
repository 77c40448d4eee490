package de.jaltavo.app.ui.digitalcard;

import dagger.MembersInjector;

import de.jaltavo.core.ui.helpers.WindowLockingManager;

/**
 * Dagger assigns the field directly, so windowLockingManager must stay non-private.
 */
public final class DigitalCardActivity_MembersInjector implements MembersInjector<DigitalCardActivity> {
  public static void injectWindowLockingManager(DigitalCardActivity instance,
      WindowLockingManager windowLockingManager) {
    instance.windowLockingManager = windowLockingManager;
  }
}
