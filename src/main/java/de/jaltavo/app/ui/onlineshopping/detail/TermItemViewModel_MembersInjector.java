/*
 * Member injector whose injectMembers leaves the TermItemViewModel instance unchanged.
 */
package de.jaltavo.app.ui.onlineshopping.detail;

import dagger.MembersInjector;

public final class TermItemViewModel_MembersInjector implements MembersInjector<TermItemViewModel> {  
  @Override
  public void injectMembers(TermItemViewModel instance) {  
    }
}
