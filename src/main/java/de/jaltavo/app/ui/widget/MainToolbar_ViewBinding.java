/*
 * Looks up the toolbar's title container, logo, counter title, title suffix and bubble in a given
 * root view and stores each in the toolbar's matching field. Binding happens once, in the
 * constructor; unbind drops the target reference and nulls all five fields, and may run only once.
 */
package de.jaltavo.app.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltavo.app.R;

public class MainToolbar_ViewBinding implements Unbinder {
    private MainToolbar target;

    @UiThread
    public MainToolbar_ViewBinding(MainToolbar target, View source) {
        this.target = target;

        // Every lookup is required; if one fails, construction aborts and the fields assigned
        // before it stay set.
        target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_title_container, "field 'mTitleContainer'", RelativeLayout.class);
        target.mLogo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'mLogo'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", CounterView.class);
        target.mTitleSuffix = Utils.findRequiredViewAsType(source, R.id.toolbar_title_suffix, "field 'mTitleSuffix'", TextView.class);
        target.mBubble = Utils.findRequiredViewAsType(source, R.id.toolbar_bubble, "field 'mBubble'", MainToolbarBubble.class);
    }

    @CallSuper
    public void unbind() {
        MainToolbar target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is cleared before the fields, so a repeated call hits the exception
            // above instead of touching the toolbar again.
            this.target = null;
            target.mTitleContainer = null;
            target.mLogo = null;
            target.mTitle = null;
            target.mTitleSuffix = null;
            target.mBubble = null;
        }
    }
}
