/*
 * Member injector for DigitalCardViewModel; injectMembers leaves the instance unchanged.
 */
package de.jaltavo.app.ui.digitalcard;

import dagger.MembersInjector;

public final class DigitalCardViewModel_MembersInjector
    implements MembersInjector<DigitalCardViewModel> {
  @Override
  public void injectMembers(DigitalCardViewModel instance) {
  }

}
