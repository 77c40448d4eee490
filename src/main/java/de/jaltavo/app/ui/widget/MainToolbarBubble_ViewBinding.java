/*
 * Binds the bubble's text view, found by id in a given root view, into the bubble's mBubbleText
 * field, and clears that field again on unbind.
 */
package de.jaltavo.app.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltavo.app.R;

public class MainToolbarBubble_ViewBinding implements Unbinder {
    private MainToolbarBubble target;

    @UiThread
    public MainToolbarBubble_ViewBinding(MainToolbarBubble target, View source) {
        this.target = target;

        // A missing id or a view of another class makes this lookup fail, so construction aborts
        // rather than leaving the field null.
        target.mBubbleText = Utils.findRequiredViewAsType(source, R.id.toolbar_bubble_text, "field 'mBubbleText'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        MainToolbarBubble target = this.target;
        // The target is nulled on the first unbind, so a second call throws here.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mBubbleText = null;
        }
    }
}
