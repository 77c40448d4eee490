/*
 * Members injector for OfferDetailViewModel. Its injectMembers leaves the instance unchanged.
 */
package de.jaltavo.app.ui.coupons.detail;

import dagger.MembersInjector;

public final class OfferDetailViewModel_MembersInjector implements MembersInjector<OfferDetailViewModel> {
  @Override
  public void injectMembers(OfferDetailViewModel instance) {
  }
}
