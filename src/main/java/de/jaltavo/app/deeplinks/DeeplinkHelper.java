package de.jaltavo.app.deeplinks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import timber.log.Timber;

/**
 * Fires deep link urls as ACTION_VIEW intents. Failures are only logged and never thrown to the
 * caller.
 */
public class DeeplinkHelper {

    /**
     * handles an url pointing to one of our deeplinks by starting a view intent for it
     *
     * @param context the current context
     * @param url     the url which should be handled
     */
    public static void handleDeeplink(Context context, String url) {
        try {
            openDeeplink(context, Uri.parse(url));
        } catch (Exception e) {
            Timber.d(e, "Problem while handling deeplink url %s.", url);
        }
    }

    private static void openDeeplink(Context context, Uri uri) {
        try {
            // A uri without a host is logged and dropped instead of started.
            if (uri.getHost() == null || uri.getHost().length() == 0) {
                Timber.d("Malformed deeplink: %s", uri.toString());
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Needed because the context passed in may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(uri);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Timber.d(e, "Problem while handling deeplink url %s.", uri.toString());
        }
    }

}
