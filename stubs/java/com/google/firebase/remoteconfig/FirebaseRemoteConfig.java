// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not
// served here). Keeps the defaults the app sets (from an XML defaults resource), the fetched and the
// active values; there is no config server, so a fetch completes successfully with no values and
// the getters return the active value of a key, else its default.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
	public static final int LAST_FETCH_STATUS_SUCCESS = -1;
	public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;

	private static final Pattern TRUE = Pattern.compile("1|true|t|yes|y|on", Pattern.CASE_INSENSITIVE);

	private static FirebaseRemoteConfig instance;

	private final Map<String, String> defaults = new HashMap<>();
	private Map<String, String> active = new HashMap<>();
	private Map<String, String> fetched;
	private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
	private long fetchTimeMillis = -1;
	private int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;

	private FirebaseRemoteConfig() {
	}

	public static synchronized FirebaseRemoteConfig getInstance() {
		if (instance == null) {
			instance = new FirebaseRemoteConfig();
		}
		return instance;
	}

	public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
		this.settings = settings;
	}

	/**
	 * Reads a defaults resource of the form
	 * {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>}.
	 */
	public synchronized void setDefaults(int resourceId) {
		defaults.clear();
		XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId);
		try {
			String tag = null;
			String key = null;
			String value = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					tag = parser.getName();
					if ("entry".equals(tag)) {
						key = null;
						value = null;
					}
				} else if (event == XmlPullParser.TEXT) {
					if ("key".equals(tag)) {
						key = parser.getText();
					} else if ("value".equals(tag)) {
						value = parser.getText();
					}
				} else if (event == XmlPullParser.END_TAG) {
					if ("entry".equals(parser.getName()) && key != null) {
						defaults.put(key, value == null ? "" : value);
					}
					tag = null;
				}
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("could not read remote config defaults", e);
		} finally {
			parser.close();
		}
	}

	public synchronized FirebaseRemoteConfigInfo getInfo() {
		return new FirebaseRemoteConfigInfo(fetchTimeMillis, lastFetchStatus, settings);
	}

	/**
	 * No config server exists here: the fetch succeeds and yields an empty set of values.
	 */
	public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
		fetched = new HashMap<>();
		fetchTimeMillis = System.currentTimeMillis();
		lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
		return Tasks.forResult(null);
	}

	/**
	 * Makes the last fetched values the active ones; false when there is nothing fetched to activate.
	 */
	public synchronized boolean activateFetched() {
		if (fetched == null) {
			return false;
		}
		active = fetched;
		fetched = null;
		return true;
	}

	/**
	 * True for "1", "true", "t", "yes", "y" or "on" (any case); false for anything else and for an
	 * unknown key.
	 */
	public synchronized boolean getBoolean(String key) {
		return TRUE.matcher(getValue(key).asString()).matches();
	}

	/**
	 * The keys of the active values and of the defaults that start with the prefix (all for null).
	 */
	public synchronized Set<String> getKeysByPrefix(String prefix) {
		Set<String> keys = new TreeSet<>();
		for (String key : active.keySet()) {
			if (prefix == null || key.startsWith(prefix)) {
				keys.add(key);
			}
		}
		for (String key : defaults.keySet()) {
			if (prefix == null || key.startsWith(prefix)) {
				keys.add(key);
			}
		}
		return keys;
	}

	public synchronized FirebaseRemoteConfigValue getValue(String key) {
		if (active.containsKey(key)) {
			return new FirebaseRemoteConfigValue(active.get(key));
		}
		return new FirebaseRemoteConfigValue(defaults.containsKey(key) ? defaults.get(key) : "");
	}
}
