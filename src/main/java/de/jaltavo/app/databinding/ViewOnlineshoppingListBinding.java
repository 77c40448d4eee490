/*
 * Binds a FrameLayout that wraps a ShopGridView to a ShopListViewModel, pushing the observable's
 * item list into the grid. Dirty bits work as in the grid item binding: 1 means the observable was
 * replaced, 2 the view model was set, 4 the items property changed (fieldId 92) and 8 a full
 * refresh from invalidateAll. executeBindings reads the items whenever any of these bits is set
 * and hands them to ShopGridView.bindItems. It passes null when there is no view model or
 * observable.
 */
package de.jaltavo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import de.jaltavo.app.ui.onlineshopping.list.shop.ShopListViewModel;
import de.jaltavo.app.ui.onlineshopping.list.shop.ShopListViewModelObservable;
import de.jaltavo.core.data.partner.OnlineShoppingElement;

import java.util.List;

public class ViewOnlineshoppingListBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final de.jaltavo.app.ui.onlineshopping.list.view.ShopGridView gridView;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;
    @Nullable
    private ShopListViewModel viewModel;

    public ViewOnlineshoppingListBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        super(bindingComponent, root, 1);
        // Two tagged views come back: index 0 is the root FrameLayout and index 1 the grid.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.gridView = ((de.jaltavo.app.ui.onlineshopping.list.view.ShopGridView) bindings[1]);
        this.gridView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside mask 15, so a full refresh rebinds the items.
            mDirtyFlags = 8;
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
        variableSet = false;
        return variableSet;
    }

    public void setViewModel(
            @Nullable final ShopListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Nullable
    public ShopListViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered slot; it holds the observable after
                // updateRegistration.
                return onChangeViewModelObservable((ShopListViewModelObservable) object, fieldId);
        }
        return false;
    }

    // maps the observable's property ids to dirty flag bits
    private boolean onChangeViewModelObservable(ShopListViewModelObservable object, int fieldId) {
        // fieldId 0 and fieldId 92 set bits 1 and 4. Both lead to the same rebind, because
        // executeBindings tests one mask for its single binding. Any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 92) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        List<OnlineShoppingElement> viewModelItems = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so bits set during this pass trigger
            // a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ShopListViewModel viewModel = this.viewModel;
        // 15 is 8 + 4 + 2 + 1, which is every bit this binding uses.
        if ((dirtyFlags & 15L) != 0) {
            ShopListViewModelObservable viewModelObservable;
            if (viewModel != null) {
                viewModelObservable = viewModel.getObservable();
            } else {
                viewModelObservable = null;
            }
            // Moves the registration to the current observable, or removes it when the observable
            // is null.
            updateRegistration(0, viewModelObservable);

            if (viewModelObservable != null) {
                // read viewModel.items
                viewModelItems = viewModelObservable.getItems();
            }
        }
        // batch finished
        if ((dirtyFlags & 15L) != 0) {
            // viewModelItems stays null when there is no model or observable, so bindItems
            // receives null in that case.
            de.jaltavo.app.ui.onlineshopping.list.view.ShopGridView.bindItems(this.gridView, viewModelItems);
        }
    }

    @NonNull
    public static ViewOnlineshoppingListBinding bind(@NonNull final View view,
            @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged with the list layout tag is accepted; anything else throws
        // RuntimeException naming the actual tag.
        if (!"layout/view_onlineshopping_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewOnlineshoppingListBinding(bindingComponent, view);
    }
}
