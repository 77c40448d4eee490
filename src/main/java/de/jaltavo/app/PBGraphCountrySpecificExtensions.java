/*
 * Declares three more inject methods that PBGraph inherits, so the same graph object also fills
 * these types' injected fields.
 */
package de.jaltavo.app;

import de.jaltavo.app.ui.cardmanagment.ReorderCardActivity;
import de.jaltavo.app.ui.coupons.detail.OfferDetailFragment;
import de.jaltavo.app.ui.digitalcard.DigitalCardActivity;

public interface PBGraphCountrySpecificExtensions {
  void inject(ReorderCardActivity reorderCardActivity);
  void inject(OfferDetailFragment offerDetailFragment);
  void inject(DigitalCardActivity digitalCardActivity);
}
