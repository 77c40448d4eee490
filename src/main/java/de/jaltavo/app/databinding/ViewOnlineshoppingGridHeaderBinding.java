/*
 * Binds a shop-grid header's single title text to a ShopGridHeaderViewModel and refreshes it when
 * the view model or its observable's title changes. setViewModel and the observable's change
 * reports set bits in mDirtyFlags and schedule a rebind. executeBindings clears those bits,
 * re-registers on the current observable and writes the title.
 */
package de.jaltavo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.jaltavo.app.ui.onlineshopping.list.shop.ShopGridHeaderViewModel;
import de.jaltavo.app.ui.onlineshopping.list.shop.ShopGridHeaderViewModelObservable;

public class ViewOnlineshoppingGridHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // Each bit marks a binding expression that has to be re-evaluated
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private ShopGridHeaderViewModel viewModel;

    public ViewOnlineshoppingGridHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings returns two views: index 0 is the root layout and 1 the title text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.titleText = (android.widget.TextView)bindings[1];
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is the full-invalidate bit, used on construction and by any caller forcing a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            setViewModel((ShopGridHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 re-reads the title after any view model swap, including a swap to null.
     */
    public void setViewModel(@Nullable ShopGridHeaderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Nullable
    public ShopGridHeaderViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelObservable((ShopGridHeaderViewModelObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0, meaning all fields, sets 0x1, and the one other listed id sets 0x4. Both lead to the
     * title being re-read; unknown ids return false without a rebind.
     */
    private boolean onChangeViewModelObservable(ShopGridHeaderViewModelObservable ViewModelObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String title = null;
        de.jaltavo.app.ui.onlineshopping.list.shop.ShopGridHeaderViewModel viewModel = this.viewModel;

        // Clearing the mask under the lock keeps changes made mid-pass for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With a single property every dirty bit affects the title, so the whole 0xf union is the
        // only mask and the getter needs no per-bit check.
        if ((dirtyFlags & 0xfL) != 0) {

            de.jaltavo.app.ui.onlineshopping.list.shop.ShopGridHeaderViewModelObservable observable = null;
            // A null view model leaves the observable null, unregisters the previous one and sets
            // the title text to null.
            if (viewModel != null) {
                observable = viewModel.getObservable();
            }
            updateRegistration(0, observable);


            if (observable != null) {
                title = observable.getTitle();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    /**
     * Throws unless the root's tag is this layout's marker string, so the binding is never
     * attached to another layout.
     */
    @NonNull
    public static ViewOnlineshoppingGridHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_onlineshopping_grid_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewOnlineshoppingGridHeaderBinding(bindingComponent, view);
    }
}
