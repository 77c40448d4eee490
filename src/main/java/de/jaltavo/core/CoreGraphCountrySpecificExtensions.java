package de.jaltavo.core;

import de.jaltavo.core.data.network.upol.loyalty.LoyaltyCardManager;

/**
 * Extensions to the CoreGraph type which can be used by core-country-specific.
 */
public interface CoreGraphCountrySpecificExtensions extends CoreGraph, CoreProviders {

	/**
	 * Offered on the country-specific graph only; CoreComponent does not expose it.
	 */
	LoyaltyCardManager getLoyaltyCardManager();
}
