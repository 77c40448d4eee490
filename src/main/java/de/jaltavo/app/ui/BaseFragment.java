/*
 * Base for app fragments. It injects its fields from the application graph through the subclass's
 * injectGraph and inflates the layout named by getLayoutResId. When it becomes visible, it posts a
 * TabSelectedEvent on the default EventBus for the MainContent entry whose fragment class name
 * matches its own. Subclasses must also handle ReloadViewEvent.
 */
package de.jaltavo.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBApplication;
import de.jaltavo.app.PBGraph;
import de.jaltavo.app.ui.main.MainContent;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.BaseFragmentCore;

import javax.inject.Inject;

public abstract class BaseFragment extends BaseFragmentCore {

    @Inject
    protected TrackerDelegate tracker;
    @Inject
    protected UserContextManager userContextManager;

    /**
     * injectGraph runs here, before any subclass constructor body or field initializer has run,
     * and it runs again in onAttach.
     */
    public BaseFragment() {
        injectGraph((PBApplication.getInstance()).getGraph());
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection repeats before the superclass attach, so the fields are set again by the time
        // the attach logic runs.
        injectGraph((PBApplication.getInstance()).getGraph());
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void setUserVisibleHint(final boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            // Names are compared ignoring case and only the first match is posted; if no entry
            // matches, no event is sent.
            for (final MainContent content : MainContent.values())
                if (content.getFragmentClazz().equalsIgnoreCase(getClass().getName())) {
                    EventBus.getDefault().post(new TabSelectedEvent(content));
                    break;
                }
        }
    }

    public boolean handleBackPressed() {
        return false;
    }

    protected abstract void injectGraph(final PBGraph graph);

    @LayoutRes
    protected abstract int getLayoutResId();

    public abstract void onEvent(ReloadViewEvent reloadViewEvent);

    public static class TabSelectedEvent {
        public final MainContent content;

        public TabSelectedEvent(MainContent content) {
            this.content = content;
        }
    }
}
