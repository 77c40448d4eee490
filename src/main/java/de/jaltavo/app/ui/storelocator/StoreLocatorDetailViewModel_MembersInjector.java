/*
 * Members injector for StoreLocatorDetailViewModel whose injectMembers does nothing; its own
 * dependencies arrive through the constructor.
 */
package de.jaltavo.app.ui.storelocator;

import dagger.MembersInjector;

public final class StoreLocatorDetailViewModel_MembersInjector
    implements MembersInjector<StoreLocatorDetailViewModel> {

  public StoreLocatorDetailViewModel_MembersInjector() {
  }

  @Override
  public void injectMembers(StoreLocatorDetailViewModel instance) {
  }
}
