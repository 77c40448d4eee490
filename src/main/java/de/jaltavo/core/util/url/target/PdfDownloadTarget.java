/*
 * Sends http and https URLs that end exactly in ".pdf" to PdfDownloadHelper, with the
 * "systembrowser:" prefix removed. No intent is built, so createIntent returns null.
 */
package de.jaltavo.core.util.url.target;

import android.content.Context;
import android.content.Intent;

import de.jaltavo.core.util.PdfDownloadHelper;
import de.jaltavo.core.util.PlaceholderHelper;

public class PdfDownloadTarget extends RegexUrlTarget {
  @Override
  protected String getPattern() {
    // A query or fragment after .pdf makes the match fail.
    return "(systembrowser:)?(http://|https://).+\\.pdf";
  }

  @Override
  public void handle(Context context, PlaceholderHelper placeholderHelper, String url) {
    PdfDownloadHelper.downloadPdf(context, url.replaceAll("systembrowser:", ""));
  }

  @Override
  public Intent createIntent(Context context, String url) {
    return null;
  }
}
