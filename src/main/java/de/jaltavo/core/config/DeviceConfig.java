/*
 * Reports the state of device features (location, Bluetooth, Wi-Fi, notifications and the fine
 * location permission) as enums whose values map to display strings. Each getter queries the
 * system or NotificationUtil afresh on every call, with nothing cached. A state is turned into
 * text by passing a Context to its toString.
 */
package de.jaltavo.core.config;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import de.jaltavo.app.R;
import de.jaltavo.core.util.NotificationUtil;

public class DeviceConfig {

    /**
     * NA marks a feature that cannot be checked or is absent, as opposed to OFF for one that is
     * present but disabled.
     */
    public enum State {
        NA(R.string.adb_feature_na),
        ON(R.string.adb_feature_on),
        OFF(R.string.adb_feature_off);

        @StringRes
        private final int mTextId;

        State(@StringRes int textId) {
            mTextId = textId;
        }

        public String toString(Context context) {
            return context.getString(mTextId);
        }
    }

    /**
     * Adds ONLY_SCAN for Wi-Fi that is switched off while background scanning stays available.
     */
    public enum WifiState {
        NA(R.string.adb_feature_na),
        ON(R.string.adb_feature_on),
        OFF(R.string.adb_feature_off),
        ONLY_SCAN(R.string.adb_wifi_only_scan);

        @StringRes
        private final int mTextId;

        WifiState(@StringRes int textId) {
            mTextId = textId;
        }

        public String toString(Context context) {
            return context.getString(mTextId);
        }
    }

    private final Context mContext;
    private final NotificationUtil mNotificationUtil;

    public DeviceConfig(Context context,
                        NotificationUtil notificationUtil) {
        // Keeps the application context so the instance holds no reference to a shorter-lived
        // context that was passed in.
        mContext = context.getApplicationContext();
        mNotificationUtil = notificationUtil;
    }

    public State getLocationState() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Location counts as ON if either the network or the GPS provider is enabled; both must be
        // off for OFF.
        boolean enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return enabled ? State.ON : State.OFF;
    }

    public State getBluetoothState() {
        // Returns NA, not OFF, when the BLUETOOTH permission is missing, the device lacks
        // Bluetooth LE, or there is no default adapter.
        if (mContext.checkCallingOrSelfPermission(Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED)
            return State.NA;

        if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
            return State.NA;

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null)
            return State.NA;

        return bluetoothAdapter.isEnabled() ? State.ON : State.OFF;
    }

    public WifiState getWifiState() {
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return WifiState.NA;
        }
        else if (wifiManager.isWifiEnabled()) {
            return WifiState.ON;
        }
        else if (Build.VERSION.SDK_INT >= 18 && wifiManager.isScanAlwaysAvailable()) {
            // Reached only when Wi-Fi itself is off; the API 18 check guards
            // isScanAlwaysAvailable, which older versions lack.
            return WifiState.ONLY_SCAN;
        }
        else {
            return WifiState.OFF;
        }
    }

    public State getNotificationState() {
        return mNotificationUtil.areNotificationsEnabled() ? State.ON : State.OFF;
    }

    public State getLocationPermissionState() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ? State.ON : State.OFF;
    }

}
