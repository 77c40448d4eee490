/*
 * Grey progress button: it supplies the base class with the widget_progressbutton_grey layout. The
 * constructors only pass their arguments on to AbstractProgressButtonWidget.
 */
package de.jaltavo.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import de.jaltavo.app.R;

public class ProgressButtonWidgetGrey extends AbstractProgressButtonWidget {
    public ProgressButtonWidgetGrey(Context context) {
        super(context);
    }

    public ProgressButtonWidgetGrey(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressButtonWidgetGrey(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getProgressButtonLayout() {
        return R.layout.widget_progressbutton_grey;
    }
}
