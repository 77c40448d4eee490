/*
 * Base for coupon card views: it inflates the coupon layout into itself, fills each part of the
 * card from a Coupon and reports clicks. Construction injects the URL builder outside the layout
 * editor and then runs init, whose three steps subclasses can override to change the background,
 * the layout or the view lookup. setCoupon has to run before clicks or the activation spinner are
 * used, because both depend on the stored coupon. Clicks go to an IClickCallback if one is set and
 * are otherwise posted on the default EventBus as CouponClickedEvent; subclasses finish the flow
 * in handlePostActivated.
 */
package de.jaltavo.app.ui.coupons;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBApplication;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.coupons.list.CouponClickedEvent;
import de.jaltavo.app.ui.util.GlideApp;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.coupon.Coupon;
import de.jaltavo.core.data.coupon.converters.ConverterUtil;
import de.jaltavo.core.data.network.api.UrlBuilder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class BaseCouponView extends RelativeLayout {

    /**
     * Eyecatcher resource value that keeps the eyecatcher button's layout background instead of
     * replacing it.
     */
    public static final int DO_NOT_CHANGE_BACKGROUND = -1;

    /** utility to find the right button backgrounds and labels **/
    protected static final ConverterUtil CONVERTER_UTIL = new ConverterUtil();

    /**
     * When this is null, clicks are posted on the EventBus instead.
     */
    protected IClickCallback mIClickCallback;

    // member views
    protected ImageView mImgBigCouponImage;
    protected TextView mTvTitle;
    protected TextView mTvText;
    protected TextView mBtnAction;
    protected TextView mTvTextActionSoon;
    protected ImageView mImgFmcgLogo;
    protected ImageView mImgPartnerLogo;
    protected TextView mTvValidText;
    protected TextView mTvCouponId;
    protected MaterialProgressBar mProgressBar;
    protected Button mBtnEyeCatcher;
    @Inject
    UrlBuilder mUrlBuilder;

    protected Coupon mCoupon;

    public BaseCouponView(Context context) {
        this(context, null);
    }

    public BaseCouponView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCouponView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);

        // Skipped while the layout editor renders the view, so mUrlBuilder stays null there.
        if (!isInEditMode()) {
            PBApplication.getInstance().getGraph().inject(this);
        }

        // init runs from this constructor, so a subclass override of its steps runs before that
        // subclass's own field initializers.
        init(context);
    }

    protected void init(Context context) {
        // Order matters: bindViews can only find the children after inflateView has added the
        // layout.
        setupCoupon(context);
        inflateView(context);
        bindViews();
    }

    protected void setupCoupon(Context context) {
        setBackgroundResource(getCouponBackgroundResource());
        setClickable(true);
        // The ripple foreground is set only on API 23 and up, where View.setForeground is
        // available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            setForeground(context.getDrawable(outValue.resourceId));
        }
    }

    protected int getCouponBackgroundResource() {
        return R.drawable.coupon_background;
    }

    protected void inflateView(Context context) {
        // With attachToRoot true, the layout's children go directly under this view.
        LayoutInflater.from(context).inflate(R.layout.view_coupon, this, true);
    }


    protected void bindViews() {
        mImgBigCouponImage = (ImageView) findViewById(R.id.ve_ecoupon_img_promotion);
        mTvTitle = (TextView) findViewById(R.id.ve_ecoupon_title_value);
        mTvText = (TextView) findViewById(R.id.ve_ecoupon_text);
        mBtnAction = (TextView) findViewById(R.id.ve_ecoupon_btn_activate);
        mTvTextActionSoon = (TextView) findViewById(R.id.ve_ecoupon_tv_activate_soon);
        mImgPartnerLogo = (ImageView) findViewById(R.id.ve_ecoupon_img_logo);
        mImgFmcgLogo = (ImageView) findViewById(R.id.ve_ecoupon_img_fmcg);
        mTvValidText = (TextView) findViewById(R.id.ve_ecoupon_validity);
        mTvCouponId = (TextView) findViewById(R.id.ve_ecoupon_couponid);
        mBtnEyeCatcher = (Button) findViewById(R.id.ve_ecoupon_btn_eyecatcher);
        mProgressBar = (MaterialProgressBar) findViewById(R.id.ve_ecoupon_progress);
    }

    public void setButtonEnabled(boolean enabled) {
        mBtnAction.setEnabled(enabled);
    }

    /**
     * Resets each part of the card so that the view can be bound again with a different coupon;
     * inflationContext 1 turns off the big image.
     */
    public void setCoupon(Coupon coupon, int inflationContext) {
        mCoupon = coupon;
        mTvCouponId.setText(coupon.getCouponID());

        mTvTitle.setText(StringUtils.highlightNumbers(coupon.getTitle()));

        //depending on the inflationContext, the view might be able to display big images
        String bigCouponImageId = coupon.getBigCouponImageId();
        // Example: a non-blank image id with inflationContext 0 shows the big image, while the
        // same id with context 1, or a blank id, hides it.
        boolean useBigImage = !StringUtils.isBlank(bigCouponImageId) && inflationContext != 1;
        if (useBigImage) {
            mImgBigCouponImage.setVisibility(View.VISIBLE);
            GlideApp.with(getContext())
                    .load(mUrlBuilder.getBigCouponImageUrl(bigCouponImageId))
                    .into(mImgBigCouponImage);
        } else {
            mImgBigCouponImage.setVisibility(View.GONE);
        }

        mTvText.setText(coupon.getMessage());

        // button
        mBtnAction.setVisibility(View.VISIBLE);
        // The button starts out shown and the pending-activation text hidden; the background check
        // below then decides.
        mTvTextActionSoon.setVisibility(View.GONE);
        mBtnAction.setText(coupon.getButtonText());
        int btnBackground = CONVERTER_UTIL.getButtonIconRes(coupon);
        mBtnAction.setBackgroundResource(btnBackground);
        mBtnAction.setEnabled(true);
        // A positive background resource gives the button a click handler and white text. Zero or
        // a negative value hides the button and shows the pending-activation text instead.
        if (btnBackground > 0) {
            mBtnAction.setOnClickListener(v -> actionButtonClick(coupon));

            mBtnAction.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        } else {
            mBtnAction.setVisibility(View.GONE);
            mTvTextActionSoon.setVisibility(View.VISIBLE);

            mTvTextActionSoon.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark_100));
        }

        // Logo
        String partnerLogoId = coupon.getPartnerLogoId();
        // A blank logo id hides the logo with INVISIBLE, so it keeps its space in the layout; both
        // branches set the content description.
        if (StringUtils.isBlank(partnerLogoId)) {
            mImgPartnerLogo.setVisibility(View.INVISIBLE);
            mImgPartnerLogo.setContentDescription(getPartnerLogoDescription());
        } else {
            mImgPartnerLogo.setVisibility(View.VISIBLE);
            mImgPartnerLogo.setContentDescription(getPartnerLogoDescription());
            GlideApp.with(this)
                    .loadModel(mUrlBuilder.getPartnerImageLargeUrl(partnerLogoId))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(mImgPartnerLogo);
        }

        String fmcgLogoId = coupon.getFmcgLogoId();
        if (StringUtils.isBlank(fmcgLogoId)) {
            mImgFmcgLogo.setVisibility(View.INVISIBLE);
        } else {
            mImgFmcgLogo.setVisibility(View.VISIBLE);
            GlideApp.with(this)
                    .loadModel(mUrlBuilder.getFmcgImageUrl(fmcgLogoId))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(mImgFmcgLogo);
        }

        String validText = CONVERTER_UTIL.getValidityText(getContext(), coupon);
        // Without validity text, the pending-activation text shows when the coupon becomes valid;
        // that text is visible only when the button branch above hid the button.
        if (StringUtils.isBlank(validText)) {
            mTvValidText.setVisibility(View.INVISIBLE);

            mTvTextActionSoon.setText(CONVERTER_UTIL.formatActivationTime(getContext(), coupon.getValidFrom()));
        } else {
            mTvValidText.setVisibility(View.VISIBLE);
            mTvValidText.setText(validText);
        }

        String eyeText = coupon.getEyecatcherText();
        int eyeBackgroundResource = CONVERTER_UTIL.getEyecatcherRes(coupon);

        // Hidden when either the text or the resource is missing; -1 keeps the current background
        // but still sets text and color.
        if (StringUtils.isBlank(eyeText) || eyeBackgroundResource == 0) {
            mBtnEyeCatcher.setVisibility(View.INVISIBLE);
        } else {
            mBtnEyeCatcher.setText(eyeText);
            mBtnEyeCatcher.setVisibility(View.VISIBLE);
            if (eyeBackgroundResource != DO_NOT_CHANGE_BACKGROUND) {
                mBtnEyeCatcher.setBackgroundResource(eyeBackgroundResource);
            }

            // set text color
            int eyeTextColor = CONVERTER_UTIL.getEyecatcherColorRes(coupon);
            mBtnEyeCatcher.setTextColor(ContextCompat.getColor(getContext(), eyeTextColor));
        }

        // The whole card reports CouponClick, while the action button reports ButtonClick on its
        // own.
        this.setOnClickListener(v -> couponClick(coupon));
    }

    protected void actionButtonClick(Coupon coupon) {
        // Shows the spinner only for activatable coupons, before the click is passed on.
        enableActivationAnimation(coupon.isActivatable());
        if (mIClickCallback == null) {
            EventBus.getDefault().post(new CouponClickedEvent(coupon, CouponClickedEvent.ClickType.ButtonClick));
        } else {
            mIClickCallback.onCouponClicked(coupon, CouponClickedEvent.ClickType.ButtonClick);
        }
    }

    protected void couponClick(Coupon coupon) {
        if (mIClickCallback == null) {
            EventBus.getDefault().post(new CouponClickedEvent(coupon, CouponClickedEvent.ClickType.CouponClick));
        } else {
            mIClickCallback.onCouponClicked(coupon, CouponClickedEvent.ClickType.CouponClick);
        }
    }

    /**
     * Subclasses update the card after an activation attempt, given whether it activated and
     * whether the device was connected.
     */
    public abstract void handlePostActivated(boolean didActivate, boolean isConnected);

    public void enableActivationAnimation(boolean enable) {
        if (enable) {
            mProgressBar.setVisibility(View.VISIBLE);

            int progressBarColor = getProgressColorResource();
            // A resource of 0 or 100 leaves the spinner's current tint; any other value tints it
            // with SRC_IN.
            if (progressBarColor != 0 && progressBarColor != 100) {
                mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), progressBarColor), PorterDuff.Mode.SRC_IN);
            }
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    protected int getProgressColorResource() {
        // Reads mCoupon, so it depends on setCoupon having run.
        return CONVERTER_UTIL.getButtonColorRes(mCoupon);
    }

    protected CharSequence getPartnerLogoDescription() {
        // Falls back to an empty description when the coupon lists no partner names.
        return mCoupon.getPartnerDisplayNameList().isEmpty() ? "" : mCoupon.getPartnerDisplayNameList().get(0);
    }

    public void setIClickCallback(IClickCallback iClickCallback) {
        mIClickCallback = iClickCallback;
    }

    /**
     * Lets an owner receive clicks directly instead of through the EventBus.
     */
    public interface IClickCallback {
        void onCouponClicked(Coupon coupon, CouponClickedEvent.ClickType clickType);
    }

    /**
     * SOURCE retention keeps this annotation out of the compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface InflationContext {
    }

}
