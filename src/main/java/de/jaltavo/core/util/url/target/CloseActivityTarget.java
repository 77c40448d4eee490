/*
 * URL target whose handling finishes the current Activity instead of launching anything.
 * createIntent therefore returns null.
 */
package de.jaltavo.core.util.url.target;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import de.jaltavo.core.util.PlaceholderHelper;

import timber.log.Timber;

/**
 * A simple {@link UrlTarget} implementation that only calls finish on the current activity.
 */
public class CloseActivityTarget extends RegexUrlTarget {
  private String pattern;

  @Override
  protected String getPattern() {
    return pattern;
  }

  @Override
  public void handle(Context context, PlaceholderHelper placeholderHelper, String url) {
    // Only an Activity can be finished. Any other context just logs the URL, and %S prints it in
    // upper case.
    if (context instanceof Activity) {
      ((Activity) context).finish();
    } else {
      Timber.d("Unable to perform %S, because given context is not an Activity.", url);
    }

  }

  @Override
  public Intent createIntent(Context context, String url) {
    return null;
  }
}
