/*
 * Carries a clicked coupon together with the kind of click: the action button, the coupon itself
 * or its remove control.
 */
package de.jaltavo.app.ui.coupons.list;

import de.jaltavo.core.data.coupon.Coupon;

public class CouponClickedEvent {

  public enum ClickType {
    ButtonClick,
    CouponClick,
    RemoveClick
  }

  private final Coupon coupon;
  private ClickType clickType;

  public CouponClickedEvent(Coupon coupon, ClickType clickType) {
    this.coupon = coupon;
    this.clickType = clickType;
  }

  public Coupon getCoupon() {
    return coupon;
  }

  public ClickType getClickType() {
    return clickType;
  }
}
