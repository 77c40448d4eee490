/*
 * Dialog fragment base that works like the MVVM activity and fragment bases. It holds an injected
 * view model, subscribes one property-change callback to its observable in onCreate and drops it
 * in onDestroy, and forwards each lifecycle call to the view model after the superclass has run.
 * It extends DialogFragment directly, so nothing here injects it. The view model must be set,
 * through setViewModel or BaseMvvmDialogFragment_MembersInjector, before the fragment attaches.
 */
package de.jaltavo.app.ui;

import android.content.Context;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import javax.inject.Inject;

public abstract class BaseMvvmDialogFragment<ViewModelT extends BaseViewModel> extends DialogFragment {

    private ViewModelT viewModel;

    /**
     * Kept in a field so the same instance is added in onCreate and removed in onDestroy.
     */
    @NonNull
    protected Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            BaseMvvmDialogFragment.this.onPropertyChanged(sender, propertyId);
        }
    };

    /**
     * If the view model is replaced after onCreate, onDestroy removes the callback from the new
     * observable rather than from the one it was added to.
     */
    @Inject
    public void setViewModel(ViewModelT viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    protected Observable.OnPropertyChangedCallback getPropertyChangedCallback() {
        return propertyChangedCallback;
    }

    protected abstract void onPropertyChanged(Observable sender, int propertyId);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This is the first dereference of the view model in the lifecycle, so a missing injection
        // fails here.
        viewModel.onAttach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.getObservable().addOnPropertyChangedCallback(getPropertyChangedCallback());
        viewModel.onCreate(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // restoreState skips the call when the bundle is null, which is the case on a first
        // creation.
        viewModel.restoreState(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.getObservable().removeOnPropertyChangedCallback(getPropertyChangedCallback());
        viewModel.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.onDestroyView();
    }

    public ViewModelT getViewModel() {
        return viewModel;
    }
}
