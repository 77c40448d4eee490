/*
 * Shows one coupon as a card: texts, action button, optional hero image, partner and FMCG logos,
 * branch-specific hint, validity text and activation overlay. setCoupon fills all of them from a
 * Coupon and a card mode, and whether a hero image is shown switches the texts between white and a
 * blue/dark-grey palette. Taps on the card and on the eye-catcher button go to couponClick, taps
 * on the action button to actionButtonClick. Children are drawn through a RevealManager, which the
 * RevealViewGroup interface exposes for reveal animations.
 */
package de.jaltavo.app.ui.coupons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.coupons.overlay.ActivationOverlay;
import de.jaltavo.app.ui.util.GlideApp;
import de.jaltavo.app.ui.widget.ActivateButtonWidget;
import de.jaltavo.app.ui.widget.RevealManager;
import de.jaltavo.app.ui.widget.RevealViewGroup;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.coupon.Coupon;
import de.jaltavo.core.util.UiUtil;

public class CouponView extends BaseCouponView implements RevealViewGroup {
    /**
     * Owned by this view and handed out through getViewRevealManager; drawChild consults it for
     * every child it draws.
     */
    private final RevealManager mRevealManager = new RevealManager();
    private CardView mHeroImageContainer;
    private int mColorDarkGrey;
    private int mColorWhite;
    private int mColorBlue;
    private ActivateButtonWidget mBtnActivate;
    private ActivationOverlay mActivationOverlay;

    public CouponView(final Context context) {
        this(context, null);
    }

    public CouponView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void bindViews() {
        // The base binding runs first; this layout's own views and the three colours are then
        // looked up once, so later binds reuse them.
        super.bindViews();

        mBtnActivate = (ActivateButtonWidget) findViewById(R.id.ve_btn_activate);
        mHeroImageContainer = (CardView) findViewById(R.id.ve_coupon_hero_image_container);
        // The colour is laid over the hero image with SRC_ATOP, which tints only the pixels the
        // image itself draws.
        mImgBigCouponImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_overlay_30), PorterDuff.Mode.SRC_ATOP);
        mActivationOverlay = (ActivationOverlay) findViewById(R.id.ve_activation_overlay);

        mColorDarkGrey = ContextCompat.getColor(getContext(), R.color.grey_dark_100);
        mColorWhite = ContextCompat.getColor(getContext(), R.color.white);
        mColorBlue = ContextCompat.getColor(getContext(), R.color.blue_100);
    }

    @Override
    public void setCoupon(final Coupon coupon, final int cardMode) {
        mCoupon = coupon;

        mTvCouponId.setText(coupon.getCouponID());
        mTvTitle.setText(coupon.getTitle());
        mTvText.setText(coupon.getMessage());

        // Each handler below sets visibility in both of its branches, so rebinding a reused card
        // does not keep the previous coupon's shown or hidden parts.
        handleActionButton(coupon);
        handleHeroImage(coupon, cardMode);
        handlePartnerLogo(coupon);
        handleFmcgLogo(coupon);
        handleLimitedStores(coupon);
        handleValidity(coupon);
        handleLearnMoreButton(coupon);
        handleActivationOverlay(coupon, cardMode);

        // The whole card and, through handleLearnMoreButton, the eye-catcher button lead to the
        // same couponClick.
        setOnClickListener(v -> couponClick(coupon));
    }

    private void handleLearnMoreButton(final Coupon coupon) {
        mBtnEyeCatcher.setOnClickListener(v -> couponClick(coupon));
    }

    private void handleActionButton(final Coupon coupon) {
        mBtnActivate.setText(coupon.getButtonText());
        mBtnActivate.setClickable(true);
        mBtnActivate.setOnClickListener(v -> actionButtonClick(coupon));
        mBtnActivate.setButtonColor(coupon.getButtonColor());
        mBtnActivate.setButtonIcon(coupon.getButtonIcon());
    }

    private void handleValidity(final Coupon coupon) {
        mTvValidText.setText(CONVERTER_UTIL.getValidityText(getContext(), coupon));
    }

    private void handleLimitedStores(final Coupon coupon) {
        // Only branch-specific coupons show the eye-catcher text; other coupons hide the field
        // with GONE so it takes no layout space.
        if (coupon.isBranchSpecific()) {
            mTvTextActionSoon.setText(coupon.getEyecatcherText());
            mTvTextActionSoon.setVisibility(VISIBLE);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mTvTextActionSoon.setPadding(UiUtil.dpToPx(10), UiUtil.dpToPx(4), UiUtil.dpToPx(10), UiUtil.dpToPx(4));
            }
        } else {
            mTvTextActionSoon.setVisibility(GONE);
        }
    }

    private void handleHeroImage(final Coupon coupon, final int cardMode) {
        String bigImageId = coupon.getBigCouponImageId();

        // Card mode 1 never shows the hero image
        if (StringUtils.isBlank(bigImageId) || cardMode == 1) {
            // A blank image id hides the container too, and both cases fall back to the non-image
            // colour palette.
            mHeroImageContainer.setVisibility(GONE);
            updateTextColors(false);
        } else {
            mHeroImageContainer.setVisibility(VISIBLE);

            // DiskCacheStrategy.DATA keeps the downloaded source data on disk; the white
            // placeholder and error colours leave the image area blank while loading or after a
            // failed load.
            GlideApp.with(this)
                    .loadModel(mUrlBuilder.getBigCouponImageUrl(bigImageId))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.color.white)
                    .error(R.color.white)
                    .into(mImgBigCouponImage);

            updateTextColors(true);
        }
    }

    private void updateTextColors(final boolean hasProminentImage) {
        // Example: with a hero image all four texts become white; without one the title, message
        // and hint turn blue and the validity text dark grey.
        mTvTitle.setTextColor(hasProminentImage ? mColorWhite : mColorBlue);
        mTvText.setTextColor(hasProminentImage ? mColorWhite : mColorBlue);
        mTvValidText.setTextColor(hasProminentImage ? mColorWhite : mColorDarkGrey);
        mTvTextActionSoon.setTextColor(hasProminentImage ? mColorWhite : mColorBlue);

        // From Lollipop on, the background drawable is tinted directly; older versions tint a
        // DrawableCompat wrapper, which has to be set back as the background to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mTvTextActionSoon.getBackground().setTint(hasProminentImage ? mColorWhite : mColorBlue);
        } else {
            Drawable d = DrawableCompat.wrap(mTvTextActionSoon.getBackground());
            DrawableCompat.setTint(d, hasProminentImage ? mColorWhite : mColorBlue);
            mTvTextActionSoon.setBackground(d);
        }
    }

    private void handleFmcgLogo(final Coupon coupon) {
        String fmcgLogoId = coupon.getFmcgLogoId();

        // The FMCG logo shows only when it has an id and the coupon has no big image id; card mode
        // is not checked here, so a coupon with a big image shows no FMCG logo in card mode 1
        // either. INVISIBLE keeps the logo's space in the layout.
        if (StringUtils.isBlank(fmcgLogoId) || !StringUtils.isBlank(coupon.getBigCouponImageId())) {
            mImgFmcgLogo.setVisibility(INVISIBLE);
        } else {
            mImgFmcgLogo.setVisibility(VISIBLE);
            GlideApp.with(this)
                    .loadModel(mUrlBuilder.getFmcgImageUrl(fmcgLogoId))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .dontAnimate()
                    .into(mImgFmcgLogo);
        }
    }

    private void handlePartnerLogo(final Coupon coupon) {
        String partnerLogoId = coupon.getPartnerLogoId();
        if (StringUtils.isBlank(partnerLogoId)) {
            mImgPartnerLogo.setVisibility(INVISIBLE);
        } else {
            mImgPartnerLogo.setVisibility(VISIBLE);
            // The description comes from the base class and lets accessibility services announce
            // the logo.
            mImgPartnerLogo.setContentDescription(getPartnerLogoDescription());
            GlideApp.with(this)
                    .loadModel(mUrlBuilder.getPartnerImageUrl(partnerLogoId))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(mImgPartnerLogo);
        }
    }

    @Override
    protected int getCouponBackgroundResource() {
        return R.drawable.bg_tile;
    }

    @Override
    public void enableActivationAnimation(final boolean animated) {
        // The flag goes straight to the activate button's progress indicator; nothing else
        // changes.
        mBtnActivate.setShowProgress(animated);
    }

    private void handleActivationOverlay(final Coupon coupon, final int cardMode) {
        mActivationOverlay.bindCoupon(coupon, cardMode);
    }

    @Override
    public void handlePostActivated(final boolean activated, final boolean revealAnimation) {
        // When not activated, the overlay becomes INVISIBLE rather than GONE and keeps its layout
        // space; showAnimated runs only when revealAnimation is true, otherwise the change is
        // immediate.
        mActivationOverlay.setVisibility(activated ? VISIBLE : INVISIBLE);
        if (revealAnimation) {
            mActivationOverlay.showAnimated();
        }
    }

    @Override
    public RevealManager getViewRevealManager() {
        return mRevealManager;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        try {
            // The canvas is saved before RevealManager changes it for this child and restored in
            // finally, so those changes never carry over to the next child, even if drawing
            // throws.
            canvas.save();
            mRevealManager.applyReveal(canvas, child);
            return super.drawChild(canvas, child, drawingTime);
        } finally {
            canvas.restore();
        }
    }
}
