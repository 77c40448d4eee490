/*
 * Creates a new DigitalCardViewModelObservable on each get(), resolving the ResourceHelper
 * provider at that moment; get() just delegates to createObservable.
 */
package de.jaltavo.app.ui.digitalcard;

import dagger.internal.Factory;

import de.jaltavo.core.common.internal.util.ResourceHelper;

import javax.inject.Provider;

public final class DigitalCardViewModelObservable_Factory
    implements Factory<DigitalCardViewModelObservable> {
  private Provider<ResourceHelper> resourceHelperProvider;

  public DigitalCardViewModelObservable_Factory(
      Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public DigitalCardViewModelObservable get() {
    return createObservable();
  }

  public DigitalCardViewModelObservable createObservable() {
    return new DigitalCardViewModelObservable(resourceHelperProvider.get());
  }
}
