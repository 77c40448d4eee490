package de.jaltavo.core.util;

import dagger.MembersInjector;

public final class PaybackClickableSpan_MembersInjector
		implements MembersInjector<PaybackClickableSpan> {

	public static void injectPlaceholderHelper(
			PaybackClickableSpan instance, PlaceholderHelper placeholderHelper) {
		// Writes the package-private field directly, so that field cannot become private.
		instance.placeholderHelper = placeholderHelper;
	}
}
