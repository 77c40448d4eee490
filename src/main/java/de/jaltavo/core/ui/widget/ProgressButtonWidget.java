/*
 * Progress button that supplies the base class with the widget_progressbutton layout. The
 * constructors only pass their arguments on to AbstractProgressButtonWidget.
 */
package de.jaltavo.core.ui.widget;

import android.content.Context;
import android.databinding.BindingMethods;
import android.util.AttributeSet;

import de.jaltavo.app.R;

@BindingMethods({})
public class ProgressButtonWidget extends AbstractProgressButtonWidget {

    public ProgressButtonWidget(Context context) {
        super(context);
    }

    public ProgressButtonWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressButtonWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // The base class uses the layout id returned here as the button's content.
    @Override
    protected int getProgressButtonLayout() {
        return R.layout.widget_progressbutton;
    }
}
