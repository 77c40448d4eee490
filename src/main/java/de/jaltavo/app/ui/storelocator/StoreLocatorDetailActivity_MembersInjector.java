/*
 * Implements member injection for the detail activity; injectMembers assigns no fields.
 */
package de.jaltavo.app.ui.storelocator;

import dagger.MembersInjector;

public final class StoreLocatorDetailActivity_MembersInjector implements MembersInjector<StoreLocatorDetailActivity> {
   @Override
   public void injectMembers(StoreLocatorDetailActivity instance) {
   }
}
