/*
 * Opens http and https URLs, optionally prefixed with "systembrowser:", in InAppBrowserActivity.
 */
package de.jaltavo.core.util.url.target;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import de.jaltavo.core.ui.inappbrowser.InAppBrowserActivity;
import de.jaltavo.core.util.PlaceholderHelper;

import timber.log.Timber;

public class InAppBrowserTarget extends RegexUrlTarget {

  @Override
  public Intent createIntent(Context context, String url) {
    return InAppBrowserActivity.createIntent(context, Uri.parse(url));
  }

  @Override
  public void handle(Context context, PlaceholderHelper placeholderHelper, String url) {
    try {
      // Every "systembrowser:" occurrence is removed before placeholders are replaced. Any failure
      // in parsing or launching is logged and swallowed rather than thrown.
      context.startActivity(
          createIntent(context,
              placeholderHelper.replaceAllPlaceholders(url.replaceAll("systembrowser:", ""))));
    } catch (Exception e) {
      Timber.i(e, "Unable to show in app browser. Cannot start activity or problems while parsing url: %s", url);
    }
  }

  @Override
  protected String getPattern() {
    return "(systembrowser:)?(http://|https://).+";
  }


}
