package de.jaltavo.app.ui;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseRepository {

    private CompositeDisposable disposables = new CompositeDisposable();

    protected CompositeDisposable getDisposables() {
        return disposables;
    }

    public void dispose() {
        // The container is never replaced, so calls made after disposal skip it.
        if (!disposables.isDisposed())
            disposables.dispose();
    }
}
