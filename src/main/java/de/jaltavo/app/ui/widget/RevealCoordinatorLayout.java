/*
 * A CoordinatorLayout that owns one RevealManager and hands it the canvas before each child is
 * drawn. ViewAnimationUtils reaches this manager through the RevealViewGroup interface when
 * building reveal animators on older platforms.
 */
package de.jaltavo.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class RevealCoordinatorLayout extends CoordinatorLayout implements RevealViewGroup {

    private RevealManager revealManager;

    public RevealCoordinatorLayout(Context context) {
        this(context, null);
    }

    public RevealCoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RevealCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        revealManager = new RevealManager();
    }

    @Override
    public RevealManager getViewRevealManager() {
        return revealManager;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        try {
            // Save and restore in try/finally confine whatever applyReveal does to the canvas to
            // this one child, even when drawing throws.
            canvas.save();

            revealManager.applyReveal(canvas, child);

            return super.drawChild(canvas, child, drawingTime);
        } finally {
            canvas.restore();
        }
    }
}
