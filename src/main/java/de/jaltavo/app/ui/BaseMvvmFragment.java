package de.jaltavo.app.ui;

import android.content.Context;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import javax.inject.Inject;

/**
 * The BaseFragment constructor calls injectGraph, which must supply the view model, because every
 * hook here dereferences it.
 */
public abstract class BaseMvvmFragment<ViewModelT extends BaseViewModel> extends BaseFragment {

    private ViewModelT viewModel;

    /**
     * Kept in a field so the same instance is added in a and removed in o_.
     */
    @NonNull
    protected Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            BaseMvvmFragment.this.onPropertyChanged(sender, propertyId);
        }
    };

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
        // Fails with a null pointer if injectGraph did not set the view model.
        viewModel.onAttach();
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        viewModel.getObservable().a(getPropertyChangedCallback());
        viewModel.onCreate(savedInstanceState);
    }

    @Override
    public void e(@Nullable Bundle savedInstanceState) {
        super.e(savedInstanceState);
        // A null bundle is filtered out, so onRestoreInstanceState runs only with saved state.
        viewModel.restoreState(savedInstanceState);
    }

    @Override
    public void i() {
        super.i();
        viewModel.onStart();
    }

    @Override
    public void I() {
        super.I();
        viewModel.onResume();
    }

    @Override
    public void b() {
        super.b();
        viewModel.onPause();
    }

    @Override
    public void c() {
        super.c();
        viewModel.onStop();
    }

    @Override
    public void b(Bundle outState) {
        super.b(outState);
        viewModel.onSaveInstanceState(outState);
    }

    @Override
    public void o_() {
        super.o_();
        viewModel.getObservable().b(getPropertyChangedCallback());
        viewModel.onDestroy();
    }

    @Override
    public void h() {
        super.h();
        viewModel.onDestroyView();
    }

    public ViewModelT getViewModel() {
        return viewModel;
    }
}
