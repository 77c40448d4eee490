package de.jaltavo.core.tracking.tile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.core.config.DeviceConfig;
import de.jaltavo.core.data.feed.TileItem;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.omniture.OmnitureTracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Helps to collect all the viewed {@link TileItem}s. Can be used for automated and manual feed
 * list reloads. Handles retrieval of {@link UserContextManager} and {@link DeviceConfig} information.
 */
public class TileVisibilityTrackingHelper {

	private final Context           context;
	private final DeviceConfig      deviceConfig;
	private final UserContextManager userContextManager;
	/**
	 * Insertion order is kept, so the serialized list follows the order in which tiles were first
	 * seen. The value is the tile's position in its section.
	 */
	private volatile Map<TileVisible, Integer> visibleTiles;
	private boolean paused;

	public TileVisibilityTrackingHelper(Context context, DeviceConfig deviceConfig, UserContextManager userContextManager) {
		this.context = context;
		this.deviceConfig = deviceConfig;
		this.userContextManager = userContextManager;
		this.visibleTiles = new LinkedHashMap<>();
	}

	/**
	 * Is used to queue the information, which {@link TileItem} was seen in the feed. Same {@link TileItem}
	 * at different sections will result in separate entries. After manual reload and automated reloads the
	 * information is sent to tracking service and removed from queue.
	 *
	 * @param tileItem the {@link TileItem} from the feed.
	 * @param sectionId the section id is used to put the {@link TileItem} into the correct section in queue.
	 * @param positionInSection distance from the beginning of the section.
	 */
	public void recordVisibleTile(final TileItem tileItem, final String sectionId, final int positionInSection) {
		if(!paused) {
			TileVisible tileVisible = new TileVisible(tileItem, sectionId);
			// Only the first sighting of a tile in a section is kept, with its first position. The
			// same tile in another section becomes a separate entry.
			if (!visibleTiles.containsKey(tileVisible)) {
				visibleTiles.put(new TileVisible(tileItem, sectionId), positionInSection);
			}
		}
	}

	public boolean hasVisibleTiles(){
		return visibleTiles.size() > 0;
	}

	/**
	 * Resumes the tracking of {@link TileItem}s. Sends empty {@link TileTrackEvent} as signal to flush
	 * any tracking data that is ready.
	 */
	public void resume() {
		paused = false;
		EventBus.getDefault().post(new TileTrackEvent());
	}

	/**
	 * Pauses the tracking of {@link TileItem}s. {@link #recordVisibleTile(TileItem, String, int)} will
	 * return without saving. {@link #buildTrackingBundle(TriggerType)} can still be used to gather the
	 * tracking data.
	 */
	public void pause() {
		paused = true;
	}

	/**
	 * Tracks the reload after automated feed refresh. Gathers and removes all recorded viewed {@link
	 * TileItem}s and generates a tracking bundle, sent through the given {@link TrackerDelegate}.
	 *
	 * @param trackerDelegate For passing the tracking bundle to the tracking service.
	 */
	public final void trackAutomaticReload(TrackerDelegate trackerDelegate) {
		trackReload(trackerDelegate, TriggerType.AUTOMATIC_RELOAD);
	}

	/**
	 * Tracks the manual feed refresh. Gathers and removes all recorded viewed {@link TileItem}s and
	 * generates a tracking bundle, sent through the given {@link TrackerDelegate}.
	 *
	 * @param trackerDelegate For passing the tracking bundle to the tracking service.
	 */
	public final void trackManualReload(TrackerDelegate trackerDelegate) {
		trackReload(trackerDelegate, TriggerType.MANUAL_RELOAD);
	}

	private void trackReload(TrackerDelegate tracker, TriggerType type) {
		// Nothing is sent when no tiles were recorded, because serializeVisibleTiles needs at
		// least one entry.
		if(visibleTiles.isEmpty()) return;

		Bundle attributes = OmnitureTracker.pageActionBundle(R.string.adb_feed_overview, R.string.adb_feedtilesviewed,
				"user.authtype", context.getString(R.string.adb_auth)
		);
		// fillTrackingBundle puts user.authtype again with the same member value, so the repeated
		// key is harmless.
		fillTrackingBundle(attributes, type);
		tracker.trackAction(TrackerDelegate.wrapBundle(OmnitureTracker.TAG, attributes));
	}

	/**
	 * Returns the Bundle containing all recorded viewed {@link TileItem}s in the defined tracking
	 * format and removes those entries from queue. It is synchronized to have thread safe queue
	 * access.
	 *
	 * @param type identifies the moment, when the information was prepared.
	 * @return bundle which contains tracking data to pass to tracking services.
	 */
	public final synchronized Bundle buildTrackingBundle(TriggerType type) {
		return fillTrackingBundle(new Bundle(), type);
	}

	private synchronized Bundle fillTrackingBundle(Bundle bundle, TriggerType triggerType){
		bundle.putString("action.actionname", context.getString(R.string.adb_feedtilesviewed));

		bundle.putString("user.authtype", context.getString(R.string.adb_auth));

		bundle.putString("user.context_feed", userContextManager.determineContext(true).toString());
		bundle.putString("user.context_bluetooth", deviceConfig.getBluetoothState().toString(context));
		bundle.putString("user.context_notifications", deviceConfig.getNotificationState().toString(context));
		bundle.putString("user.context_location_perm", deviceConfig.getLocationPermissionState().toString(context));
		bundle.putString("user.context_location_status", deviceConfig.getLocationState().toString(context));

		// separate keys with ; and row values with |
		bundle.putString("product.feedtilesviewed", serializeVisibleTiles(visibleTiles));
		bundle.putString("product.feedviewtrackingtriggertype", context.getString(triggerType.mTriggerType));

		// The queue is cleared only after serialization, so each call reports just the tiles seen
		// since the previous one.
		visibleTiles.clear();

		return bundle;
	}

	private String serializeVisibleTiles(Map<TileVisible, Integer> visibleTiles) {

		// Needs at least one entry; an empty map fails on tiles.get(0). Each row is
		// position;category;type;section; and rows are joined by '|'. For example, positions 0 and
		// 3 give "0;C1;T1;S1;|3;C2;T2;S2;".
		List<TileVisible> tiles = new ArrayList<>(visibleTiles.keySet());

		String tilesList = String.valueOf(visibleTiles.get(tiles.get(0))) +
				';' +
				tiles.get(0).tile.getTileCategoryShortName() +
                ';' +
                tiles.get(0).tile.getTileTypeShortName() +
                ';' +
				tiles.get(0).sectionId +
				';';

		for (int i = 1; i < visibleTiles.size(); i++){
			tilesList +=
					'|' +
					String.valueOf(visibleTiles.get(tiles.get(i))) +
					';' +
					tiles.get(i).tile.getTileCategoryShortName() +
                    ';' +
					tiles.get(i).tile.getTileTypeShortName() +
					';' +
					tiles.get(i).sectionId +
					';';
		}
		return tilesList;
	}

	/**
	 * Each trigger's string resource is sent as product.feedviewtrackingtriggertype.
	 * BEFORE_NEXT_EVENT is used when OmnitureTracker flushes tiles ahead of another call.
	 */
	public enum TriggerType {
		MANUAL_RELOAD(R.string.adb_manual_reload),
		AUTOMATIC_RELOAD(R.string.adb_automatic_reload),
		BEFORE_NEXT_EVENT(R.string.adb_before_next_event);

		@StringRes
		private final int mTriggerType;

		TriggerType(@StringRes int triggerType) {
			mTriggerType = triggerType;
		}
	}

	/**
	 * Queue key made of a tile within a section. equals and hashCode both use tile and sectionId
	 * and tolerate nulls. They must stay consistent for the duplicate check in recordVisibleTile.
	 */
	private class TileVisible {
		final TileItem tile;
		final String sectionId;

		TileVisible(final TileItem tile, final String sectionId) {
			this.tile = tile;
			this.sectionId = sectionId;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			TileVisible that = (TileVisible) o;
			if (tile != null) {
				if (!tile.equals(that.tile)) return false;
			} else if (that.tile != null) {
				return false;
			}
			if (sectionId != null ? !sectionId.equals(that.sectionId) : that.sectionId != null) return false;

			return true;
		}

		@Override
		public int hashCode() {
			int result = tile != null ? tile.hashCode() : 0;
			result = 31 * result + (sectionId != null ? sectionId.hashCode() : 0);
			return result;
		}
	}
}
