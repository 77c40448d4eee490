/*
 * Has nothing to inject into MyAccountNotificationViewModel; the assert checks for null only when
 * assertions are enabled.
 */
package de.jaltavo.app.ui.accountoverview;

import dagger.MembersInjector;

public final class MyAccountNotificationViewModel_MembersInjector implements MembersInjector<MyAccountNotificationViewModel> {

  @Override
  public void injectMembers(MyAccountNotificationViewModel instance) {
  	assert instance != null;
  }
}
