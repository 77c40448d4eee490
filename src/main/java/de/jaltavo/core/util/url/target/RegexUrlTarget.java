/*
 * Base for targets that accept a URL when the whole string matches the subclass's pattern.
 */
package de.jaltavo.core.util.url.target;

import android.content.Context;

import java.util.regex.Pattern;

public abstract class RegexUrlTarget implements UrlTarget {
  protected abstract String getPattern();

  @Override
  public boolean canHandle(Context context, String url) {
    return Pattern.matches(getPattern(), url);
  }
}
