/*
 * Base for floating action buttons whose subclasses decide visibility, icon and click action. Each
 * constructor calls initialize, which either hides the button or shows it with the subclass's
 * image and a click listener. A click first plays a circular reveal on an overlay view found in
 * the parent, if there is one, and then runs onFabAction.
 */
package de.jaltavo.app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import de.jaltavo.app.R;

import timber.log.Timber;

public abstract class AbstractFloatingActionButton extends FloatingActionButton {

    private View overlay;

    public AbstractFloatingActionButton(Context context) {
        super(context);
        initialize();
    }

    public AbstractFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public AbstractFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Runs inside the superclass constructor, so a subclass's getIsVisible and getImageResource
     * execute before that subclass's own fields are assigned. A hidden button gets no click
     * listener.
     */
    protected void initialize() {
        if (!getIsVisible()) {
            this.setVisibility(View.GONE);
        } else {

            this.setScaleType(ImageView.ScaleType.CENTER);
            this.setVisibility(View.VISIBLE);
            this.setImageResource(getImageResource());
            this.setOnClickListener(this::onButtonClick);
        }
    }

    private void onButtonClick(View view) {
        // The reveal only starts the animation and does not wait, so onFabAction runs right away.
        if (hasRevealOverlay()) {
            startRevealAnimation(view);
        }
        onFabAction();
    }

    /**
     * Looks the overlay up lazily on click and caches it once found. While it is missing, every
     * click repeats the lookup and logs a warning.
     */
    private boolean hasRevealOverlay() {
        if (overlay != null)
            return true;

        if (getParent() instanceof ViewGroup)
            overlay = ((ViewGroup) getParent()).findViewById(R.id.circual_reveal_overlay);

        if (overlay == null) {
            Timber.w("FAB not animated. circual_reveal_overlay missing.");
            return false;
        }
        return true;
    }

    private void startRevealAnimation(View view) {

        // The centre of the clicked view, e.g. left 100 and right 156 give cx 128.
        int cx = (view.getLeft() + view.getRight()) / 2;
        int cy = (view.getTop() + view.getBottom()) / 2;


        // The overlay's diagonal, e.g. 300 by 400 gives 500, is at least the distance from any
        // point inside it to its farthest corner, so the circle ends up covering the whole
        // overlay.
        float finalRadius = (float) Math.hypot(overlay.getWidth(), overlay.getHeight());
        Animator anim = ViewAnimationUtils.createRevealAnimator(overlay, cx, cy, 0, finalRadius);

        overlay.setVisibility(View.VISIBLE);
        anim.addListener(new AnimatorListenerAdapter() {
            // Hide the overlay again once the reveal is done
            @Override
            public void onAnimationEnd(Animator animation) {
                // The overlay is hidden again once the reveal finishes, so it only shows during
                // the animation.
                overlay.setVisibility(View.INVISIBLE);
            }
        });

        // start the animation
        anim.start();
    }

    protected abstract void onFabAction();

    protected abstract boolean getIsVisible();

    protected abstract int getImageResource();
}
