/*
 * Its show method takes a Context and performs no action.
 */
package de.jaltavo.app.ui.interstitial;

import android.content.Context;

public class InterstitialManager {
    public void show(Context context) {
    }
}
