/*
 * Dagger members injector for the fragment; injectMembers assigns nothing, so injecting through it
 * leaves the fragment unchanged.
 */
package de.jaltavo.app.ui.feed.newsletterpermission;

import dagger.MembersInjector;

public final class NewsletterPermissionFragment_MembersInjector implements MembersInjector<NewsletterPermissionFragment> {

  @Override
  public void injectMembers(final NewsletterPermissionFragment instance) {
  }
}
