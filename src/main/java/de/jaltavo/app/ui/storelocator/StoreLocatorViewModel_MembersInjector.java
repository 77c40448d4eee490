/*
 * injectMembers returns without touching the StoreLocatorViewModel, so it sets no fields.
 */
package de.jaltavo.app.ui.storelocator;

import dagger.MembersInjector;

public final class StoreLocatorViewModel_MembersInjector
    implements MembersInjector<StoreLocatorViewModel> {
  @Override
  public void injectMembers(StoreLocatorViewModel instance) {
    return;
  }
}
