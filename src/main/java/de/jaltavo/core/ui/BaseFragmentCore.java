/*
 * Ties a fragment's event registration, page tracking, subscriptions and delayed work to its
 * lifecycle. onStart and onStop pair registration on the event bus. onResume and
 * setUserVisibleHint reach the same tracking call, so a page is tracked once it is both resumed
 * and visible, whichever comes last. Subscriptions and delayed runnables last as long as the view.
 */
package de.jaltavo.core.ui;

import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;
import de.jaltavo.core.CountrySpecificCoreComponent;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.omniture.TrackingContext;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Base of every fragment screen. It receives events while started, tracks its page while it is
 * resumed and visible to the user, holds the subscriptions of the view (disposed with it) and runs
 * delayed work only while added.
 */
public abstract class BaseFragmentCore extends Fragment implements TrackingContext {

    /**
     * Nothing in this class assigns it, so it must be injected before the page is first tracked.
     */
    @Inject protected TrackerDelegate trackerDelegate;

    private final Handler handler = new Handler();
    /**
     * Not final: onDestroyView swaps in a new container, because a disposed one would dispose
     * every later addition at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    protected CountrySpecificCoreComponent getComponent() {
        return PaybackCoreSdk.getInstance().getComponent();
    }

    /**
     * Events reach the public onEvent methods of the fragment while it is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // a fragment without onEvent methods receives no events
            Timber.d(e.getMessage());
        }
    }

    @Override
    public void onStop() {
        // Guarded because onStart may have failed to register a fragment that has no event
        // methods.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pager page that is not current has a false hint; setUserVisibleHint tracks it later.
        if (getUserVisibleHint()) {
            trackOmnitureView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Pager pages become visible without being resumed again, so their page is tracked here.
        final boolean becameVisible = isVisibleToUser && !getUserVisibleHint();
        // The old hint is read before super overwrites it; after that, the change from hidden to
        // visible could not be detected.
        super.setUserVisibleHint(isVisibleToUser);
        // Example: false to true on a resumed page tracks once, true to true tracks nothing, and a
        // page not yet resumed waits for onResume.
        if (becameVisible && isResumed()) {
            trackOmnitureView();
        }
    }

    /**
     * Tracks the page of this fragment; called when it is resumed or becomes visible to the user.
     */
    protected void trackOmnitureView() {
        // A subclass returning 0 is never tracked.
        if (getOmnitureViewId() != 0) {
            trackerDelegate.omniturePageFor(this).track();
        }
    }

    @Override
    public void onDestroyView() {
        // Pending runnables go with the view, so none runs for a view that no longer exists.
        handler.removeCallbacksAndMessages(null);
        disposables.dispose();
        disposables = new CompositeDisposable();
        super.onDestroyView();
    }

    protected void logError(Throwable throwable) {
        Timber.e(throwable, "error in %s", getClass().getSimpleName());
    }

    /**
     * Keeps the subscription until the view of this fragment is destroyed.
     */
    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Runs the runnable on the main thread after the delay, if the fragment is still added then.
     */
    protected void postDelayed(final Runnable runnable, long delayMillis) {
        handler.postDelayed(() -> {
            if (isAdded()) {
                runnable.run();
            }
        }, delayMillis);
    }

    @StringRes
    @Override
    public abstract int getOmnitureViewId();
}
