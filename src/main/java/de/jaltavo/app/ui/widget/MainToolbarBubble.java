/*
 * A RelativeLayout holding one text view that pops up a signed, digit-grouped balance change with
 * a colored style, a background and a fade-in animation. MainToolbar drives it: setAnchoredRight
 * either shows it aligned to the parent's right edge or hides it. showBalanceChange picks red or
 * green resources by the sign of the change and a long or short animation by its size.
 */
package de.jaltavo.app.ui.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AnimRes;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.StringUtils;

public class MainToolbarBubble extends RelativeLayout {

    @BindView(R.id.toolbar_bubble_text)
    TextView mBubbleText;

    public MainToolbarBubble(Context context) {
        this(context, null);
    }

    public MainToolbarBubble(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // ButterKnife.bind runs here, after the three-argument constructor has inflated the
        // layout; the one-argument constructor reaches it through this(context, null).
        ButterKnife.bind(this);
    }

    public MainToolbarBubble(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context)
                      .inflate(R.layout.toolbar_feed_bubble, this, true);
    }

    /**
     * Running animations are cleared first so an earlier change stops playing; the parent must
     * supply RelativeLayout params, and passing 0 removes the right-alignment rule.
     */
    public final void setAnchoredRight(boolean anchoredRight) {
        clearAnimations();
        if (anchoredRight) {
            setVisibility(VISIBLE);
            ((RelativeLayout.LayoutParams) getLayoutParams()).addRule(ALIGN_PARENT_RIGHT);
        } else {
            setVisibility(GONE);
            ((RelativeLayout.LayoutParams) getLayoutParams()).addRule(ALIGN_PARENT_RIGHT, 0);
        }
    }

    public final void showBalanceChange(int balanceChange, int mode) {
        // A zero change shows nothing, and mode 1 never shows the bubble; in that mode
        // setAnchoredRight(false) also hides the view.
        if (balanceChange == 0 || mode == 1) {
            return;
        }
        if (balanceChange < 0) {
            applyTextStyle(mBubbleText, R.style.Widget_Payback_Toolbar_Bubble_Text_Red);
            startBubbleAnimation(balanceChange > 99 ||
                    balanceChange < -99 ?
                    R.anim.bubble_fade_in_minus_long :
                    R.anim.bubble_fade_in_minus_short);
            mBubbleText.setBackgroundResource(R.drawable.bg_bubble_minus);
            // The minus string receives the absolute value, so a change of -1500 shows the grouped
            // digits of 1500 through the minus format; changes below -99 use the long animation.
            mBubbleText.setText(getContext().getString(R.string.account_balance_single_points_minus,
                    StringUtils.groupDigits(Math.abs(balanceChange))));

        } else {
            applyTextStyle(mBubbleText, R.style.Widget_Payback_Toolbar_Bubble_Text_Green);
            startBubbleAnimation(balanceChange > 99 ||
                    balanceChange < -99 ?
                    R.anim.bubble_fade_in_plus_long :
                    R.anim.bubble_fade_in_plus_short);
            mBubbleText.setBackgroundResource(R.drawable.bg_bubble_plus);
            mBubbleText.setText(getContext().getString(R.string.account_balance_single_points_plus,
                    StringUtils.groupDigits(balanceChange)));
        }
    }

    /**
     * Stops both the Animation started by startBubbleAnimation and any ViewPropertyAnimator
     * running on the text.
     */
    public final void clearAnimations() {
        mBubbleText.clearAnimation();
        mBubbleText.animate()
                   .cancel();
    }

    private void startBubbleAnimation(@AnimRes int animId) {
        final Animation animation = AnimationUtils.loadAnimation(getContext(), animId);
        mBubbleText.startAnimation(animation);
    }

    private void applyTextStyle(TextView text, @StyleRes int style) {
        // setTextAppearance(int) needs API 23; older versions use the Context overload, which is
        // deprecated from API 23 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            text.setTextAppearance(getContext(), style);
        } else {
            text.setTextAppearance(style);
        }
    }
}
