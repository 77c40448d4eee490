package de.jaltavo.app.ui;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseRepository {

    private CompositeDisposable disposables = new CompositeDisposable();

    protected CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * Results are delivered on the main thread, where the view models update their observables.
     */
    protected Scheduler getObserveScheduler() {
        return AndroidSchedulers.mainThread();
    }

    public void dispose() {
        // The container is never replaced, so calls made after disposal skip it.
        if (!disposables.isDisposed())
            disposables.dispose();
    }
}
