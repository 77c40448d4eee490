/*
 * Dagger members injector that sets LegalActivity's sharedPrefManager field. injectMembers fetches
 * one value from the stored provider on each call, and the static setter writes the field directly
 * and can also be used alone.
 */
package de.jaltavo.app.ui.legal;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;

public final class LegalActivity_MembersInjector implements MembersInjector<LegalActivity> {
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public LegalActivity_MembersInjector(Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  @Override
  public void injectMembers(LegalActivity instance) {
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }


    public static void injectSharedPrefManager(LegalActivity instance,
        SharedPrefManager sharedPrefManager) {
        instance.sharedPrefManager = sharedPrefManager;
    }

}
