/*
 * Creates a new, empty MyAccountNotificationViewModelObservable on every get. The factory holds no
 * state, so a single shared INSTANCE is enough.
 */
package de.jaltavo.app.ui.accountoverview;

import dagger.internal.Factory;

public final class MyAccountNotificationViewModelObservable_Factory
    implements Factory<MyAccountNotificationViewModelObservable> {
  private static final MyAccountNotificationViewModelObservable_Factory INSTANCE =
      new MyAccountNotificationViewModelObservable_Factory();

  @Override
  public MyAccountNotificationViewModelObservable get() {
    return createInstance();
  }

  public MyAccountNotificationViewModelObservable createInstance() {
    return new MyAccountNotificationViewModelObservable();
  }
}
