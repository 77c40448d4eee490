/*
 * A single callback, animationEnd, taking no arguments and returning nothing.
 */
package de.jaltavo.core.ui.animation;

/**
 * Told when an animation of a view group has ended, after its views were updated.
 */
public interface AnimationListener {
    void animationEnd();
}
