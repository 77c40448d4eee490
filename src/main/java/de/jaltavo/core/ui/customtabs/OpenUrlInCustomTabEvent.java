/*
 * Event holding one final uri; BaseActivityCore opens it with ACTION_VIEW when some app can handle
 * it.
 */
package de.jaltavo.core.ui.customtabs;

import android.net.Uri;

/**
 * Asks the screen to open the uri in the browser.
 */
public class OpenUrlInCustomTabEvent {

    private final Uri uri;

    public OpenUrlInCustomTabEvent(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
