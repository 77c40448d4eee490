/*
 * Fragment base that ties a BaseFragment to an injected view model. One property-change callback
 * is added to the view model's observable in onCreate and removed in onDestroy. Each lifecycle
 * call is forwarded to the view model after the superclass handles it, and subclasses receive
 * observable changes through onPropertyChanged.
 */
package de.jaltavo.app.ui;

import android.content.Context;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import javax.inject.Inject;

public abstract class BaseMvvmFragment<ViewModelT extends BaseViewModel> extends BaseFragment {

    private ViewModelT viewModel;

    /**
     * Kept in a field so the same instance is added in onCreate and removed in onDestroy.
     */
    @NonNull
    protected Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            BaseMvvmFragment.this.onPropertyChanged(sender, propertyId);
        }
    };

    /**
     * Must have been called before onAttach, because that method uses the view model straight
     * away. BaseFragment's constructor already invokes injectGraph, where this call can happen.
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
        viewModel.onAttach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added after super.onCreate and before viewModel.onCreate, so changes the view model
        // makes while it is being created already reach onPropertyChanged.
        viewModel.getObservable().addOnPropertyChangedCallback(getPropertyChangedCallback());
        viewModel.onCreate(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle may be null on a first creation; restoreState then skips
        // onRestoreInstanceState.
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
        // Removed before viewModel.onDestroy, so changes made during the view model's teardown are
        // not delivered to the fragment.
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
