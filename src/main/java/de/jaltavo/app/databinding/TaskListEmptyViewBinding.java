/*
 * Holds references to an empty-state layout's root and headline without binding any data. It has
 * no variables and observes nothing, and executeBindings only clears the dirty flag. setVariable
 * rejects every id, so a caller that tries to set a view model here gets false.
 */
package de.jaltavo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.jaltavo.app.R;

public class TaskListEmptyViewBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The headline is found by id and stored in slot 1 of the mapped array.
        sViewsWithIds.put(R.id.empty_view_headline, 1);
    }
    // views
    @NonNull
    public final TextView headline;
    @NonNull
    private final LinearLayout emptyView;
    // dirty flag
    private long mDirtyFlags = -1L;

    public TaskListEmptyViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed slots, since this binding listens to no observable.
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root LinearLayout, which is found by tag, and 1 is the headline,
        // found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.headline = (TextView) bindings[1];
        this.emptyView = (LinearLayout) bindings[0];
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag used; hasPendingBindings stays true until executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the pass's only effect; the views keep what the layout gave
            // them.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static TaskListEmptyViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) { 
        if (!"layout/task_list_empty_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskListEmptyViewBinding(bindingComponent, view);
    }
}
