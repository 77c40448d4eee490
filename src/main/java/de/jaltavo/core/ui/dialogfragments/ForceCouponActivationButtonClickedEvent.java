package de.jaltavo.core.ui.dialogfragments;

import de.jaltavo.core.data.coupon.Coupon;

/**
 * posted when a button of the force coupon activation dialog is clicked. Contains
 * the clicked button and the coupon.
 */
public class ForceCouponActivationButtonClickedEvent extends QuestionDialogButtonClickedEvent {
  /**
   * The coupon the dialog was opened for, handed back so subscribers can act on it.
   */
  private final Coupon coupon;

  public ForceCouponActivationButtonClickedEvent(@QuestionDialogButtonClickedEvent.ButtonType final int buttonId, final Coupon coupon) {
    super(buttonId);
    this.coupon = coupon;
  }

  public Coupon getCoupon() {
    return coupon;
  }
}
