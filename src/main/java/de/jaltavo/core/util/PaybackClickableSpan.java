/*
 * A clickable text span that routes its URL through UrlDispatcher together with a
 * PlaceholderHelper, which it gets by injection from the SDK component.
 */
package de.jaltavo.core.util;

import android.text.style.ClickableSpan;
import android.view.View;

import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.util.url.UrlDispatcher;

import javax.inject.Inject;

public class PaybackClickableSpan extends ClickableSpan {
	@Inject
	PlaceholderHelper placeholderHelper;
	private String url;

	PaybackClickableSpan(String url) {
		// Injection must run here, before any click, because onClick passes placeholderHelper
		// straight to the dispatcher.
		PaybackCoreSdk.getInstance().getComponent().inject(this);
		this.url = url;
	}

	@Override
	public void onClick(View view) {
		UrlDispatcher.dispatch(view.getContext(), placeholderHelper, url);
	}
}
