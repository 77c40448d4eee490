package de.jaltavo.core.util.networking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import timber.log.Timber;

/**
 * A utility class to access connection information.
 */
public class NetworkUtils {

  private final Context context;

  public NetworkUtils(Context context) {
    this.context = context;
  }

  /**
   * Checks if the device has an active network connection.
   * @return {@code true} if there is no active network connection, {@code false} otherwise.
   */
  public boolean isOffline() {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    // The log line evaluates the same condition as the return value.
    Timber.d("Offline mode enabled: %s", activeNetwork == null || !activeNetwork.isConnected());
    // No active network counts as offline, and so does a network that is present but not
    // connected.
    return activeNetwork == null || !activeNetwork.isConnected();
  }

  /**
   * Checks if the device is connected to wifi. In the case there is no connectivity manager we log, but return
   * false.
   * @return {@code true} if the active network connection is of type wifi, false if not or if there is no {@link
   * ConnectivityManager}.
   */
  public boolean isConnectedToWifi() {
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // No ConnectivityManager is treated the same as not on wifi.
    if (connectivityManager == null) {
      Timber.d("Unable to access ConnectivityManager. Wifi state cannot be acquired.");
      return false;
    }
    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
    //noinspection RedundantIfStatement
    if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
      return true;
    }
    return false;
  }
}
