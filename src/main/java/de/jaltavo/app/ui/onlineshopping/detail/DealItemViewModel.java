package de.jaltavo.app.ui.onlineshopping.detail;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseViewModel;
import de.jaltavo.core.common.internal.data.network.api.model.types.Deal;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.tracking.TrackerDelegate;

import javax.inject.Inject;

/**
 * View model which binds a {@link Deal} to a view and tracks the copying of the contained promoCode.
 */
public class DealItemViewModel extends BaseViewModel<DealItemViewModelObservable> {

  private TrackerDelegate trackerDelegate;
  /**
   * Must be set through setObservable before copyPromoCode, which reads it without a null check.
   */
  private OnlineShoppingDetailViewModelObservable detailObservable;

  @Inject
  public DealItemViewModel(TrackerDelegate trackerDelegate) {
    this.trackerDelegate = trackerDelegate;
  }

  /**
   * Binds the given {@link Deal} to the observable.
   *
   * @param deal to bind
   */
  public final void bindDeal(Deal deal) {
    getObservable().setDeal(deal);
  }

  public void setObservable(OnlineShoppingDetailViewModelObservable detailObservable) {
    this.detailObservable = detailObservable;
    // The incentivation is copied once; later changes on the detail observable are not forwarded.
    getObservable().setIncentivation(this.detailObservable.getIncentivation());
  }

  /**
   * Send the omniture call to notify when the promo code has been copied.
   */
  public void copyPromoCode() {
    // Nothing is tracked when the partner title is blank.
    if (!StringUtils.isBlank(detailObservable.getPartnerTitle())) {
      trackerDelegate.omnitureAction(R.string.adb_copypromocode)
          .setViewId(detailObservable.getTitleRes())
          .withString("product.shoppingpartner", detailObservable.getPartnerTitle().toString())
          .track();
    }
  }
}
