/*
 * Binds a term row's two texts, a label and a value, to a TermItemViewModel and refreshes them
 * when its observable reports changes. setViewModel and the observable's change reports set bits
 * in mDirtyFlags and schedule a rebind. executeBindings clears the bits, re-registers on the
 * current observable and re-reads only the properties whose bits are set.
 */
package de.jaltavo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.jaltavo.app.ui.onlineshopping.detail.TermItemViewModel;
import de.jaltavo.app.ui.onlineshopping.detail.TermItemViewModelObservable;

public class ViewOnlineShoppingTermItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // Each bit marks a binding expression that has to be re-evaluated
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView labelText;
    @Nullable
    private TermItemViewModel viewModel;

    public ViewOnlineShoppingTermItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings returns three views: index 0 is the root layout, 1 the label and 2 the
        // value. The casts fail if these no longer match.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (android.widget.TextView)bindings[2];
        this.valueText.setTag(null);
        this.labelText = (android.widget.TextView)bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 is contained in every mask below, so this one bit re-evaluates both texts.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (125 == variableId) {
            setViewModel((TermItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting bit 0x2, which both masks contain, refreshes both texts after any view model swap,
     * including a swap to null.
     */
    public void setViewModel(@Nullable TermItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Nullable
    public TermItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelObservable((TermItemViewModelObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 means all fields changed and sets 0x1. Of the other ids, the one setting 0x4 refreshes
     * only the label (mask 0x17) and the one setting 0x8 only the value (mask 0x1b).
     */
    private boolean onChangeViewModelObservable(TermItemViewModelObservable ViewModelObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String value = null;
        de.jaltavo.app.ui.onlineshopping.detail.TermItemViewModel viewModel = this.viewModel;
        java.lang.String label = null;

        // Taking and clearing the mask under the lock keeps changes that arrive mid-pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            de.jaltavo.app.ui.onlineshopping.detail.TermItemViewModelObservable observable = null;
            // Without a view model the observable is null, its listener is removed and both texts
            // are set to null.
            if (viewModel != null) {
                observable = viewModel.getObservable();
            }
            updateRegistration(0, observable);


            // 0x1b = 0x10 + 0x8 + 0x2 + 0x1, covering full invalidation, the value field, a new
            // view model or an all-fields change.
            if (((dirtyFlags & 0x1bL) != 0) && (observable != null)) {
                value = observable.getBody();
            }
            if (((dirtyFlags & 0x17L) != 0) && (observable != null)) {
                label = observable.getHeadline();
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // The value goes through the app's own BindingAdapters.setText, while the label below
            // uses the library's TextViewBindingAdapter.
            de.jaltavo.core.ui.widget.BindingAdapters.setText(this.valueText, value);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, label);
        }
    }

    /**
     * Throws for a root whose tag is not this layout's marker, so the binding never wraps another
     * layout.
     */
    @NonNull
    public static ViewOnlineShoppingTermItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_online_shopping_term_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewOnlineShoppingTermItemBinding(bindingComponent, view);
    }
}
