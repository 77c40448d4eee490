package de.jaltavo.core.util.url.target;

import android.content.Context;
import android.content.Intent;

import de.jaltavo.core.util.PlaceholderHelper;

/**
 * Contract for URL handlers: canHandle tests a URL, and handle acts on it. Some implementations
 * return null from createIntent.
 */
public interface UrlTarget {
  boolean canHandle(Context context, String url);
  void handle(Context context, PlaceholderHelper placeholderHelper, String url);
  Intent createIntent(Context context, String url);
}
