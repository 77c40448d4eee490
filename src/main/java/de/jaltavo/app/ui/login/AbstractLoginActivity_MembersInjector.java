/*
 * Members injector for AbstractLoginActivity whose injectMembers sets no fields.
 */
package de.jaltavo.app.ui.login;

import dagger.MembersInjector;

public final class AbstractLoginActivity_MembersInjector implements MembersInjector<AbstractLoginActivity> {
  @Override
  public void injectMembers(AbstractLoginActivity instance) {
  }
}
