/*
 * Clips views to a growing or shrinking circle to reveal or hide them. createAnimator returns an
 * animator that registers its RevealValues in the targets map from start to end and updates the
 * radius on every frame. The parent view group calls applyReveal for each child before drawing it,
 * and only children present in the map are clipped. The map holds at most one running reveal per
 * view, so starting a second reveal for the same view replaces the first entry.
 */
package de.jaltavo.app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Circular reveal for devices before Lollipop. A RevealViewGroup hands each child's canvas to
 * applyReveal, which clips it to the circle of a running reveal animator.
 */
public class RevealManager {

    /**
     * Keyed by target view; an entry exists only between onAnimationStart and onAnimationEnd of
     * its animator.
     */
    private final Map<View, RevealValues> targets = new HashMap<>();
    /**
     * One path, reused for every clip and rebuilt from scratch at each call.
     */
    private final Path path = new Path();

    /**
     * The animator grows or shrinks the circle from the start to the end radius. The target is
     * clipped only while the animator runs.
     */
    public Animator createAnimator(final RevealValues values) {
        final ValueAnimator animator = ValueAnimator.ofFloat(values.startRadius, values.endRadius);
        animator.addUpdateListener(animation -> {
            // Invalidating the target on each frame makes it redraw with the new radius.
            values.radius = (float) animation.getAnimatedValue();
            values.target.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Resets the radius, so a reused values object starts from startRadius rather than
                // from where a previous run stopped.
                values.radius = values.startRadius;
                targets.put(values.target, values);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                targets.remove(values.target);
                // Redraws once more without a clip, so the view is shown whole after the reveal.
                values.target.invalidate();
            }
        });
        return animator;
    }

    /**
     * Clips the canvas to the reveal circle of child, if a reveal of child is running. The caller
     * saves and restores the canvas around it.
     */
    public void applyReveal(Canvas canvas, View child) {
        final RevealValues values = targets.get(child);
        if (values == null) {
            return;
        }
        path.reset();
        // The centre is relative to the child, but the canvas uses the parent's coordinates, so
        // the child's left and top are added: a left of 100 and a centerX of 20 put the centre at
        // x 120.
        path.addCircle(child.getLeft() + values.centerX, child.getTop() + values.centerY, values.radius, Path.Direction.CW);
        canvas.clipPath(path, Region.Op.INTERSECT);
    }

    /**
     * One reveal: the target view, the centre relative to it, and the radii.
     */
    public static final class RevealValues {
        final View target;
        final int centerX;
        final int centerY;
        final float startRadius;
        final float endRadius;
        /**
         * The current radius, written by the animator's update listener and read by applyReveal.
         */
        float radius;

        public RevealValues(View target, int centerX, int centerY, float startRadius, float endRadius) {
            this.target = target;
            this.centerX = centerX;
            this.centerY = centerY;
            this.startRadius = startRadius;
            this.endRadius = endRadius;
            this.radius = startRadius;
        }
    }

    /**
     * Switches the target to the given layer type while the reveal runs and back afterwards.
     */
    public static final class ChangeViewLayerTypeAdapter extends AnimatorListenerAdapter {
        private final RevealValues values;
        private final int layerType;
        private int originalLayerType;

        public ChangeViewLayerTypeAdapter(RevealValues values, int layerType) {
            this.values = values;
            this.layerType = layerType;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // The layer type in use at start is kept, so the end restores whatever the view had
            // before rather than a fixed default. The adapter must be added as a listener to the
            // same animator to take effect.
            originalLayerType = values.target.getLayerType();
            values.target.setLayerType(layerType, null);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            values.target.setLayerType(originalLayerType, null);
        }
    }
}
