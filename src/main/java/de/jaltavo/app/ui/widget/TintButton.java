/*
 * A button whose background shows the app's normal and highlight colors and is dimmed while
 * disabled. Below Lollipop the constructor installs a tint list pairing each state row with a
 * color. setEnabled sets the background alpha to full when enabled or to the app's disabled alpha,
 * then enables or disables the button.
 */
package de.jaltavo.app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import de.jaltavo.app.R;
import de.jaltavo.core.util.UiUtil;

public class TintButton extends AppCompatButton {

    /**
     * ColorStateList uses the first matching row, so disabled comes first and a disabled button
     * never shows the pressed color; the last row covers any other enabled state.
     */
    private static final int[][] stateList = new int[][] {
            new int[] { -android.R.attr.state_enabled }, //disabled
            new int[] { android.R.attr.state_pressed },
            new int[] { android.R.attr.state_focused }, //focused
            new int[] { android.R.attr.state_enabled } //enabled
    };

    public TintButton(Context context) {
        this(context, null);
    }

    public TintButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.buttonStyle);
    }

    public TintButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTint();
    }

    private void applyTint() {
        //Tint the background manually before Lollipop
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Colors pair with stateList by position; both arrays must keep the same order and
            // length.
            int[] colors = new int[] {
                    UiUtil.getNormalButtonColor(getContext()), //disabled (dimmed by the disabled alpha in setEnabled)
                    UiUtil.getHighlightColor(getContext()), //pressed
                    UiUtil.getHighlightColor(getContext()), //focused
                    UiUtil.getNormalButtonColor(getContext()) //enabled
            };
            ViewCompat.setBackgroundTintList(this, new ColorStateList(stateList, colors));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            // Assumes a background drawable is set; getBackground returning null would throw here.
            getBackground().setAlpha(255);
        } else {
            getBackground().setAlpha(getDisabledAlpha());
        }
        super.setEnabled(enabled);
    }

    private int getDisabledAlpha() {
        // Scales a 0 to 1 fraction to 0 to 255: a fraction of 0.5 gives Math.round(127.5), which
        // is 128.
        return Math.round(255 * UiUtil.getDisabledAlpha(getContext()));
    }


}
