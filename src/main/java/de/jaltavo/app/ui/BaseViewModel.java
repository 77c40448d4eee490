/*
 * Base view model holding one data-binding observable, which is set by injection or by
 * setObservable. Its lifecycle hooks are empty; the MVVM activity and fragment bases call them,
 * and subclasses override the ones they need.
 */
package de.jaltavo.app.ui;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import javax.inject.Inject;

public abstract class BaseViewModel<BaseObservableT extends BaseObservable> {
    private BaseObservableT observable;

    @Inject
    public void injectObservable(BaseObservableT observable) {
        this.observable = observable;
    }

    /**
     * Null until injectObservable or setObservable runs, and the MVVM bases dereference it in
     * onCreate.
     */
    public BaseObservableT getObservable() {
        return observable;
    }

    public void setObservable(BaseObservableT observable) {
        this.observable = observable;
    }

    public void onAttach() {
    }

    public void onActivityCreated(Bundle savedInstanceState) {

    }

    public void onCreate(@Nullable Bundle savedInstanceState) {

    }

    /**
     * The fragment bases call this with a bundle that may be null; only a non-null one is passed
     * on to onRestoreInstanceState.
     */
    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null)
            onRestoreInstanceState(savedInstanceState);
    }

    public void onSaveInstanceState(Bundle outState) {

    }

    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {

    }

    public void onStart() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public void onDestroy() {

    }

    public void onDestroyView() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
