/*
 * One getter returns the AppBarLayout that the implementing screen owns.
 */
package de.jaltavo.core.ui;

import android.support.design.widget.AppBarLayout;

/**
 * Implemented by a screen that owns an app bar, so the views inside it can reach that bar.
 */
public interface AppBarProvider {
    AppBarLayout getAppBarLayout();
}
