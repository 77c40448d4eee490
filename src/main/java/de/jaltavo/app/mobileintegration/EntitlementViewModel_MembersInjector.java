/*
 * Sets only the inherited observable on an existing EntitlementViewModel. Its constructor
 * dependencies are left as they are, so this is only useful on an instance that was already built
 * with a repository and tracker.
 */
package de.jaltavo.app.mobileintegration;

import dagger.MembersInjector;
import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import javax.inject.Provider;

public final class EntitlementViewModel_MembersInjector implements MembersInjector<EntitlementViewModel> {
  private final Provider<EntitlementViewModelObservable> observableProvider;

  public EntitlementViewModel_MembersInjector(Provider<EntitlementViewModelObservable> observableProvider) {
    this.observableProvider = observableProvider;
  }

  public static MembersInjector<EntitlementViewModel> create(Provider<EntitlementViewModelObservable> observableProvider) {
    return new EntitlementViewModel_MembersInjector(observableProvider);
  }

  @Override
  public void injectMembers(EntitlementViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
  }
}
