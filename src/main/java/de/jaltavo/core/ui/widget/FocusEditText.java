/*
 * Extends TextInputEditText with three behaviours. Focus changes go to a custom listener. Errors
 * are sent to the nearest enclosing TextInputLayout. A back key released before the IME handles it
 * is reported to an OnImeBackListener. The two-argument constructor asks the core SDK's component
 * to inject dependencies, except in the layout editor's preview.
 */
package de.jaltavo.core.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;

import de.jaltavo.core.PaybackCoreSdk;

public class FocusEditText extends TextInputEditText {
    private View.OnFocusChangeListener customFocusListener;

    private OnImeBackListener imeBackListener;

    public FocusEditText(Context context) {
        super(context);
    }

    public FocusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // isInEditMode is true in the layout editor's preview, where the SDK component is not
        // used.
        if (!isInEditMode()) {
            inject();
        }
    }

    public FocusEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void inject() {
        PaybackCoreSdk.getInstance().getComponent().inject(this);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The listener is given hasFocus() instead of the focused argument, and it is not called
        // in the editor preview.
        if (!isInEditMode() && customFocusListener != null) {
            customFocusListener.onFocusChange(this, hasFocus());
        }
    }

    public void setCustomFocusChangeListener(View.OnFocusChangeListener listener) {
        this.customFocusListener = listener;
    }

    @Deprecated
    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener customFocusListener) {
        super.setOnFocusChangeListener(customFocusListener);
    }

    @Override
    public void setError(CharSequence error) {
        // Walks up the view tree until a TextInputLayout is found or the parent is no longer a
        // View. The error is enabled only for a non-null message, so passing null also hides the
        // error area.
        ViewParent parent = this.getParent();

        while (parent instanceof View) {
            if (parent instanceof TextInputLayout) {
                ((TextInputLayout) parent).setError(error);
                ((TextInputLayout) parent).setErrorEnabled(error != null);
                break;
            }

            parent = parent.getParent();
        }
        // With no TextInputLayout among the ancestors, the edit text shows the error itself.
        if (!(parent instanceof TextInputLayout)) {
            super.setError(error);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of the back key is reported, so one press calls the listener once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (imeBackListener != null) {
                imeBackListener.onImeBack(this, getText());
            }
        }

        // The event is still dispatched and its result returned, so the back key keeps its normal
        // effect after the listener runs.
        return super.dispatchKeyEvent(event);
    }

    public void setOnImeBackListener(OnImeBackListener listener) {
        this.imeBackListener = listener;
    }

    @FunctionalInterface
    public interface OnImeBackListener {
        void onImeBack(FocusEditText focusEditText, Editable text);
    }
}
