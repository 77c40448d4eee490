/*
 * injectMembers has an empty body, so calling it leaves the view model unchanged.
 */
package de.jaltavo.app.ui.cardmanagment;

import dagger.MembersInjector;

public final class ReorderCardViewModel_MembersInjector implements MembersInjector<ReorderCardViewModel> {
  @Override
  public void injectMembers(ReorderCardViewModel instance) {
  }

}
