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
    public boolean G() {
        return visible;
    }

    @Override
    public void h(final boolean isVisibleToUser) {
        super.h(isVisibleToUser);
        visible = isVisibleToUser;
        if (visible && viewCreated)
            startLoading();
    }

    private void startLoading() {
        loaded = true;
        loadContent();
    }

    @Override
    public void I() {
        super.I();
        if (G() && !loaded)
            startLoading();
    }

    @Override
    public void b() {
        super.b();
        loaded = false;
    }

    public abstract void loadContent();
}
