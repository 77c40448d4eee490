/*
 * Dagger members injector for the activity; injectMembers assigns nothing, so injecting through it
 * leaves the activity unchanged.
 */
package de.jaltavo.app.ui.feed.newsletterpermission;

import dagger.MembersInjector;

public final class NewsletterPermissionActivity_MembersInjector implements MembersInjector<NewsletterPermissionActivity> {

  @Override
  public void injectMembers(final NewsletterPermissionActivity instance) {
  }
}
