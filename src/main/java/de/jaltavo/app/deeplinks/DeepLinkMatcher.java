package de.jaltavo.app.deeplinks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Implementations return null for an unmatched uri; the registry then tries the next matcher.
 */
public interface DeepLinkMatcher {


    /**
     * Try to match the given uri if it could be handled by this matcher and return the intent that should be fired.
     *
     * @param context the context
     * @param uri     the uri to be matched
     * @return the intent that should be started, if it was possible to match the uri
     */
    Intent match(Context context, Uri uri);
}
