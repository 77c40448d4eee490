package de.jaltavo.core.util;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

public class NotificationUtil {
	private final NotificationManagerCompat notificationManager;
	protected final Context appContext;


	/**
	 * appContext is the application context, so it does not depend on the lifetime of an Activity
	 * passed in.
	 */
	public NotificationUtil(final Context context) {
		notificationManager = NotificationManagerCompat.from(context);
		appContext = context.getApplicationContext();
	}

	/**
	 * Checks if the application is allowed to send push notifications.
	 *
	 * @return {@code true} if push notifications are enabled, {@code false} otherwise
	 */
	public boolean areNotificationsEnabled() {
		return notificationManager.areNotificationsEnabled();
	}

}
