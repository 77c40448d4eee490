/*
 * Dagger factory whose get builds a new observable through the no-argument constructor, so each
 * call returns a fresh instance with flag UNSET and action NONE.
 */
package de.jaltavo.app.ui.feed.newsletterpermission;

import dagger.internal.Factory;

public final class NewsletterPermissionViewModelObservable_Factory implements Factory<NewsletterPermissionViewModelObservable> {
  private static final NewsletterPermissionViewModelObservable_Factory INSTANCE = new NewsletterPermissionViewModelObservable_Factory();

  @Override
  public NewsletterPermissionViewModelObservable get() {
    return new NewsletterPermissionViewModelObservable();
  }
}
