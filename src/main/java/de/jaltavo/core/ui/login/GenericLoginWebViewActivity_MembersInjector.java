package de.jaltavo.core.ui.login;

import dagger.MembersInjector;

import de.jaltavo.core.util.PlaceholderHelper;

/**
 * Sets the package-visible placeholderHelper field directly.
 */
public final class GenericLoginWebViewActivity_MembersInjector implements MembersInjector<GenericLoginWebViewActivity> {
  public static void injectPlaceholderHelper(GenericLoginWebViewActivity instance,
      PlaceholderHelper placeholderHelper) {
    instance.placeholderHelper = placeholderHelper;
  }
}
