package de.jaltavo.core.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import de.greenrobot.event.EventBus;
import de.jaltavo.core.events.ResponsePermissionEvent;
import de.jaltavo.core.ui.BaseActivityCore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

/**
 * The logic for requesting and checking permissions.
 * There is the event function which is expected to be called by the activity.
 * Listeners can then subscribe to the {@link ResponsePermissionEvent}.
 */
public class PermissionsUtil {

	private final BaseActivityCore activity;

	/**
	 * At most one pending request per permission name. Only touched on the main thread, which
	 * checkMainThread enforces.
	 */
	private final Map<String, PendingPermissionRequest> pendingRequests = new HashMap<>();


	public PermissionsUtil(BaseActivityCore activity) {
		this.activity = activity;
	}


	/**
	 * Static variant for callers with any Context but no PermissionsUtil instance.
	 */
	public static boolean isLocationGranted(final Context context) {
		return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Checks for the activity the current granted state of the location permission.
	 *
	 * @return {@code true} if permission is granted, {@code false} otherwise
	 */
	public boolean isLocationGranted() {
		return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Requests the location permission.
	 */
	public void requestLocationPermission(Runnable onGranted, Runnable onDenied) {
		requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, onGranted, onDenied);
	}

	/**
	 * Checks for the activity the current granted state of the camera permission.
	 *
	 * @return {@code true} if permission is granted, {@code false} otherwise
	 */
	public boolean hasCameraPermission() {
		return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Requests the camera permissions.
	 */
	public void requestCameraPermission(Runnable onGranted, Runnable onDenied) {
		requestPermission(Manifest.permission.CAMERA, onGranted, onDenied);
	}

	private void requestPermission(String permission, Runnable onGranted, Runnable onDenied) {
		checkMainThread();

		// A second request while one is pending is dropped, and its onGranted and onDenied never
		// run.
		if (pendingRequests.containsKey(permission)) {
			Timber.i("permission %s already in process", permission);
		} else {
			PendingPermissionRequest request = new PendingPermissionRequest(permission, onGranted, onDenied);
			pendingRequests.put(permission, request);

			// The request code is the request id, but results are matched by permission name, not
			// by this code.
			ActivityCompat.requestPermissions(activity, new String[]{permission}, request.id);
		}
	}

	/**
	 * This function is called by the activity. It posts a {@link ResponsePermissionEvent} with the permission that is
	 * requested and a flag indicating whether permission request was successful
	 */
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		checkMainThread();

		// An interrupted request delivers empty arrays; drop its pending entry by request id.
		if (permissions.length == 0) {
			for (Iterator<PendingPermissionRequest> it = pendingRequests.values().iterator(); it.hasNext(); ) {
				if (it.next().id == requestCode) {
					it.remove();
				}
			}
		}

		for (int i = 0; i < permissions.length; i++) {
			String permission = permissions[i];

			// Removed before the callbacks run, so a callback may request the same permission
			// again.
			PendingPermissionRequest request = pendingRequests.remove(permission);
			if (request == null) {
				Timber.d("Sth went wrong.. received permission '%s' result without pending request.", permission);
				continue;
			}

			// grantResults is indexed in parallel with permissions.
			if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
				if (request.onGranted != null) {
					request.onGranted.run();
				}

				// Status posted with the event: 0 granted, 1 denied with rationale available, 2
				// denied without rationale.
				EventBus.getDefault().post(new ResponsePermissionEvent(permission, 0));

			} else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
				if (request.onDenied != null) {
					request.onDenied.run();
				}
				if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
					// Permission denied
					EventBus.getDefault().post(new ResponsePermissionEvent(permission, 1));
				} else {
					// Permission denied without rationale, e.g. "never ask again" checked
					EventBus.getDefault().post(new ResponsePermissionEvent(permission, 2));
				}
			}
		}
	}

	/**
	 * Throws IllegalStateException off the main thread, because pendingRequests is a plain
	 * HashMap.
	 */
	private void checkMainThread() {
		if (Looper.getMainLooper() != Looper.myLooper())
			throw new IllegalStateException("Must be called on main thread");
	}


	private static class PendingPermissionRequest {

		/**
		 * Shared by all PermissionsUtil instances and incremented without locking; creation only
		 * happens after the main-thread check.
		 */
		static int idCounter;

		int id = idCounter++;
		String permission;
		Runnable onGranted;
		Runnable onDenied;

		public PendingPermissionRequest(String permission, Runnable onGranted, Runnable onDenied) {
			this.permission = permission;
			this.onGranted = onGranted;
			this.onDenied = onDenied;
		}

	}

}
