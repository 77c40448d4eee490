/*
 * Sets a MoreFragment's moreSettings from a provider. injectMembers takes a fresh get() on every
 * call, while the static setter assigns a given value directly.
 */
package de.jaltavo.app.ui.more;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<MoreSettings> moreSettingsProvider;

  public MoreFragment_MembersInjector(Provider<MoreSettings> moreSettingsProvider) {
    this.moreSettingsProvider = moreSettingsProvider;
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    injectMoreSettings(instance, moreSettingsProvider.get());
  }


  public static void injectMoreSettings(MoreFragment instance, MoreSettings moreSettings) {
    instance.moreSettings = moreSettings;
  }
}
