/*
 * A UrlTarget for URLs that start with the deep-link scheme string followed by "://". canHandle
 * decides on that prefix, and handle starts a VIEW intent built by createIntent.
 */
package de.jaltavo.core.util.url.target;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import de.jaltavo.app.R;
import de.jaltavo.core.util.PlaceholderHelper;

/**
 * Links in the app's own deep-link scheme ("&lt;deeplinkscheme&gt;://..."): they open inside this app.
 */
public class PbMobilTarget implements UrlTarget {

  @Override
  public boolean canHandle(Context context, String url) {
    // The prefix comparison is case-sensitive, and a null url throws.
    return url.startsWith(context.getString(R.string.deeplinkscheme) + "://");
  }

  @Override
  public void handle(Context context, PlaceholderHelper placeholderHelper, String url) {
    context.startActivity(createIntent(context, url));
  }

  @Override
  public Intent createIntent(Context context, String url) {
    // setPackage limits resolution to this app's own activities, so another app registered for the
    // same scheme is never chosen.
    return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.getPackageName());
  }
}
