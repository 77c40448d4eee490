/*
 * Turns a mailto URL into a mail-composer chooser. Android's MailTo parses the recipient, body,
 * subject and cc into ACTION_SEND extras, and handle starts the chooser.
 */
package de.jaltavo.core.util.url.target;

import android.content.Context;
import android.content.Intent;
import android.net.MailTo;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.util.PlaceholderHelper;

public class EmailTarget extends RegexUrlTarget {

  @Override
  protected String getPattern() {
    return "mailto:.+";
  }

  @Override
  public Intent createIntent(Context context, String url) {
    MailTo parsedMailtoUrl = MailTo.parse(url);

    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_EMAIL, new String[] { parsedMailtoUrl.getTo() });
    intent.putExtra(Intent.EXTRA_TEXT, parsedMailtoUrl.getBody());
    // A blank subject falls back to the app's default mail subject string.
    if (StringUtils.isBlank(parsedMailtoUrl.getSubject())) {
      intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.mail_subject));
    } else {
      intent.putExtra(Intent.EXTRA_SUBJECT, parsedMailtoUrl.getSubject());
    }
    // Cc is set as a one-element array only when present, and is null otherwise.
    intent.putExtra(Intent.EXTRA_CC,
        parsedMailtoUrl.getCc() == null ? null : new String[] { parsedMailtoUrl.getCc() });
    // The message/rfc822 type limits the chooser to apps that handle mail.
    intent.setType("message/rfc822");

    return Intent.createChooser(intent, "Send E-Mail...");
  }

  @Override
  public void handle(Context context, PlaceholderHelper placeholderHelper, String url) {
    context.startActivity(createIntent(context, url));
  }
}
