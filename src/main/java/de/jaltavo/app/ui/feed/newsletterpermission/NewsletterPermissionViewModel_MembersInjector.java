/*
 * Dagger members injector for the view model; injectMembers assigns nothing, and the factory sets
 * the observable separately.
 */
package de.jaltavo.app.ui.feed.newsletterpermission;

import dagger.MembersInjector;

public final class NewsletterPermissionViewModel_MembersInjector implements MembersInjector<NewsletterPermissionViewModel> {

  @Override
  public void injectMembers(final NewsletterPermissionViewModel instance) {
  }
}
