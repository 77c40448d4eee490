package de.jaltavo.core.tracking.omniture;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.StringRes;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.google.gson.GsonBuilder;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.Guards;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.Environment;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.tracking.Tracker;
import de.jaltavo.core.tracking.crashlytics.CrashlyticsTrackerDelegate;
import de.jaltavo.core.tracking.tile.TileTrackEvent;
import de.jaltavo.core.tracking.tile.TileVisibilityTrackingHelper;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Sends page and action calls to Adobe Analytics. Keys starting with an underscore steer this
 * class and are never sent. All other keys go out as context data.
 */
public class OmnitureTracker implements Tracker {

	/**
	 * Returned as the tracker key. TileVisibilityTrackingHelper also uses it to address its
	 * bundles to this tracker.
	 */
	public static final  String                       TAG             = OmnitureTracker.class.getName();
	private final        Application                  application;
	private              EnvironmentManager           environmentManager;
	private              UserManager                  userManager;
	private              TileVisibilityTrackingHelper tileVisibilityHelper;

	public OmnitureTracker(Application application, EnvironmentManager environmentManager, UserManager userManager, TileVisibilityTrackingHelper tileVisibilityHelper) {
		this.application = application;
		this.environmentManager = environmentManager;
		this.userManager = userManager;
		this.tileVisibilityHelper = tileVisibilityHelper;
	}

	/**
	 * Constructs bundle for a page tracking action.
	 *
	 * @param page_name_id resource id for a page name
	 * @param parameters   optional set of key/value parameter pairs
	 * @return Bundle instance that can be passed to {@code OmnitureTracker}
	 */
	public static Bundle pageBundleWithId(@StringRes int page_name_id, String... parameters) {
		Bundle b = new Bundle();
		b.putInt("_page_name_id", page_name_id);
		addParameters(b, parameters);
		return b;
	}

	/**
	 * Constructs bundle for a page tracking action.
	 *
	 * @param page_name  the page name
	 * @param parameters optional set of key/value parameter pairs
	 * @return Bundle instance that can be passed to {@code OmnitureTracker}
	 */
	public static Bundle pageBundleWithName(String page_name, String... parameters) {
		Bundle b = new Bundle();
		b.putString("_page_name_string", page_name);
		addParameters(b, parameters);
		return b;
	}
	/**
	 * Constructs bundle for a page action tracking.
	 *
	 * @param page_name_id resource id for a page name
	 * @param action_name_id resource id for an action name
	 * @param parameters   optional set of key/value parameter pairs
	 * @return Bundle instance that can be passed to {@code OmnitureTracker}
	 */
	public static Bundle pageActionBundle(@StringRes int page_name_id, @StringRes int action_name_id, String... parameters) {
		Bundle b = new Bundle();
		b.putInt("_page_name_id", page_name_id);
		b.putInt("_action_name", action_name_id);
		addParameters(b, parameters);
		return b;
	}

	/**
	 * Constructs bundle for an action tracking.
	 *
	 * @param action_name_id resource id for an action name
	 * @param parameters     optional set of key/value parameter pairs
	 * @return Bundle instance that can be passed to {@code OmnitureTracker}
	 */
	public static Bundle actionBundle(@StringRes int action_name_id, String... parameters) {
		Bundle b = new Bundle();
		b.putInt("_action_name", action_name_id);
		addParameters(b, parameters);
		return b;
	}

	private static void addParameters(Bundle bundle, String... parameters) {
		// Parameters come as key, value pairs, e.g. ("a", "1", "b", "2") gives a=1 and b=2. An odd
		// count is rejected.
		Guards.checkArgument(parameters.length % 2 == 0, "expected multiple of two string parameters");
		for(int i=0; i<parameters.length-1; i+=2) {
			// A key already in the bundle is rejected rather than overwritten. This includes the
			// keys set by the builder methods.
			Guards.checkArgument(!bundle.keySet().contains(parameters[i]), "parameter " + parameters[i] + " already exists");
			bundle.putString(parameters[i], parameters[i+1]);
		}
	}

	/**
	 * initialize omniture tracker
	 */
	@Override
	public void flush() {
		Environment.Omniture omniture = getOmnitureConfig();
		// getIdentifier returns 0 when no raw resource has that name, hence the check below.
		int rawResId = application.getResources().getIdentifier(omniture.getRawResourceName(), "raw", application.getPackageName());
		Guards.checkState(rawResId > 0, omniture.getRawResourceName() + " is not a valid raw resource");
		try {
			// The configuration stream is overridden before setContext, because the Adobe SDK
			// reads its configuration when the context is set.
			Config.overrideConfigStream(application.getResources().openRawResource(rawResId));
		} catch (Resources.NotFoundException e) {
			throw new IllegalStateException("Omniture configuration could not be found", e);
		}
		Config.setContext(application);
	}

	private Environment.Omniture getOmnitureConfig() {
		Environment environment = environmentManager.getCurrentEnvironment();
		Guards.requireNonNull(environment.getTrackers(), "no tracker configuration given");
		Guards.requireNonNull(environment.getTrackers().getOmniture(), "no omniture configuration given");
		return environment.getTrackers().getOmniture();
	}

	@Override
	public void setOffline(boolean offline) {
		// no-op
	}

	@Override
	public void onActivityResumed(android.app.Activity activity) {
		// Lifecycle collection starts here and pauses in onActivityPaused, so the two calls must
		// stay paired per activity.
		Config.collectLifecycleData(activity);
	}

	@Override
	public void onActivityPaused(android.app.Activity activity) {
		Config.pauseCollectingLifecycleData();
	}

	/**
	 * Tracks a page call.
	 *
	 * @param adbParameters the calls parameters as a Bundle object.
	 * Function will get a required page name, as well a variable number of tracking parameters.
	 *  Required:
	 *  Page name id or page name string - the current page consisting of a page section + refname
	 *  Optional:
	 *  key/value pairs - Page specific dynamic parameters, that only apply to the current page.
	 */
	@Override
	public void trackPage(Bundle adbParameters) {

		// -- Tracking the FeedTilesViewed event in ADB before the PageView is triggered in Omniture
		trackFeedTilesViewed();
		// -- Translating the page name using current resources
		String pageName = getPageName(application.getResources(), adbParameters);

		// -- Adding all default parameters like adb_country and adb_deplchannel to the tracking data.
		addDefaultParameters(application, adbParameters);

		// -- Triggering the tracking action.
		Analytics.trackState(pageName, toContextMap(adbParameters));

		// -- Storing the page identifier in Crashlytics
		CrashlyticsTrackerDelegate.setStringValue("pageIdentifier", pageName);
	}

	private String getPageName(Resources res, Bundle adbParameters){
		String pageName = null;

		// A page name id takes precedence over a page name string. A bundle with neither, but with
		// an action name, yields null, and then no page keys are added. Any other bundle is
		// rejected.
		if (adbParameters.containsKey("_page_name_id")) {
			int pageNamesResId = adbParameters.getInt("_page_name_id");
			pageName = res.getString(pageNamesResId);
		}else if(adbParameters.containsKey("_page_name_string")){
			pageName = adbParameters.getString("_page_name_string");
		}else if(!adbParameters.containsKey("_action_name")){
			throw new IllegalArgumentException("Tracking bundle must contain a KEY_PAGE_NAME_ID or KEY_PAGE_NAME_STRING parameter.");
		}
		return pageName;
	}


	private void trackFeedTilesViewed(){
		// Pending tile views are sent as their own action first, so they precede the page or
		// action that triggered this. buildTrackingBundle empties the queue.
		if(tileVisibilityHelper.hasVisibleTiles()) {
			Bundle feedTabAttributes = tileVisibilityHelper.buildTrackingBundle(TileVisibilityTrackingHelper.TriggerType.BEFORE_NEXT_EVENT);

			// This page name makes addDefaultParameters add the feed overview's section and
			// refname.
			feedTabAttributes.putInt("_page_name_id", R.string.adb_feed_overview);
			addDefaultParameters(application, feedTabAttributes);

			Analytics.trackAction(application.getString(R.string.adb_feedtilesviewed), toContextMap(feedTabAttributes));
			// Posted after every flush to signal that the recorded tiles have been tracked.
			EventBus.getDefault().post(new TileTrackEvent());
		}
	}


	/**
	 * Tracks a action call.
	 *
	 * @param adbParameters the calls parameters as a Bundle object.
	 * Function will get a required action name, as well a variable number of tracking parameters.
	 *  Required:
	 *  1) An action it is required
	 *  Optional:
	 *  key/value pairs - Page specific dynamic parameters, that only apply to the current page.
	 */
	@Override
	public void trackAction(Bundle adbParameters) throws UnsupportedOperationException {
		// -- Tracking the FeedTilesViewed event in ADB before the ActionTracked is triggered in Omniture
		trackFeedTilesViewed();

		// -- Getting action name
		int actionNamesResId = adbParameters.getInt("_action_name");
		// A bundle without _action_name gives id 0, which is no valid resource, so getString
		// throws.
		String actionName = application.getResources().getString(actionNamesResId);

		// This writes into the bundle the caller passed in.
		adbParameters.putString("action.actionname", actionName);

		// -- Adding all default parameters like adb_country and adb_deplchannel to the tracking data.
		addDefaultParameters(application, adbParameters);

		// -- Triggering the tracking action.
		Analytics.trackAction(actionName, toContextMap(adbParameters));

		// Error actions are also logged locally together with their context data.
		if(actionName.equals("error")) Timber.e(
				"track action: %s",
				new GsonBuilder().setPrettyPrinting().create().toJson(toContextMap(adbParameters)));
	}


	/**
	 * Transforms a Bundle instance into a context map for ADB package.
	 *
	 * @param adbParameters the Bundle instance to be processed
	 * @return the resulting context-data map
	 */
	private Map<String, Object> toContextMap(Bundle adbParameters) {

		Map<String, Object> contextMap = new HashMap<>();
		for(String key : adbParameters.keySet()) {
			// Underscore keys such as _page_name_id only steer this class and are left out.
			if(!key.startsWith("_")) {
				contextMap.put(key, adbParameters.get(key));
			}
		}

		return contextMap;
	}


	/**
	 * Public function to retrieve the globally used tracking key.
	 *
	 * @return tracking key as string.
	 */
	@Override
	public String getTrackerKey() {
		return TAG;
	}


	public void addDefaultParameters(Context context, Bundle trackingData) {

		String pageName = getPageName(context.getResources(), trackingData);
		if(pageName != null) {
			// A page name must split into exactly a section and a refname. For example,
			// "feed:overview" gives page.section "feed" and page.refname "overview". "a:b:c"
			// fails, and so does "feed:", because split drops trailing empty parts.
			String[] parts = pageName.split(":");
			Guards.checkArgument(parts.length == 2, "according to wiki a page name must consist of a section and a refname");
			trackingData.putString("page.section", parts[0]);
			trackingData.putString("page.refname", parts[1]);
		}

		trackingData.putString("app.country", context.getString(R.string.adb_country));
		trackingData.putString("app.version", "3.4.1");
		trackingData.putString("app.build", "03ca02c50");
		trackingData.putString("app.deplchannel", context.getString(R.string.adb_deplchannel));

		// The touch id field is only sent when the resource flag allows it, and then always as not
		// available.
		if (context.getResources().getBoolean(R.bool.adb_allow_touch_id_tracking)) {
			trackingData.putString("user.paytouchid", context.getString(R.string.adb_not_available));
		}

		String uuid = getUuid();
		// Blank uuids are left out rather than sent empty.
		if (!StringUtils.isBlank(uuid)) {
			trackingData.putString("user.uuid", uuid);
		}
	}

	public String getUuid() {
		return userManager.getUuid();
	}
}
