/*
 * Member injector for ContactFormActivity whose injectMembers assigns no fields.
 */
package de.jaltavo.app.ui.contactform;

import dagger.MembersInjector;

public final class ContactFormActivity_MembersInjector implements MembersInjector<ContactFormActivity> {
  @Override
  public void injectMembers(ContactFormActivity instance) {
  }
}
