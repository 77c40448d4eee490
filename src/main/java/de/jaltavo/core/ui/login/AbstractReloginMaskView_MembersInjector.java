/*
 * Sets AbstractReloginMaskView's prefManager field from a Dagger provider. injectMembers asks the
 * provider once per call and assigns the result through the static injectPrefManager, which can
 * reach the package-private field because both classes share a package.
 */
package de.jaltavo.core.ui.login;

import dagger.MembersInjector;

import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;

import javax.inject.Provider;

public final class AbstractReloginMaskView_MembersInjector implements MembersInjector<AbstractReloginMaskView> {
  private final Provider<SharedPrefManager> prefManagerProvider;

  public AbstractReloginMaskView_MembersInjector(
      Provider<SharedPrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<AbstractReloginMaskView> create(
      Provider<SharedPrefManager> prefManagerProvider) {
    return new AbstractReloginMaskView_MembersInjector(prefManagerProvider);
  }

  @Override
  public void injectMembers(AbstractReloginMaskView instance) {
    injectPrefManager(instance, prefManagerProvider.get());
  }


    /**
     * No null check, so a null argument leaves the field null.
     */
    public static void injectPrefManager(AbstractReloginMaskView instance, SharedPrefManager prefManager) {
        instance.prefManager = prefManager;
    }

}
