/*
 * Fragment base that holds back loadContent until the fragment is visible and its view exists. It
 * loads when it becomes visible with a view or, failing that, on the next onResume after a pause.
 */
package de.jaltavo.app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class BasePagerFragment extends BaseFragment {

    private boolean viewCreated;
    private boolean loaded;
    private boolean visible;

    @Override
    public void onViewCreated(final View view, final @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass tears the view down, so a visibility change after this
        // point does not load into a destroyed view.
        viewCreated = false;
        super.onDestroyView();
    }

    @Override
    public boolean getUserVisibleHint() {
        return visible;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        if (visible && viewCreated)
            startLoading();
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
        // Cleared so that the next onResume loads again while the fragment is still visible.
        loaded = false;
    }

    private void startLoading() {
        loaded = true;
        loadContent();
    }

    public abstract void loadContent();
}
