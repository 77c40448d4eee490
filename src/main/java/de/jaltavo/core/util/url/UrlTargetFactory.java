/*
 * Keeps one static, ordered list of URL targets and returns the first whose canHandle accepts the
 * URL.
 */
package de.jaltavo.core.util.url;

import android.content.Context;

import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.util.url.target.EmailTarget;
import de.jaltavo.core.util.url.target.GenericTarget;
import de.jaltavo.core.util.url.target.InAppBrowserTarget;
import de.jaltavo.core.util.url.target.PbMobilTarget;
import de.jaltavo.core.util.url.target.PdfDownloadTarget;
import de.jaltavo.core.util.url.target.PhoneTarget;
import de.jaltavo.core.util.url.target.UrlTarget;

import java.util.ArrayList;
import java.util.List;

public class UrlTargetFactory {
  /**
   * Order matters, because the first match wins. An http or https URL ending in .pdf also matches
   * InAppBrowserTarget, so PdfDownloadTarget must stay ahead of it. The sms and whatsapp entries
   * match only when some installed activity can view the URL.
   */
  private static final List<UrlTarget> targets = new ArrayList<>();

  static {
    targets.add(new EmailTarget());
    targets.add(new PhoneTarget());
    targets.add(new GenericTarget("sms:.+"));
    targets.add(new PbMobilTarget());
    targets.add(new PdfDownloadTarget());
    targets.add(new InAppBrowserTarget());
    targets.add(new GenericTarget("whatsapp:.+"));
  }

  public static UrlTarget findTarget(Context context, String url) {
    // Blank input returns null before any target is consulted.
    if (StringUtils.isBlank(url)) {
      return null;
    }

    for (UrlTarget target : targets) {
      if (target.canHandle(context, url)) {
        return target;
      }
    }
    return null;
  }
}
