/*
 * MVVM fragment that holds back loadContent until it is both visible and has a view. Becoming
 * visible once the view exists loads right away, and onResume loads if the fragment is visible and
 * has not loaded since the last pause. Once set, viewCreated stays true for the life of the
 * instance.
 */
package de.jaltavo.app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class BaseMvvmPagerFragment<ViewModelT extends BaseViewModel> extends BaseMvvmFragment<ViewModelT> {

    private boolean loaded;
    private boolean visible;
    private boolean viewCreated;

    @Override
    public void onViewCreated(final View view, final @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public boolean getUserVisibleHint() {
        return visible;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        // Example: a hint of true before onViewCreated does nothing here; the next onResume then
        // sees the fragment visible with loaded false and loads once.
        if (visible && viewCreated)
            startLoading();
    }

    private void startLoading() {
        loaded = true;
        loadContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !loaded)
            startLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        loaded = false;
    }

    public abstract void loadContent();
}
