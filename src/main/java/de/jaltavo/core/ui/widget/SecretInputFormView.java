/*
 * TextInputLayout that shows errors in its own inflated message view instead of the built-in error
 * line. It tracks an error-enabled flag of its own. When an EditText child is added, it gets a
 * visibility toggle on its right compound drawable and a text listener that clears the error on
 * every change. setError tints the field's background red and shows the message; clearError
 * restores the primary colour and hides the message.
 */
package de.jaltavo.core.ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import de.jaltavo.app.R;
import de.jaltavo.core.ui.listener.SimpleTextChangedListener;
import de.jaltavo.core.util.UiUtil;

public class SecretInputFormView extends TextInputLayout {

    private TextView messageView;

    /**
     * Whether the input is currently shown in plain text. It picks the icon through
     * CompoundDrawable.fromStatus.
     */
    private boolean visibleInput = false;
    /**
     * Kept apart from the superclass's state, because the overrides below do not call super.
     */
    private boolean errorEnabled;

    public SecretInputFormView(Context context) {
        super(context);
        // The message view is not created in the editor preview, so messageView can stay null
        // there.
        if (!isInEditMode()) {
            initMessageView();
        }
    }

    public SecretInputFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            initMessageView();
        }
    }

    private void initMessageView() {
        messageView = (TextView) inflate(getContext(), R.layout.textinputformview_message, null);
        // The message view is added as a child, after any EditText declared in XML has been added.
        addView(messageView);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every addView overload ends in this method, so each EditText child gets the icon and
        // listeners before it is attached.
        if (child instanceof EditText) {
            final EditText editText = (EditText) child;
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, CompoundDrawable.fromStatus(visibleInput).mResId, 0);

            // Any edit, including setText, clears the error.
            editText.addTextChangedListener(new SimpleTextChangedListener() {
                @Override
                public void onTextChanged(CharSequence text) {
                    setError(null);
                }
            });

            // Tapping the right compound drawable toggles the password visibility
            child.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Index 2 of getCompoundDrawables is the right drawable.
                    if (editText.getCompoundDrawables()[2] != null) {
                        Drawable rightDrawable = editText.getCompoundDrawables()[2];

                        // A touch counts as a tap on the icon when it lands within the drawable's
                        // width plus 16dp of the right edge. For example, with a width of 300, no
                        // padding, a 24px icon and 16dp = 32px, any x above 244 counts.
                        if (event.getX() + getPaddingLeft() > (getWidth() - getPaddingRight() - rightDrawable.getIntrinsicWidth() -
                                                                       UiUtil.dpToPx(16))) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                visibleInput = UiUtil.togglePasswordVisibility(editText);
                                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                                                                 CompoundDrawable.fromStatus(visibleInput).mResId, 0);
                            }
                            // Every touch action in the icon zone is consumed, not just ACTION_UP,
                            // so the edit text does not move the cursor there.
                            return true;
                        }
                    }

                    return false;
                }
            });
        }

        super.addView(child, index, params);
    }

    private void showMessage(CharSequence msg) {
        messageView.setText(msg);
        messageView.setVisibility(View.VISIBLE);
        // Focus moves to the message view each time an error is shown.
        messageView.requestFocus();
    }

    private void hideMessage() {
        messageView.setVisibility(View.GONE);
    }

    @Override
    public boolean isErrorEnabled() {
        return errorEnabled;
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        this.errorEnabled = enabled;
    }

    @Nullable
    @Override
    public CharSequence getError() {
        // A message counts as the error only while the flag is set and the message view is
        // visible.
        return isErrorEnabled() && messageView != null && messageView.getVisibility() == View.VISIBLE ? messageView.getText() : null;
    }

    @Override
    public void setError(CharSequence error) {
        // The flag is set before the visual change, so isErrorEnabled is true for exactly the
        // non-null errors.
        setErrorEnabled(error != null);
        final EditText editText = this.getEditText();
        if (editText != null) {
            // The toggle icon is set again each time, matching the current visibility state.
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, CompoundDrawable.fromStatus(visibleInput).mResId, 0);
            if (error == null) {
                clearError();
            } else {
                // The red tint goes on the edit text's background drawable.
                editText.getBackground().setColorFilter(ContextCompat.getColor(this.getContext(), R.color.red_100), PorterDuff.Mode.SRC_ATOP);
                showMessage(error);
            }
        }
    }

    public void clearError() {
        final EditText editText = this.getEditText();
        // Nothing is reset when there is no edit text or it has no background; in that case the
        // message also stays visible.
        if (editText != null && editText.getBackground() != null) {
            editText.getBackground().clearColorFilter();
            editText.getBackground().setColorFilter(UiUtil.getPrimaryColor(getContext()), PorterDuff.Mode.SRC_ATOP);
            hideMessage();
        }
    }

    public CharSequence getText() {
        EditText editText = getEditText();
        if (editText != null) {
            return editText.getText();
        } else {
            return null;
        }
    }

    public void setText(CharSequence text) {
        EditText editText = getEditText();
        if (editText != null) {
            editText.setText(text);
        }
    }

    private enum CompoundDrawable {
        VISIBLE(true, R.drawable.showpassword_ma),
        MASKED(false, R.drawable.ic_eye_blue);

        private final boolean mVisibleInput;
        private final int mResId;

        CompoundDrawable(boolean visibleInput, int resId) {
            mVisibleInput = visibleInput;
            mResId = resId;
        }

        /**
         * Maps the visibility flag to its icon: true gives VISIBLE and false gives MASKED.
         */
        static CompoundDrawable fromStatus(boolean showPassword) {
            for (CompoundDrawable drawable : values()) {
                if (drawable.mVisibleInput == showPassword) {
                    return drawable;
                }
            }
            return MASKED;
        }
    }
}
