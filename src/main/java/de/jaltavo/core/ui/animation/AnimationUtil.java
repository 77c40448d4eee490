/*
 * Builds view fades. A static fade-in takes a duration from the caller. The fade-out uses the
 * platform's medium animation time, read once in the constructor, and can be followed by a height
 * collapse and a callback.
 */
package de.jaltavo.core.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * View animations shared by the screens.
 */
public class AnimationUtil {

    private final long duration;

    public AnimationUtil(Context context) {
        duration = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }

    /**
     * Fades the view in from transparent.
     */
    public static Animator createFadeInAnimator(View view, long duration) {
        // Alpha is set before the animator is built, so the view is hidden at once even if the
        // caller starts the animator later.
        view.setAlpha(0f);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Fades the view out; with collapse its height then shrinks to zero, so the views below move up.
     * onEnd runs once everything has finished.
     */
    public void animateOut(final View view, final Runnable onEnd, boolean collapse) {
        // Starts from the current alpha, so a half-faded view does not jump back to opaque.
        final ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f);
        fadeOut.setDuration(duration);

        final Animator animator;
        if (collapse) {
            // Uses the laid-out height; a view that has not been measured yet has height 0, so
            // nothing shrinks.
            final ValueAnimator shrink = ValueAnimator.ofInt(view.getHeight(), 0);
            shrink.setDuration(duration);
            shrink.addUpdateListener(animation -> {
                final ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            });
            final AnimatorSet set = new AnimatorSet();
            // Sequential, so the space closes only after the view is invisible; the whole run
            // lasts twice the duration.
            set.playSequentially(fadeOut, shrink);
            animator = set;
        } else {
            animator = fadeOut;
        }

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onEnd.run();
            }
        });
        animator.start();
    }
}
