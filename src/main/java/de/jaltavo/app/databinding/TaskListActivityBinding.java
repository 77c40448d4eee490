/*
 * Binds the task list screen's RecyclerView to a TaskListViewModel by reading the view model's
 * observable, listening to it, and passing its show-completed flag and payload to TaskListBinder.
 * setViewModel and the observable's change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits and runs only the binder calls
 * whose inputs changed. The bits are 0x1 for a whole-observable change, 0x2 for a new view model,
 * 0x4 and 0x8 for the two tracked properties, and 0x10 for a full invalidation.
 */
package de.jaltavo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.tasklist.TaskListBinder;
import de.jaltavo.app.ui.tasklist.TaskListPayload;
import de.jaltavo.app.ui.tasklist.TaskListViewModel;
import de.jaltavo.app.ui.tasklist.TaskListViewModelObservable;

public class TaskListActivityBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by id rather than by binding tag; each value is the view's
        // slot in the array mapBindings returns, so appBar lands at 2 and toolbar at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    private final CoordinatorLayout coordinator;
    @NonNull
    public final RecyclerView taskList;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private TaskListViewModel viewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public TaskListActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 matches the single observed slot, index 0, that executeBindings fills
        // through updateRegistration.
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root coordinator, 1 the tagged task list, and 2 and 3 the id-mapped
        // views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[2];
        this.coordinator = (CoordinatorLayout) bindings[0];
        // Only the views matched by tag have their tag cleared; the id-mapped appBar and toolbar
        // keep theirs.
        this.coordinator.setTag(null);
        this.taskList = (RecyclerView) bindings[1];
        this.taskList.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        // Forces a first full pass, so the list gets its default values even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; bit 0x10 is part of every mask tested in executeBindings,
            // so it alone triggers every binder call.
            mDirtyFlags = 0x10L;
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
        // 125 is the only variable id accepted; any other id returns false and changes nothing.
        if (125 == variableId) {
            setViewModel((TaskListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TaskListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TaskListViewModelObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the observable's field ids to dirty bits and returns true so a rebind follows; unknown
     * ids return false. Example: field id 105 sets 0x8, which matches mask 0x1b but not 0x17, so
     * only bindPayload runs.
     */
    private boolean onChangeViewModel(TaskListViewModelObservable ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a notification that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model or no observable, the list is bound with showCompleted false and a
        // null payload.
        boolean showCompleted = false;
        TaskListPayload payload = null;
        TaskListViewModelObservable javaLangObjectNullViewModelObservable = null;
        TaskListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            if (viewModel != null) {
                // read viewModel.observable
                javaLangObjectNullViewModelObservable = viewModel.getObservable();
            }
            // Runs on every dirty pass, even with null, so the listener always follows the
            // observable the current view model returns.
            updateRegistration(0, javaLangObjectNullViewModelObservable);


            // Mask 0x17 covers bits 0x1, 0x2, 0x4 and 0x10, meaning every change except the 0x8
            // property.
            if (((dirtyFlags & 0x17L) != 0) && (javaLangObjectNullViewModelObservable != null)) {
                // read viewModel.observable.showCompleted
                showCompleted = javaLangObjectNullViewModelObservable.isShowCompleted();
            }
            if (((dirtyFlags & 0x1bL) != 0) && (javaLangObjectNullViewModelObservable != null)) {
                // read viewModel.observable.payload
                payload = javaLangObjectNullViewModelObservable.getPayload();
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {

            TaskListBinder.bindShowCompleted(this.taskList, showCompleted);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // The view model itself, which may be null, is passed along with the payload.
            TaskListBinder.bindPayload(this.taskList, payload, viewModel);
        }
    }
    @NonNull
    public static TaskListActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) { 
        if (!"layout/task_list_activity_0".equals(view.getTag())) {
            // A view without this layout's tag is rejected, so bind works only on views inflated
            // from this layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskListActivityBinding(bindingComponent, view);
    }
}
