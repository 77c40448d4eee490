/*
 * Activity base that pairs with an injected view model. It subscribes a single property-change
 * callback to the view model's observable in onCreate and removes it in onDestroy. Each lifecycle
 * call is forwarded to the view model after the superclass has handled it, and property changes
 * reach subclasses through onPropertyChanged.
 */
package de.jaltavo.app.ui;

import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import javax.inject.Inject;

public abstract class BaseMvvmActivity<ViewModelT extends BaseViewModel> extends BaseActivity {

    private ViewModelT viewModel;
    /**
     * Held in a field so that the identical instance is added and later removed.
     * getPropertyChangedCallback must keep returning it, or the removal in onDestroy would not
     * match.
     */
    @NonNull
    protected Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            BaseMvvmActivity.this.onPropertyChanged(sender, propertyId);
        }
    };

    /**
     * Package-private, so only same-package code such as BaseMvvmActivity_MembersInjector can set
     * the view model.
     */
    @Inject
    void setViewModel(ViewModelT viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    protected Observable.OnPropertyChangedCallback getPropertyChangedCallback() {
        return propertyChangedCallback;
    }

    protected abstract void onPropertyChanged(Observable sender, int propertyId);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate calls injectGraph, which must have set the view model, because the next
        // line dereferences it.
        super.onCreate(savedInstanceState);
        viewModel.getObservable().addOnPropertyChangedCallback(getPropertyChangedCallback());
        viewModel.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The view model receives the launching Intent's extras, not the saved state; these are
        // null when the Intent carries none.
        viewModel.onActivityCreated(getIntent().getExtras());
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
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
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        viewModel.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.getObservable().removeOnPropertyChangedCallback(getPropertyChangedCallback());
        viewModel.onDestroy();
    }

    public ViewModelT getViewModel() {
        return viewModel;
    }


}
