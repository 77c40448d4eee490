/*
 * Builds circular-reveal animators across platform versions. From Lollipop on it uses the platform
 * createCircularReveal; earlier it asks the parent's RevealManager to build the animator from a
 * RevealValues object and may attach a listener tied to a requested layer type. On every version
 * the target's parent must implement RevealViewGroup.
 */
package de.jaltavo.app.ui.widget;

import android.animation.Animator;
import android.os.Build;
import android.view.View;

public final class ViewAnimationUtils {

    private ViewAnimationUtils() {
    }

    public static Animator createRevealAnimator(View target, int centerX, int centerY, float startRadius,
            float endRadius) {
        // Defaults to the software layer type for the older-platform path.
        return createRevealAnimator(target, centerX, centerY, startRadius, endRadius, View.LAYER_TYPE_SOFTWARE);
    }

    public static Animator createRevealAnimator(View target, int centerX, int centerY, float startRadius,
            float endRadius, int animationLayerType) {
        // Checked before the version branch, so a non-RevealViewGroup parent fails even where the
        // platform animator would work.
        if (!(target.getParent() instanceof RevealViewGroup)) {
            throw new IllegalArgumentException("Parent must be instance of RevealViewGroup");
        }
        RevealManager revealManager = ((RevealViewGroup) target.getParent()).getViewRevealManager();

        Animator animator;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animator = android.view.ViewAnimationUtils
                    .createCircularReveal(target, centerX, centerY, startRadius, endRadius);
        } else {
            final RevealManager.RevealValues values = new RevealManager.RevealValues(target, centerX,
                    centerY, startRadius, endRadius);
            animator = revealManager.createAnimator(values);
            final int oldLayerType = target.getLayerType();
            // The layer-type listener is added only when the requested type differs from the
            // target's current one.
            if (animationLayerType != oldLayerType) {
                animator.addListener(new RevealManager.ChangeViewLayerTypeAdapter(values, animationLayerType));
            }
        }

        return animator;
    }

}
