/*
 * A Toolbar that shows a point balance as a counter title with a suffix, a logo and a change
 * bubble, in one of two layout modes. The constructor inflates toolbar_feed into itself and binds
 * the child views with ButterKnife, so every method relies on that binding. setMode stores the
 * mode and resizes the title, suffix and margins. updateBalance later reads that stored mode to
 * choose whether the counter animates and whether the bubble shows. setText puts plain text in the
 * title only while the title does not already hold a numeric value.
 */
package de.jaltavo.app.ui.widget;

import android.content.Context;
import android.support.annotation.DimenRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.util.UiUtil;

public class MainToolbar extends Toolbar {

    @BindView(R.id.toolbar_bubble)
    MainToolbarBubble mBubble;
    @BindView(R.id.toolbar_title)
    CounterView       mTitle;
    @BindView(R.id.toolbar_title_suffix)
    TextView          mTitleSuffix;
    @BindView(R.id.toolbar_logo)
    ImageView         mLogo;
    @BindView(R.id.toolbar_title_container)
    RelativeLayout    mTitleContainer;

    /**
     * 0 selects the feed dimensions and 1 the default dimensions; other values are stored but
     * leave the views unchanged.
     */
    private int mode;


    public MainToolbar(Context context) {
        this(context, null);
    }

    public MainToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context)
                      .inflate(R.layout.toolbar_feed, this, true);
        ButterKnife.bind(this);
        // Clears the title and suffix at construction time.
        setText("");
    }


    /**
     * The bubble gets the signed difference, e.g. 1200 after 1000 gives 200; the accessibility
     * text holds the grouped new balance rather than the animating title.
     */
    public final void updateBalance(int newBalance, int oldBalance) {
        final String formattedBalance = StringUtils.groupDigits(newBalance);
        animateTitle(newBalance, oldBalance);
        mTitle.setContentDescription(getContext().getString(R.string.account_balance_sum_points_accessibility, formattedBalance));
        mBubble.showBalanceChange(newBalance - oldBalance, mode);
    }

    private void animateTitle(int newBalance, int oldBalance) {
        // Changes above 99 in either direction get the 3000 ms duration, e.g. 1000 to 850 differs
        // by 150; smaller changes get 2000 ms.
        mTitle.setAnimationDuration(Math.abs(newBalance - oldBalance) > 99 ? 3000L : 2000L);
        // Setting the old value without animation first gives the counter a starting point; the
        // new value then animates only in mode 0.
        mTitle.setCounterText(StringUtils.groupDigits(oldBalance), false);
        mTitle.setCounterText(StringUtils.groupDigits(newBalance), mode == 0);
        mTitleSuffix.setText(R.string.sign_points_with_space);
    }

    public final void setText(String text) {
        // Once the title holds a numeric value, later calls return without touching the title or
        // suffix.
        if (mTitle.getText() != null && CounterUtils.isNumeric(mTitle.getText().toCharArray())) {
            return;
        }
        mTitle.setText(text);
        mTitleSuffix.setText("");
    }

    /**
     * Call before updateBalance, because the stored mode decides both the title animation and
     * whether the bubble shows.
     */
    public final void setMode(int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
                mLogo.setVisibility(VISIBLE);
                applyTitleDimens(mTitle, R.dimen.feedTitle, R.dimen.feedTitleWidth);
                applyTextSize(mTitleSuffix, R.dimen.feedTitleSuffix);
                // 8 dp converted to pixels; mode 1 sets this margin to zero.
                setBottomMargin(mTitleContainer, UiUtil.dpToPx(8));
                mBubble.setAnchoredRight(true);
                break;
            case 1:
                mLogo.setVisibility(GONE);
                applyTitleDimens(mTitle, R.dimen.defaultTitle, R.dimen.defaultTitleWidth);
                applyTextSize(mTitleSuffix, R.dimen.defaultTitle);
                setBottomMargin(mTitleContainer, 0);
                mBubble.setAnchoredRight(false);
                break;
        }
    }

    private void applyTitleDimens(CounterView title, @DimenRes int height, @DimenRes int width) {
        title.setTitleDimensions(getContext().getResources()
                         .getDimensionPixelSize(height), getContext().getResources()
                                                                     .getDimensionPixelSize(width));
    }

    private void applyTextSize(TextView title, @DimenRes int size) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources()
                                                                  .getDimensionPixelSize(size));
    }

    /**
     * The container's params must be RelativeLayout params for the cast; left, top and right
     * margins are reset to zero, and setting the params back makes the layout use the new margin.
     */
    private void setBottomMargin(RelativeLayout container, int bottomMargin) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) container.getLayoutParams();
        lp.setMargins(0, 0, 0, bottomMargin);
        container.setLayoutParams(lp);
    }
}
