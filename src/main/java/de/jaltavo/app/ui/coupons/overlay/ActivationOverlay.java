/*
 * Card view that shows text formatted with a coupon's first partner name, either in a text view or
 * as a button label. A constructor inflates the layout into the card and binds its views.
 * bindCoupon stores the coupon, picks the presentation through ActivationOverlayStatus and toggles
 * the close view. The click handlers post CouponClickedEvents on the default EventBus with that
 * coupon. showAnimated fades the card in, either at once when it is attached or after the next
 * global layout, and before API 21 that deferred path first stretches the inflated root to the
 * card's height.
 */
package de.jaltavo.app.ui.coupons.overlay;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.coupons.list.CouponClickedEvent;
import de.jaltavo.core.data.coupon.Coupon;
import de.jaltavo.core.ui.animation.AnimationUtil;
import de.jaltavo.core.util.UiUtil;

public class ActivationOverlay extends CardView {

    @BindView(R.id.activated_offer_text) TextView mText;
    @BindView(R.id.activated_offer_jts) Button mJtsBtn ;
    @BindView(R.id.activated_offer_more) TextView mMoreBtn;
    @BindView(R.id.activated_offer_close) View mClose;

    /**
     * Set true in onAttachedToWindow and false in onDetachedFromWindow; showAnimated uses it to
     * choose between an immediate fade and a deferred one.
     */
    private boolean attached;
    private Coupon coupon;

    public ActivationOverlay(final Context context) {
        this(context, null);
    }

    public ActivationOverlay(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here, so init runs once per instance whichever constructor
     * is used.
     */
    public ActivationOverlay(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        // Attaching to this card makes the layout's root the card's first child, which
        // fitChildHeight later reads with getChildAt(0).
        LayoutInflater.from(context).inflate(R.layout.view_overlay_activated_coupon, this, true);

        ButterKnife.bind(this);

        mMoreBtn.setPaintFlags(mMoreBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        // Below API 21 the content padding is set to minus 4 dp on every side; newer versions keep
        // whatever padding the card already has.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setContentPadding(UiUtil.dpToPx(-4), UiUtil.dpToPx(-4), UiUtil.dpToPx(-4), UiUtil.dpToPx(-4));
        }
    }

    //----------------------------------------------------------------------------------------------------------------------------------------
    // Setters
    //----------------------------------------------------------------------------------------------------------------------------------------

    public final void bindCoupon(final Coupon coupon, final int savingsOfferStatus) {
        this.coupon = coupon;
        // Status 1 hides the close view; any other value, including 0, shows it.
        mClose.setVisibility(savingsOfferStatus == 1 ? GONE : VISIBLE);
        // A null coupon or an unknown acceptance type yields UNDEFINED and falls to the default
        // branch. For the other three cases the partner name list must hold at least one entry,
        // because get(0) is called.
        final ActivationOverlayStatus overlayStatus = ActivationOverlayStatus.fromValue(coupon);
        switch (overlayStatus) {
            case OFFLINE:
            case BOTH:
                // Example: acceptance type 1 gives OFFLINE, so the formatted label goes into the
                // text view and the button is hidden; type 3 takes the same path with its own
                // label.
                mText.setText(getResources().getString(overlayStatus.getTextResId(), coupon.getPartnerDisplayNameList().get(0)));
                mText.setVisibility(VISIBLE);
                mJtsBtn.setVisibility(GONE);
                break;
            case ONLINE:
                mJtsBtn.setText(getResources().getString(overlayStatus.getTextResId(), coupon.getPartnerDisplayNameList().get(0)));
                mText.setVisibility(GONE);
                mJtsBtn.setVisibility(VISIBLE);
                break;
            default:
                // Goes through the overridden setVisibility, so the card also stops being
                // clickable and focusable; nothing in bindCoupon makes it visible again.
                setVisibility(GONE);
                break;
        }
    }

    //----------------------------------------------------------------------------------------------------------------------------------------
    // On Clicks
    //----------------------------------------------------------------------------------------------------------------------------------------

    @OnClick(R.id.activated_offer_jts)
    public void onJtsClick() {
        if (coupon != null) {
            EventBus.getDefault().post(new CouponClickedEvent(coupon, CouponClickedEvent.ClickType.ButtonClick));
        }
    }

    @OnClick(R.id.activated_offer_more)
    public void onMoreClick() {
        if (coupon != null) {
            EventBus.getDefault().post(new CouponClickedEvent(coupon, CouponClickedEvent.ClickType.CouponClick));
        }
    }

    @OnClick(R.id.activated_offer_close)
    public void onCloseClick() {
        // Unlike the other handlers there is no null check, so the event carries a null coupon if
        // bindCoupon has not run yet.
        EventBus.getDefault().post(new CouponClickedEvent(coupon, CouponClickedEvent.ClickType.RemoveClick));
    }

    //----------------------------------------------------------------------------------------------------------------------------------------
    // Overrides and Overridden
    //----------------------------------------------------------------------------------------------------------------------------------------


    @Override
    public void setVisibility(final int visibility) {
        // Clickable and focusable only while fully visible; INVISIBLE and GONE both clear them,
        // and both flags are set before the visibility change is applied.
        setClickable(visibility == View.VISIBLE);
        setFocusable(visibility == View.VISIBLE);
        super.setVisibility(visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    //----------------------------------------------------------------------------------------------------------------------------------------
    // Helpers
    //----------------------------------------------------------------------------------------------------------------------------------------

    public final void showAnimated() {
        // When already attached the fade starts at once and fitChildHeight is skipped. Otherwise
        // the listener waits for a layout pass so the height is known, then removes itself so it
        // runs only once.
        if (attached) {
            fadeIn();
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    fitChildHeight();
                    fadeIn();
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    private void fadeIn() {
        AnimationUtil.createFadeInAnimator(this, 400L).start();
    }

    // Pre-Lollipop only: stretches the first child to this card's measured height
    private void fitChildHeight() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            int myHeight = getHeight();
            // A zero height means no layout has happened yet; the equality check skips
            // setLayoutParams, which would request another layout, when the child already matches.
            if (myHeight != 0 && getChildAt(0) != null && getChildAt(0).getHeight() != myHeight) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getChildAt(0).getLayoutParams();
                layoutParams.height = myHeight;
                getChildAt(0).setLayoutParams(layoutParams);
            }
        }
    }
}
