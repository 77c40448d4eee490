/*
 * A Dagger members injector that sets the package-visible placeholderHelper field on a
 * PaybackClickableSpan, drawing a value from the provider each time.
 */
package de.jaltavo.core.util;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PaybackClickableSpan_MembersInjector
		implements MembersInjector<PaybackClickableSpan> {
	private final Provider<PlaceholderHelper> placeholderHelperProvider;

	public PaybackClickableSpan_MembersInjector(Provider<PlaceholderHelper> placeholderHelperProvider) {
		this.placeholderHelperProvider = placeholderHelperProvider;
	}

	@Override
	public void injectMembers(PaybackClickableSpan instance) {
		// Each injection calls get() anew, so scoping decides whether spans share one helper.
		injectPlaceholderHelper(instance, placeholderHelperProvider.get());
	}


	public static void injectPlaceholderHelper(
			PaybackClickableSpan instance, PlaceholderHelper placeholderHelper) {
		instance.placeholderHelper = placeholderHelper;
	}
}
