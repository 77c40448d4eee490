/*
 * Returns a new EntitlementViewModelObservable on every get. The factory itself holds no per-call
 * state.
 */
package de.jaltavo.app.mobileintegration;

import dagger.internal.Factory;

public final class EntitlementViewModelObservable_Factory implements Factory<EntitlementViewModelObservable> {
  private static final EntitlementViewModelObservable_Factory INSTANCE = new EntitlementViewModelObservable_Factory();

  @Override
  public EntitlementViewModelObservable get() {
    return new EntitlementViewModelObservable();
  }
}
