/*
 * Wraps another Tracker so that every page and action call first gets user and device context
 * added to its parameters. Both trackPage and trackAction pass their Bundle through addContextData
 * and hand the enriched copy to the superclass. The caller's Bundle itself never receives these
 * keys. The guest and member labels are read from string resources once, in the constructor.
 */
package de.jaltavo.core.tracking.context;

import android.content.Context;
import android.os.Bundle;

import de.jaltavo.app.R;
import de.jaltavo.core.config.DeviceConfig;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.tracking.Tracker;
import de.jaltavo.core.tracking.TrackingDecorator;

public class ContextTrackingDecorator extends TrackingDecorator {

	private final FingerprintManager fingerprintManager;
	private final UserManager userManager;
    private final UserContextManager userContextManager;
    private final DeviceConfig deviceConfig;
    private final Context         context;
    private final String          guestAuthType;
    private final String          memberAuthType;

    public ContextTrackingDecorator(Tracker tracker, Context context, DeviceConfig deviceConfig, UserContextManager userContextManager, UserManager userManager, FingerprintManager fingerPrintManager) {
        super(tracker);
        this.context = context;
        this.deviceConfig = deviceConfig;
        this.userContextManager = userContextManager;
        this.userManager = userManager;

		this.fingerprintManager = fingerPrintManager;

        // Resolved once here, so each tracking call reuses the labels instead of looking up
        // resources again.
        guestAuthType = this.context.getString(R.string.adb_guest);
        memberAuthType = this.context.getString(R.string.adb_auth);
    }

    @Override
    public void trackPage(Bundle adbParameters) throws UnsupportedOperationException {
        super.trackPage(addContextData(adbParameters));
    }

    @Override
    public void trackAction(Bundle adbParameters) throws UnsupportedOperationException {
        super.trackAction(addContextData(adbParameters));
    }

    /**
     * Adds the user and device context data to a copy of the given parameters.
     *
     * @param adbParameters the tracking parameters
     * @return a copy of adbParameters with the context data added
     */
    private Bundle addContextData(Bundle adbParameters) throws UnsupportedOperationException {
        // Works on a copy so the context keys are never written into the caller's Bundle. An input
        // key with the same name as a context key is overwritten in the copy.
        Bundle clone = new Bundle(adbParameters);
        clone.putString("user.context_feed", userContextManager.determineContext(true).toString());
        clone.putString("user.context_bluetooth", deviceConfig.getBluetoothState().toString(context));
        clone.putString("user.context_wifi", deviceConfig.getWifiState().toString(context));
        clone.putString("user.context_notifications", deviceConfig.getNotificationState().toString(context));
        clone.putString("user.context_location_perm", deviceConfig.getLocationPermissionState().toString(context));
        clone.putString("user.context_location_status", deviceConfig.getLocationState().toString(context));
        // Login state is read on every call, so authtype reflects the user at the moment of
        // tracking.
        clone.putString("user.authtype", userManager.isLoggedIn() ? memberAuthType : guestAuthType);

		// Unsupported hardware always yields the not-available label, whatever isEnabled would
		// report. Only supported devices get the on or off label.
		if(!fingerprintManager.isSupported()){
			clone.putString("user.fingerprint_auth", context.getString(R.string.adb_fingerprint_na));
		}else{
			clone.putString("user.fingerprint_auth", fingerprintManager.isEnabled() ? context.getString(R.string.adb_fingerprint_on) : context.getString(R.string.adb_fingerprint_off));
		}
        return clone;
    }

}
