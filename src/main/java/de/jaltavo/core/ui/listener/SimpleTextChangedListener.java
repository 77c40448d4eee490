/*
 * Adapts TextWatcher so that a subclass implements one method, which receives the full current
 * text on every change; the before and after hooks do nothing.
 */
package de.jaltavo.core.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that reports only the changed text.
 */
public abstract class SimpleTextChangedListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The start, before and count arguments are dropped, so a subclass sees the whole text but
        // cannot tell which range changed.
        onTextChanged(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public abstract void onTextChanged(CharSequence s);
}
