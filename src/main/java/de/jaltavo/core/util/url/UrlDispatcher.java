/*
 * Static entry point that routes a URL to the first UrlTarget that UrlTargetFactory reports as
 * able to handle it.
 */
package de.jaltavo.core.util.url;

import android.content.Context;

import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.url.target.UrlTarget;

public class UrlDispatcher {

  private UrlDispatcher() {

  }

  public static boolean dispatch(Context context, PlaceholderHelper placeholderHelper, String url) {
    UrlTarget target = UrlTargetFactory.findTarget(context, url);
    // Returns false without side effects when the URL is blank or no target matches.
    if (target == null) {
      return false;
    }

    target.handle(context, placeholderHelper, url);
    return true;
  }
}
