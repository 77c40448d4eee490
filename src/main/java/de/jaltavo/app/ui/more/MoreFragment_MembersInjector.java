package de.jaltavo.app.ui.more;

import dagger.MembersInjector;

/**
 * Sets moreSettings directly, so that field must stay non-private.
 */
public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {

  public static void injectMoreSettings(MoreFragment instance, MoreSettings moreSettings) {
    instance.moreSettings = moreSettings;
  }
}
