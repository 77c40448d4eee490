package de.jaltavo.core.tracking.omniture;

import android.support.annotation.StringRes;

/**
 * Provides the Omniture page name of a view.
 */
public interface TrackingContext {
	/**
	 * Gets the omniture pagename for this context.
	 * @return The id of the omniture pagename
	 */
	@StringRes int getOmnitureViewId();
}
