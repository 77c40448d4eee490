/*
 * Applies the inherited placeholder replacements to a URL in a fixed sequence.
 */
package de.jaltavo.core.util;

import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;

public class PlaceholderHelper extends AbstractPlaceholderHelper {

	public PlaceholderHelper(SharedPrefManager sharedPrefManager, ResourceHelper resourceHelper, UserManager userManager) {
		super(sharedPrefManager, resourceHelper, userManager);
	}

	public String replaceAllPlaceholders(String url) {
		// Tracking ids are replaced first, then the reference id, and the app tracking reference
		// id last; each step gets the previous step's output.
		return replaceAppTrackingReferenceId(replaceReferenceId(replaceTrackingIds(url)));
	}
}
