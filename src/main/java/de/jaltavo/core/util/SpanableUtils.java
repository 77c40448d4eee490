/*
 * Renders HTML into a TextView with clickable links. Every URLSpan from the HTML and from Linkify
 * is swapped for a PaybackClickableSpan, so taps go through UrlDispatcher instead of the default
 * link handling.
 */
package de.jaltavo.core.util;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

public class SpanableUtils {

	private SpanableUtils() {
		// no instances allowed
	}

	@SuppressWarnings("deprecation")
	public static void setHtmlText(TextView textView, String htmlText, int linkifyMask) {
		Spanned htmlFormatted;
		// FROM_HTML_MODE_LEGACY needs API 24; older devices use the deprecated one-argument
		// overload.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			htmlFormatted = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
		} else {
			htmlFormatted = Html.fromHtml(htmlText);
		}

		SpannableString spannableString = new SpannableString(htmlFormatted);
		Linkify.addLinks(spannableString, linkifyMask);

		// Building the SpannableString copied the HTML spans, so this pass replaces those and the
		// Linkify spans in place. The next pass reads the parsed HTML and adds spans at the same
		// ranges.
		replaceUrlSpans(spannableString, spannableString);
		replaceUrlSpans(spannableString, htmlFormatted);

		textView.setText(spannableString);
		textView.setLinksClickable(true);
		textView.setAutoLinkMask(Linkify.WEB_URLS);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private static void replaceUrlSpans(SpannableString spannableString, Spanned htmlFormatted) {
		for (URLSpan span : htmlFormatted.getSpans(0, htmlFormatted.length(), URLSpan.class)) {
			int end = htmlFormatted.getSpanEnd(span);
			int start = htmlFormatted.getSpanStart(span);
			int spanFlags = htmlFormatted.getSpanFlags(span);

			// Spans are removed only when reading from the target itself; reading from the parsed
			// HTML leaves the target's existing spans alone.
			if (spannableString == htmlFormatted) {
				spannableString.removeSpan(span);
			}

			PaybackClickableSpan newSpan = new PaybackClickableSpan(span.getURL());
			spannableString.setSpan(newSpan, start, end, spanFlags);
		}
	}

}
