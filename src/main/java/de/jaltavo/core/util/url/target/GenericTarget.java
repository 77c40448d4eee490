/*
 * Target configured with a regex. It accepts a URL only if the URL matches the regex and some
 * installed activity can handle an ACTION_VIEW intent for it. handle then starts that intent.
 */
package de.jaltavo.core.util.url.target;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import de.jaltavo.core.util.PlaceholderHelper;

public class GenericTarget implements UrlTarget {

  private final String regex;

  public GenericTarget(String regex) {
    // Only the regex is lower-cased, not the URL. For example, "SMS:123" fails "sms:.+".
    this.regex = regex.toLowerCase();
  }

  @Override
  public boolean canHandle(Context context, String url) {
    // The activity lookup runs only after the regex matches.
    return url.matches(regex) && hasResolvingActivity(context, url);
  }

  @Override
  public void handle(Context context, PlaceholderHelper placeholderHelper, String url) {
    context.startActivity(createIntent(context, url));
  }

  private boolean hasResolvingActivity(Context context, String url) {
    PackageManager pm = context.getPackageManager();
    Intent intent = null;
    try {
      intent = createIntent(context, url);
    } catch (IllegalArgumentException e) {
      return false;
    }
    return pm.queryIntentActivities(intent, 0).size() > 0;
  }

  @Override
  public Intent createIntent(Context context, String url) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
  }
}
