/*
 * Fans tracking calls out to a list of registered trackers and offers fluent builders for Omniture
 * and Adjust events. A builder collects custom params and merges them into a tracker-specific
 * bundle. It wraps that bundle under the tracker's key with wrapBundle and passes it to trackPage
 * or trackAction. Those give each registered tracker only the sub-bundle stored under its own
 * getTrackerKey. The delegate subscribes itself to the default EventBus when constructed and turns
 * network changes into setOffline calls on every tracker.
 */
package de.jaltavo.core.tracking;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.StringRes;

import de.greenrobot.event.EventBus;
import de.jaltavo.core.scopes.CoreScope;
import de.jaltavo.core.tracking.adjust.AdjustTracker;
import de.jaltavo.core.tracking.adjust.IAdjustEvent;
import de.jaltavo.core.tracking.omniture.OmnitureTracker;
import de.jaltavo.core.tracking.omniture.TrackingContext;
import de.jaltavo.core.util.networking.NetworkChangedEvent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * {@link Tracker} that delegates events to all registered {@link #trackers}.
 */
@CoreScope
public class TrackerDelegate implements Tracker {

    /**
     * This is an inner, non-static class, so each builder is tied to the TrackerDelegate that
     * created it, and its track methods dispatch through that instance. T is the concrete builder
     * type, returned by the with methods so that chained calls keep the subclass's methods.
     */
    public abstract class TrackingRequestBuilder<T extends TrackingRequestBuilder> {

        protected final Bundle params = new Bundle();

        /**
         * Adds a String value to custom params sent with the tracking request.
         */
        public T withString(String key, String value) {
            params.putString(key, value);

            return (T) this;
        }

        /**
         * Adds an integer value to custom params sent with the tracking request.
         */
        public T withInt(String key, int value) {
            params.putInt(key, value);

            return (T) this;
        }

        /**
         * Adds any amount of String values to custom params sent with the tracking request.
         */
        public T withParams(String... keyVal) {
            // Pairs are read as key then value, so ("a","1","b","2") adds two entries. A null
            // array or an odd count such as ("a","1","b") adds nothing at all, not even the
            // complete pairs.
            if (keyVal != null && keyVal.length % 2 == 0) {
                for (int i = 0; i < keyVal.length - 1; i += 2) {
                    params.putString(keyVal[i], keyVal[i + 1]);
                }
            }

            return (T) this;
        }

    }

    public class OmniturePageTrackingRequestBuilder extends TrackingRequestBuilder<OmniturePageTrackingRequestBuilder> {

        @StringRes
        private final int pageId;

        public OmniturePageTrackingRequestBuilder(@StringRes int pageId) {
            this.pageId = pageId;
        }

        public void track() {
            final Bundle pageBundle = OmnitureTracker.pageBundleWithId(pageId);
            // Custom params are merged after the page bundle is built, so a custom key equal to
            // one already in it overwrites that value.
            pageBundle.putAll(params);
            trackPage(wrapBundle(OmnitureTracker.TAG, pageBundle));
        }

    }

    public class OmnitureActionTrackingRequestBuilder extends TrackingRequestBuilder<OmnitureActionTrackingRequestBuilder> {

        @StringRes
        private int viewId = 0;

        @StringRes
        private final int actionId;

        protected OmnitureActionTrackingRequestBuilder(@StringRes int actionId) {
            this.actionId = actionId;
        }

        public OmnitureActionTrackingRequestBuilder setViewId(@StringRes int viewId) {
            this.viewId = viewId;
            return this;
        }

        public OmnitureActionTrackingRequestBuilder setViewIdFromContext(TrackingContext trackingContext) {
            return setViewId(trackingContext.getOmnitureViewId());
        }

        public void track() {
            final Bundle actionBundle;
            // A view id of 0 means none was set and gives a plain action bundle. Any other value
            // ties the action to that view.
            if (viewId == 0) {
                actionBundle = OmnitureTracker.actionBundle(actionId);
            } else {
                actionBundle = OmnitureTracker.pageActionBundle(viewId, actionId);
            }
            actionBundle.putAll(params);
            trackAction(wrapBundle(OmnitureTracker.TAG, actionBundle));
        }

    }

    public class AdjustActionTrackingRequestBuilder extends TrackingRequestBuilder<AdjustActionTrackingRequestBuilder> {

        private final IAdjustEvent event;

        protected AdjustActionTrackingRequestBuilder(IAdjustEvent event) {
            this.event = event;
        }

        public void track() {
            Bundle bundle = AdjustTracker.createEventBundle(event);
            bundle.putAll(params);
            trackAction(wrapBundle(AdjustTracker.TRACKER_NAME, bundle));
        }

    }

    /**
     * Dispatch follows insertion order. Duplicates are not checked, so a tracker added twice
     * receives each event twice.
     */
    private final List<Tracker> trackers = new ArrayList<>();

    public TrackerDelegate() {
        // Registering here lets onEvent receive posted NetworkChangedEvent instances.
        EventBus.getDefault().register(this);
    }

    /**
     * Stores the given bundle under the tracker key. trackPage and trackAction read it back with
     * getBundle, so only a tracker whose getTrackerKey equals this key receives it.
     */
    public static Bundle wrapBundle(String trackerKey, Bundle bundle) {
        Bundle eventBundle = new Bundle();
        eventBundle.putParcelable(trackerKey, bundle);
        return eventBundle;
    }

    public AdjustActionTrackingRequestBuilder adjustAction(IAdjustEvent event) {
        return new AdjustActionTrackingRequestBuilder(event);
    }

    public OmnitureActionTrackingRequestBuilder omnitureAction(@StringRes int actionId) {
        return new OmnitureActionTrackingRequestBuilder(actionId);
    }

    public OmniturePageTrackingRequestBuilder omniturePage(@StringRes int pageId) {
        return new OmniturePageTrackingRequestBuilder(pageId);
    }

    public OmniturePageTrackingRequestBuilder omniturePageFor(TrackingContext trackingContext) {
        return omniturePage(trackingContext.getOmnitureViewId());
    }

    public void addTracker(Tracker tracker) {
        trackers.add(tracker);
    }

    @Override
    public void flush() {
        for (Tracker tracker : trackers) {
            tracker.flush();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (Tracker tracker : trackers) {
            tracker.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (Tracker tracker : trackers) {
            tracker.onActivityPaused(activity);
        }
    }

    @Override
    public void setOffline(boolean isOffline) {
        for (Tracker tracker : trackers) {
            tracker.setOffline(isOffline);
        }
    }

    @Override
    @Deprecated
    public void trackPage(Bundle paramsBundle) {
        for (Tracker tracker : trackers) {
            String trackerKey = tracker.getTrackerKey();
            // Trackers with no bundle under their key are skipped. An
            // UnsupportedOperationException from one tracker is logged at debug level and the loop
            // goes on, while any other exception stops dispatch to the remaining trackers.
            Bundle trackerBundle = paramsBundle.getBundle(trackerKey);
            if (trackerBundle != null) {
                try {
                    tracker.trackPage(trackerBundle);
                } catch (UnsupportedOperationException exception) {
                    Timber.d(exception, "error while tracking page event");
                }
            }
        }
    }

    @Override
    @Deprecated
    public void trackAction(Bundle paramsBundle) throws UnsupportedOperationException {
        for (Tracker tracker : trackers) {
            String trackerKey = tracker.getTrackerKey();
            // Uses the same per-key routing and exception handling as trackPage.
            Bundle trackerBundle = paramsBundle.getBundle(trackerKey);
            if (trackerBundle != null) {
                try {
                    tracker.trackAction(trackerBundle);
                } catch (UnsupportedOperationException exception) {
                    Timber.d(exception, "error while tracking action");
                }
            }
        }
    }

    @Override
    public String getTrackerKey() {
        // The delegate has no key of its own and routes by reading the key of each registered
        // tracker.
        return null;
    }

    public void onEvent(NetworkChangedEvent networkChangedEvent) {
        // Offline is the inverse of online, so an event reporting online sets every tracker
        // online.
        setOffline(!networkChangedEvent.isOnline());
    }

}
