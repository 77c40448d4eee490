/*
 * Has nothing to inject into MyAccountNotificationsFragment; the assert runs only when assertions
 * are enabled.
 */
package de.jaltavo.app.ui.accountoverview;

import dagger.MembersInjector;

public final class MyAccountNotificationsFragment_MembersInjector implements MembersInjector<MyAccountNotificationsFragment> {

  @Override
  public void injectMembers(MyAccountNotificationsFragment instance) {
  	assert instance != null;
  }
}
