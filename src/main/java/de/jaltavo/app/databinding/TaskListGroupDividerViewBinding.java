/*
 * Binds a divider row to a TaskListViewModel: the row's arrow icon follows the observable's
 * show-completed flag, and clicking the row calls toggleShowCompleted. Changes arrive through
 * setViewModel or through the observable's notifications, which set bits in mDirtyFlags.
 * executeBindings then rereads the flag and picks the arrow drawable. The bits are 0x1 for the
 * whole observable, 0x2 for a new view model, 0x4 for field id 99 and 0x8 for a full invalidation,
 * so mask 0xf covers all of them.
 */
package de.jaltavo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.tasklist.TaskListViewModel;
import de.jaltavo.app.ui.tasklist.TaskListViewModelObservable;

public class TaskListGroupDividerViewBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ImageView arrow;
    @NonNull
    private final LinearLayout container;
    // variables
    @Nullable
    private TaskListViewModel viewModel;
    // listeners
    @Nullable
    private final View.OnClickListener containerClickCallback;
    // dirty flag
    private long mDirtyFlags = -1L;

    public TaskListGroupDividerViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, index 0, filled by updateRegistration in executeBindings.
        super(bindingComponent, root, 1);
        // Two slots, both found by binding tag: 0 is the container root and 1 is the arrow.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.arrow = (ImageView) bindings[1];
        this.arrow.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        containerClickCallback = new OnClickListener(this, 1);
        // The first full pass attaches the click listener and draws the arrow, closed, before any
        // view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 marks a full invalidation; only a pass with this bit attaches the click
            // listener.
            mDirtyFlags = 0x8L;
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
        // 125 is the only accepted variable id.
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
     * Field id 99 sets 0x4 to reread showCompleted, and id 0 sets 0x1; other ids return false, so
     * no rebind happens.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so changes made meanwhile wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when there is no view model or observable, which selects the closed arrow.
        boolean showCompleted = false;
        TaskListViewModelObservable javaLangObjectNullViewModelObservable = null;
        Drawable viewModelObservableShowCompletedViewLayoutTaskListGroupDividerViewArrowAndroidStringIcTaskArrowOpenViewLayoutTaskListGroupDividerViewArrowAndroidStringIcTaskArrowClose = null;
        Drawable arrowDrawable = null;
        TaskListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel != null) {
                // read viewModel.observable
                javaLangObjectNullViewModelObservable = viewModel.getObservable();
            }
            // Moves the change listener to the observable the current view model returns.
            updateRegistration(0, javaLangObjectNullViewModelObservable);


            // Every bit lies inside 0xf, so any dirty pass rereads showCompleted when an
            // observable exists.
            if (((dirtyFlags & 0xfL) != 0) && (javaLangObjectNullViewModelObservable != null)) {
                // read viewModel.observable.showCompleted
                showCompleted = javaLangObjectNullViewModelObservable.isShowCompleted();
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (showCompleted) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // open arrow while completed tasks are shown, closed arrow otherwise
            viewModelObservableShowCompletedViewLayoutTaskListGroupDividerViewArrowAndroidStringIcTaskArrowOpenViewLayoutTaskListGroupDividerViewArrowAndroidStringIcTaskArrowClose = ((showCompleted) ? (getDrawableFromResource(this.arrow, R.drawable.ic_task_arrow_open)) : (getDrawableFromResource(this.arrow, R.drawable.ic_task_arrow_close)));
            // Only the chosen icon is loaded, through the arrow view's resources, and it is looked
            // up again on every dirty pass.
            arrowDrawable = viewModelObservableShowCompletedViewLayoutTaskListGroupDividerViewArrowAndroidStringIcTaskArrowOpenViewLayoutTaskListGroupDividerViewArrowAndroidStringIcTaskArrowClose;
        }
        // The callback reads this.viewModel when clicked, so the listener is attached once, on a
        // full pass, and not again for a new view model.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(containerClickCallback);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on any dirty bit, so the arrow is redrawn whenever anything changes.
            ImageViewBindingAdapter.setImageDrawable(this.arrow, arrowDrawable);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        TaskListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Without a view model, the click does nothing. The new state reaches the arrow only
            // once the observable reports a change with field id 99 or 0.
            viewModel.toggleShowCompleted();
        }
    }
    @NonNull
    public static TaskListGroupDividerViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) { 
        // A view from any other layout is rejected with a RuntimeException.
        if (!"layout/task_list_group_divider_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskListGroupDividerViewBinding(bindingComponent, view);
    }
}
