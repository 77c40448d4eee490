/*
 * Member injector whose injectMembers leaves the OnlineShoppingDetailViewModel instance unchanged.
 */
package de.jaltavo.app.ui.onlineshopping.detail;

import dagger.MembersInjector;

public final class OnlineShoppingDetailViewModel_MembersInjector implements MembersInjector<OnlineShoppingDetailViewModel> {  
  @Override
  public void injectMembers(OnlineShoppingDetailViewModel instance) {  
    }
}
