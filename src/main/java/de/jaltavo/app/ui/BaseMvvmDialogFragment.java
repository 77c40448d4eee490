package de.jaltavo.app.ui;

import android.content.Context;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import javax.inject.Inject;

/**
 * Extends DialogFragment directly, so nothing here injects; setViewModel must run before onAttach.
 */
public abstract class BaseMvvmDialogFragment<ViewModelT extends BaseViewModel> extends DialogFragment {

    private ViewModelT viewModel;

    /**
     * Kept in a field so the same instance is added in a and removed in o_.
     */
    @NonNull
    protected Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            BaseMvvmDialogFragment.this.onPropertyChanged(sender, propertyId);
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
        // Throws a null pointer if no view model was injected before attach.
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
        // restoreState forwards only a non-null bundle, so a fresh start skips
        // onRestoreInstanceState.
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

    /**
     * Null until setViewModel runs.
     */
    public ViewModelT getViewModel() {
        return viewModel;
    }
}
