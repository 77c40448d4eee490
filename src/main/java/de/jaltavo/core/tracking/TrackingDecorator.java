package de.jaltavo.core.tracking;

import android.app.Activity;
import android.os.Bundle;

/**
 * Simple {@link Tracker} decorator, that simply delegates all its calls to the wrapped {@link Tracker}.
 * <p>
 * Use this as a base class and just override the methods you need for adding your tracking functionality.
 */
public class TrackingDecorator implements Tracker {
    /**
     * The tracker to delegate the calls to.
     */
    private final Tracker delegate;

    /**
     * Constructor.
     *
     * @param delegate the delegate
     */
    protected TrackingDecorator(Tracker delegate) {
        // The delegate is not checked, so a null one fails on the first forwarded call.
        this.delegate = delegate;
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        delegate.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        delegate.onActivityPaused(activity);
    }

    @Override
    public void setOffline(boolean isOffline) {
        delegate.setOffline(isOffline);
    }

    @Override
    public void trackPage(Bundle params) throws UnsupportedOperationException {
        // Exceptions from the delegate pass through unchanged. TrackerDelegate catches only
        // UnsupportedOperationException.
        delegate.trackPage(params);
    }

    @Override
    public void trackAction(Bundle params) throws UnsupportedOperationException {
        delegate.trackAction(params);
    }

    @Override
    public String getTrackerKey() {
        // Decorators share the wrapped tracker's key, so TrackerDelegate routes them the same
        // bundles.
        return delegate.getTrackerKey();
    }

}
