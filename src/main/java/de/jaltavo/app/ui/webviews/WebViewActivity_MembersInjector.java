/*
 * Assigns the PlaceholderHelper dependency into a WebViewActivity's package-visible field through
 * the static injectPlaceholderHelper method.
 */
package de.jaltavo.app.ui.webviews;

import dagger.MembersInjector;

import de.jaltavo.core.util.PlaceholderHelper;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  @Override
  public void injectMembers(WebViewActivity instance) {
  }

  public static void injectPlaceholderHelper(WebViewActivity instance, PlaceholderHelper placeholderHelper) {
    instance.placeholderHelper = placeholderHelper;
  }
}
