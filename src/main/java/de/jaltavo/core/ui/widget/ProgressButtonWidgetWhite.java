/*
 * White progress button: it supplies the base class with the widget_progressbutton_white layout.
 * The constructors only pass their arguments on to AbstractProgressButtonWidget.
 */
package de.jaltavo.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import de.jaltavo.app.R;

public class ProgressButtonWidgetWhite extends AbstractProgressButtonWidget {
    public ProgressButtonWidgetWhite(Context context) {
        super(context);
    }

    public ProgressButtonWidgetWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressButtonWidgetWhite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @SuppressWarnings("ucd")
    protected int getProgressButtonLayout() {
        return R.layout.widget_progressbutton_white;
    }
}
