/*
 * An always-visible floating action button, built on AbstractFloatingActionButton, that shows the
 * card_white_ma drawable and opens the digital card screen when its action fires.
 */
package de.jaltavo.app.ui.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.digitalcard.DigitalCardActivity;

public class CustomFloatingActionButton extends AbstractFloatingActionButton {

    public CustomFloatingActionButton(Context context) {
        super(context);
    }

    public CustomFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFabAction() {
        // The intent comes from DigitalCardActivity.createIntent, using the button's own context
        // both to build and to start it.
        getContext().startActivity(DigitalCardActivity.createIntent(getContext()));
    }

    @Override
    protected @DrawableRes
    int getImageResource() {
        return R.drawable.card_white_ma;
    }

    @Override
    protected boolean getIsVisible() {
        return true;
    }
}
