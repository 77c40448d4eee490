/*
 * Sets AbstractLoginMaskView's prefManager field from a Dagger provider. injectMembers fetches one
 * SharedPrefManager per call and assigns it through the static injectPrefManager, which reaches
 * the package-private field from the same package.
 */
package de.jaltavo.core.ui.login;

import dagger.MembersInjector;

import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;

import javax.inject.Provider;

public final class AbstractLoginMaskView_MembersInjector implements MembersInjector<AbstractLoginMaskView> {
  private final Provider<SharedPrefManager> prefManagerProvider;

  public AbstractLoginMaskView_MembersInjector(
      Provider<SharedPrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<AbstractLoginMaskView> create(
      Provider<SharedPrefManager> prefManagerProvider) {
    return new AbstractLoginMaskView_MembersInjector(prefManagerProvider);
  }

  @Override
  public void injectMembers(AbstractLoginMaskView instance) {
    // The provider is asked on every call, so each injected view receives whatever it returns at
    // that moment.
    injectPrefManager(instance, prefManagerProvider.get());
  }


    public static void injectPrefManager(AbstractLoginMaskView instance, SharedPrefManager prefManager) {
        instance.prefManager = prefManager;
    }

}
