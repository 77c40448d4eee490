/*
 * Contract for a parent that exposes the RevealManager used for reveal animations.
 */
package de.jaltavo.app.ui.widget;

public interface RevealViewGroup {

    RevealManager getViewRevealManager();
}
