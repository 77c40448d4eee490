/*
 * Exposes one Deal to data binding as strings and a visibility flag. setDeal and setIncentivation
 * store their input and raise change notifications by numeric property id, so bound views re-read
 * the getters. DealItemViewModel calls them from bindDeal and setObservable, and either may run
 * first. Every getter falls back to an empty string or View.GONE while deal is null.
 */
package de.jaltavo.app.ui.onlineshopping.detail;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.types.Deal;
import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.common.internal.util.TimeConvertUtils;

import javax.inject.Inject;

/**
 * The observable for the {@link DealItemViewModel}
 */
public class DealItemViewModelObservable extends BaseObservable {

  private Deal deal;
  private final ResourceHelper resourceHelper;
  private CharSequence incentivation;

  @Inject
  DealItemViewModelObservable(ResourceHelper resourceHelper) {
    this.resourceHelper = resourceHelper;
  }

  /**
   * Set the deal to operate with.
   *
   * @param deal to set
   */
  public final void setDeal(Deal deal) {
    this.deal = deal;
    // property ids of the generated BR class
    notifyPropertyChanged(40);
    notifyPropertyChanged(36);
    notifyPropertyChanged(42);
    notifyPropertyChanged(78);
    notifyPropertyChanged(79);
  }

  @Bindable
  public String getHeadline() {
    // A non-null deal with a null headline returns null, not "".
    return deal == null ? "" : deal.headline;
  }

  @Bindable
  public String getPromoCode() {
    // Null and empty promo codes both give "", which matches the GONE case of
    // getPromoCodeVisibility.
    return deal == null || deal.promoCode == null || deal.promoCode.isEmpty() ? "" : deal.promoCode;
  }

  @Bindable
  public String getExpiryText() {
    String expiresInText = "";
    if (deal != null && deal.validity != null) {
      expiresInText = resourceHelper.getString(
          R.string.onlineshopping_detail_deal_expiry_date,
          TimeConvertUtils.formatTimestampShort(deal.validity.validTo, System.currentTimeMillis()));
    }
    return expiresInText;
  }

  @Bindable
  public CharSequence getIncentivationText() {
    String incentivationText = "";
    // All three must hold: a deal, an incentivation from the detail screen, and the deal's
    // additionalIncentivation flag. Otherwise the text stays empty.
    if (deal != null && incentivation != null && deal.additionalIncentivation) {
      incentivationText = resourceHelper.getString(R.string.onlineshopping_deal_add_incentivation, incentivation);
    }
    return incentivationText;
  }

  @Bindable
  public int getPromoCodeVisibility() {
    return deal == null || deal.promoCode == null || deal.promoCode.isEmpty() ? View.GONE : View.VISIBLE;
  }

  public void setIncentivation(CharSequence incentivation) {
    this.incentivation = incentivation;
    // Only id 42 is raised here, which is one of the five ids setDeal raises.
    notifyPropertyChanged(42);
  }
}
