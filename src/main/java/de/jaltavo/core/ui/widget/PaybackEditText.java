/*
 * Edit text that, when built from XML and outside the layout editor preview, injects its
 * dependencies from the core SDK component. The other two constructors skip injection.
 */
package de.jaltavo.core.ui.widget;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;

import de.jaltavo.core.PaybackCoreSdk;

public class PaybackEditText extends TextInputEditText {

    public PaybackEditText(Context context) {
        super(context);
    }

    public PaybackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            inject();
        }
    }

    public PaybackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void inject() {
        PaybackCoreSdk.getInstance().getComponent().inject(this);
    }
}
