/*
 * Asks whether a coupon should be activated anyway. newInstance stores four string resource ids
 * under the keys QuestionDialogFragment reads and keeps the coupon in a field. A click then posts
 * a ForceCouponActivationButtonClickedEvent with the button id and that coupon.
 */
package de.jaltavo.core.ui.dialogfragments;

import android.annotation.SuppressLint;
import android.os.Bundle;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.core.data.coupon.Coupon;

@SuppressLint("ValidFragment")
public class ForceCouponActivationDialogFragment extends QuestionDialogFragment {
  private Coupon coupon;

  public ForceCouponActivationDialogFragment() {
  }

  private ForceCouponActivationDialogFragment(Coupon coupon) {
    this.coupon = coupon;
  }

  public static AbstractDialogFragment newInstance(Coupon coupon) {
    Bundle args = new Bundle();
    args.putInt("headline", R.string.coupons_popup_real_hl);
    args.putInt("message", R.string.coupons_popup_real_body);
    args.putInt("positive", R.string.coupon_popup_real_btn_activate_anyway);
    args.putInt("negative", R.string.coupon_popup_real_btn_activate_not);

    final AbstractDialogFragment fragment = new ForceCouponActivationDialogFragment(coupon);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onButtonClicked(final int which) {
    // The coupon is held only in this field, not in the arguments, so an instance built through
    // the no-arg constructor has none and posts nothing.
    if (coupon != null) {
      EventBus.getDefault().post(new ForceCouponActivationButtonClickedEvent(which, coupon));
    }
  }
}
