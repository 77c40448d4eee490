/*
 * Sets the activity's placeholder helper from its provider. get() is called once per injectMembers
 * call, and the value is written straight to the package-visible field.
 */
package de.jaltavo.core.ui.login;

import dagger.MembersInjector;

import de.jaltavo.core.util.PlaceholderHelper;

import javax.inject.Provider;

public final class GenericLoginWebViewActivity_MembersInjector implements MembersInjector<GenericLoginWebViewActivity> {
  private final Provider<PlaceholderHelper> placeholderHelperProvider;

  public GenericLoginWebViewActivity_MembersInjector(
      Provider<PlaceholderHelper> placeholderHelperProvider) {
    this.placeholderHelperProvider = placeholderHelperProvider;
  }

  public static MembersInjector<GenericLoginWebViewActivity> create(
      Provider<PlaceholderHelper> placeholderHelperProvider) {
    return new GenericLoginWebViewActivity_MembersInjector(placeholderHelperProvider);
  }

  @Override
  public void injectMembers(GenericLoginWebViewActivity instance) {
    injectPlaceholderHelper(instance, placeholderHelperProvider.get());
  }

  /**
   * Can be called on its own to set just this field.
   */
  public static void injectPlaceholderHelper(GenericLoginWebViewActivity instance,
      PlaceholderHelper placeholderHelper) {
    instance.placeholderHelper = placeholderHelper;
  }
}
