/*
 * Member injection for this activity base class is empty; injectMembers sets no fields at all.
 */
package de.jaltavo.app.ui.accountoverview;

import dagger.MembersInjector;

public final class AbstractMyAccountPermissionAndNotificationsActivity_MembersInjector implements MembersInjector<AbstractMyAccountPermissionAndNotificationsActivity> {
  @Override
  public void injectMembers(AbstractMyAccountPermissionAndNotificationsActivity instance) {
  }
}
