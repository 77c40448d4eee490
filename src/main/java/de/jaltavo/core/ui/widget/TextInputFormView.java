/*
 * Wraps an input field so that validation errors show in its own message TextView, not in the base
 * layout's error display. Each EditText added to it has its compound drawables cleared and gets a
 * listener that calls setError(null) on every text change, so typing clears the error. setError
 * tints the field background red and shows the message. resetErrorStyle puts back the
 * primary-colour tint and hides the message. The errorEnabled flag, not the base class state,
 * drives isErrorEnabled and getError.
 */
package de.jaltavo.core.ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import de.jaltavo.app.R;
import de.jaltavo.core.ui.listener.SimpleTextChangedListener;
import de.jaltavo.core.util.UiUtil;

/**
 * Custom TextInputLayout that shows its error text in its own message view below the input.
 */
public class TextInputFormView extends TextInputLayout {

    /**
     * Created by createMessageView and added as a child. It stays null in layout-editor previews,
     * which is why getError checks it for null.
     */
    private TextView messageView;
    private boolean errorEnabled = false;
    private boolean errorShown = false;

    public TextInputFormView(Context context) {
        super(context);

        // Skipped in edit mode, so the inflated layout and the UiUtil colour lookup in
        // resetErrorStyle do not run in previews.
        if (!isInEditMode()) {
            createMessageView();
        }
    }

    public TextInputFormView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            createMessageView();
        }
    }

    private void createMessageView() {
        messageView = (TextView) inflate(getContext(), R.layout.textinputformview_message, null);
        addView(messageView);
        resetErrorStyle();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            ((EditText) child).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            ((EditText) child).addTextChangedListener(new SimpleTextChangedListener() {
                @Override
                public void onTextChanged(CharSequence text) {
                    // Any edit clears the error style and hides the message, including a setText
                    // call on the field.
                    setError(null);
                }
            });
        }

        super.addView(child, index, params);
    }

    private void showMessage(CharSequence text) {
        messageView.setText(text);
        messageView.setVisibility(VISIBLE);
        messageView.requestFocus();
    }

    private void hideMessage() {
        messageView.setVisibility(GONE);
    }

    // reports whether an error is currently set
    @Override
    public boolean isErrorEnabled() {
        return errorEnabled;
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        // Only records the flag. The base class error display is never switched on.
        errorEnabled = enabled;
    }

    @Nullable
    @Override
    public CharSequence getError() {
        return isErrorEnabled() && messageView != null && messageView.getVisibility() == VISIBLE ? messageView.getText() : null;
    }

    @Override
    public void setError(CharSequence error) {
        // A null error turns the flag off. Any non-null text turns it on, even an empty one.
        setErrorEnabled(error != null);

        if (error == null) {
            resetErrorStyle();
        } else if (getEditText() != null) {
            // Without an EditText the flag is still set but nothing is shown, so getError returns
            // null.
            getEditText().getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.red_100), android.graphics.PorterDuff.Mode.SRC_ATOP);
            showMessage(error);
            errorShown = false;
        }
    }

    public void resetErrorStyle() {
        if (getEditText() != null) {
            getEditText().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            getEditText().getBackground().clearColorFilter();
            // The filter is cleared and then set to UiUtil's primary colour, which replaces the
            // red tint from setError.
            getEditText().getBackground().setColorFilter(UiUtil.getPrimaryColor(getContext()), android.graphics.PorterDuff.Mode.SRC_ATOP);

            hideMessage();
        }
    }

    public CharSequence getText() {
        EditText editText = getEditText();
        // Returns the field's Editable, or null while no EditText is attached.
        return editText != null ? editText.getText() : null;
    }

    public void setText(CharSequence text) {
        EditText editText = getEditText();
        if (editText != null) {
            editText.setText(text);
        }
    }

    @Override
    public void setHint(CharSequence hint) {
        super.setHint(hint);
    }
}
