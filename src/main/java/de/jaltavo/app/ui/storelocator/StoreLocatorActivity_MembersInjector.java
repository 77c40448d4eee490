/*
 * Supplies the activity's SnackbarEventManager. injectMembers takes one instance from the provider
 * and passes it to the static helper, which writes the package-visible field directly. This must
 * happen before onActivityResult shows a snackbar through that field.
 */
package de.jaltavo.app.ui.storelocator;

import dagger.MembersInjector;

import de.jaltavo.core.ui.snackbar.SnackbarEventManager;

import javax.inject.Provider;

public final class StoreLocatorActivity_MembersInjector implements MembersInjector<StoreLocatorActivity> {
   private final Provider<SnackbarEventManager> snackbarEventManagerProvider;

   public StoreLocatorActivity_MembersInjector(Provider<SnackbarEventManager> snackbarEventManagerProvider) {
      this.snackbarEventManagerProvider = snackbarEventManagerProvider;
   }

   @Override
   public void injectMembers(StoreLocatorActivity instance) {
      injectSnackbarEventManager(instance, snackbarEventManagerProvider.get());
   }

   public static void injectSnackbarEventManager(StoreLocatorActivity instance, SnackbarEventManager snackbarEventManager) {
      instance.snackbarEventManager = snackbarEventManager;
   }
}
