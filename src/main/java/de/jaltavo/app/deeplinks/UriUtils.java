package de.jaltavo.app.deeplinks;

import android.net.Uri;

public class UriUtils {

    /**
     * removes the first double slash from the scheme-specific part
     *
     * @param uri the uri to remove the slashes from
     * @return an empty string if uri was null, else the scheme-specific part without the double slash
     */
    public static String removeLeadingDoubleSlash(Uri uri) {
        return uri == null ? "" : uri.getSchemeSpecificPart().replaceFirst("//", "");
    }
}
