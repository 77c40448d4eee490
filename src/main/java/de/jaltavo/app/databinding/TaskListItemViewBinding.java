/*
 * Binds one task row to a TaskViewModel. The observable's done flag picks the card color, the
 * checkbox drawable and the checked state; its title and text style fill the title view; and its
 * task and loading flag go to TaskListBinder.bindEditDialog. A row click calls reorderCurrentTask,
 * and a title click calls startLoading. Each observable field id maps to its own dirty bit, so
 * executeBindings reruns only the view updates that depend on the changed field.
 */
package de.jaltavo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.text.emoji.widget.EmojiAppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import de.jaltavo.app.R;
import de.jaltavo.app.database.entity.TaskEntity;
import de.jaltavo.app.ui.tasklist.TaskListBinder;
import de.jaltavo.app.ui.tasklist.item.TaskViewModel;
import de.jaltavo.app.ui.tasklist.item.TaskViewModelObservable;

public class TaskListItemViewBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView card;
    @NonNull
    public final CheckBox doneCheckBox;
    @NonNull
    private final FrameLayout rowFrame;
    @NonNull
    public final EmojiAppCompatTextView titleText;
    // variables
    @Nullable
    private TaskViewModel viewModel;
    // listeners
    @Nullable
    private final View.OnClickListener titleClickCallback;
    @Nullable
    private final View.OnClickListener rowClickCallback;
    // dirty flag
    private long mDirtyFlags = -1L;

    public TaskListItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, index 0, for the view model's observable.
        super(bindingComponent, root, 1);
        // Four slots, all found by tag: 0 is the card root, 1 the row frame, 2 the checkbox and 3
        // the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.doneCheckBox = (CheckBox) bindings[2];
        this.doneCheckBox.setTag(null);
        this.rowFrame = (FrameLayout) bindings[1];
        this.rowFrame.setTag(null);
        this.titleText = (EmojiAppCompatTextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        titleClickCallback = new OnClickListener(this, 2);
        // Source id 1 is the row and 2 is the title; _internalCallbackOnClick branches on these
        // ids.
        rowClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 marks a full invalidation; it lies in every mask, and only it attaches the
            // click listeners.
            mDirtyFlags = 0x80L;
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
        // 125 is the only accepted id.
        if (125 == variableId) {
            setViewModel((TaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TaskViewModel ViewModel) {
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
                return onChangeViewModel((TaskViewModelObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 104 sets 0x4 (done), 106 sets 0x8 (title), 107 sets 0x10 (text style), and 95 and
     * 103 set 0x20 and 0x40, both of which reread the task and loading flag. Id 0 sets 0x1, which
     * refreshes everything. Unknown ids return false.
     */
    private boolean onChangeViewModel(TaskViewModelObservable ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Changes that arrive during the pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model or observable, the row shows not done, no title, style 0, a null task
        // and loading false.
        boolean viewModelObservableDone = false;
        boolean loadingViewModelObservableNull = false;
        String titleViewModelObservableNullTitle = null;
        int textStyle = 0;
        TaskEntity task = null;
        Drawable viewModelObservableDoneViewLayoutTaskListItemViewCheckBoxAndroidDrawableCheckboxSelectorTaskDoneViewLayoutTaskListItemViewCheckBoxAndroidDrawableCheckboxSelectorTaskTodo = null;
        TaskViewModelObservable javaLangObjectNullViewModelObservable = null;
        int viewModelObservableDoneViewCardAndroidColorWhiteViewCardAndroidColorBlue10 = 0;
        TaskViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xffL) != 0) {

            if (viewModel != null) {
                // read viewModel.observable
                javaLangObjectNullViewModelObservable = viewModel.getObservable();
            }
            // Moves the change listener to the observable the current view model returns.
            updateRegistration(0, javaLangObjectNullViewModelObservable);


            // Mask 0x87 is 0x80, 0x4, 0x2 and 0x1: a full pass, a done change, a new view model or
            // a whole-observable change.
            if ((dirtyFlags & 0x87L) != 0) {
                if (javaLangObjectNullViewModelObservable != null) {
                    // read viewModel.observable.done
                    viewModelObservableDone = javaLangObjectNullViewModelObservable.isDone();
                }
            }
            if ((dirtyFlags & 0x87L) != 0) {
                if (viewModelObservableDone) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                // done tasks get the done checkbox selector and a white card, open ones the todo selector and a light blue card
                viewModelObservableDoneViewLayoutTaskListItemViewCheckBoxAndroidDrawableCheckboxSelectorTaskDoneViewLayoutTaskListItemViewCheckBoxAndroidDrawableCheckboxSelectorTaskTodo = ((viewModelObservableDone) ? (getDrawableFromResource(this.doneCheckBox, R.drawable.checkbox_selector_task_done)) : (getDrawableFromResource(this.doneCheckBox, R.drawable.checkbox_selector_task_todo)));
                viewModelObservableDoneViewCardAndroidColorWhiteViewCardAndroidColorBlue10 = ((viewModelObservableDone) ? (getColorFromResource(this.card, R.color.white)) : (getColorFromResource(this.card, R.color.blue_10)));
            }
            // Mask 0x8b adds 0x8, the title bit, to the shared 0x80, 0x2 and 0x1.
            if (((dirtyFlags & 0x8bL) != 0) && (javaLangObjectNullViewModelObservable != null)) {
                // read viewModel.observable.title
                titleViewModelObservableNullTitle = javaLangObjectNullViewModelObservable.getTitle();
            }
            // Mask 0x93 adds 0x10, the text-style bit.
            if (((dirtyFlags & 0x93L) != 0) && (javaLangObjectNullViewModelObservable != null)) {
                // read viewModel.observable.textStyle
                textStyle = javaLangObjectNullViewModelObservable.getTextStyle();
            }
            // Mask 0xe3 includes both 0x20 and 0x40, so field ids 95 and 103 each reread the task
            // and the loading flag together. Example: id 95 sets 0x20; 0x20 & 0xe3 is nonzero, so
            // bindEditDialog runs, while 0x20 & 0x87 is zero, so the card and checkbox are left
            // alone.
            if (((dirtyFlags & 0xe3L) != 0) && (javaLangObjectNullViewModelObservable != null)) {
                // read viewModel.observable.task
                task = javaLangObjectNullViewModelObservable.getTask();
                // read viewModel.observable.loading
                loadingViewModelObservableNull = javaLangObjectNullViewModelObservable.isLoading();
            }
        }
        if ((dirtyFlags & 0x87L) != 0) {

            this.card.setCardBackgroundColor(viewModelObservableDoneViewCardAndroidColorWhiteViewCardAndroidColorBlue10);
            this.doneCheckBox.setButtonDrawable(viewModelObservableDoneViewLayoutTaskListItemViewCheckBoxAndroidDrawableCheckboxSelectorTaskDoneViewLayoutTaskListItemViewCheckBoxAndroidDrawableCheckboxSelectorTaskTodo);
            // Color, button drawable and checked state all come from the same done value, so they
            // always agree after a pass.
            CompoundButtonBindingAdapter.setChecked(this.doneCheckBox, viewModelObservableDone);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            this.rowFrame.setOnClickListener(rowClickCallback);
            // Attached only on a full pass; the callbacks read this.viewModel when clicked.
            this.titleText.setOnClickListener(titleClickCallback);
        }
        if ((dirtyFlags & 0x8bL) != 0) {

            // The title is set to null when there is no observable.
            TextViewBindingAdapter.setText(this.titleText, titleViewModelObservableNullTitle);
        }
        // setTextAppearance(int) needs API 23
        if (((dirtyFlags & 0x93L) != 0) && (getBuildSdkInt() >= 23)) {

            // Below API level 23 the style is not applied, and the title keeps its current
            // appearance.
            this.titleText.setTextAppearance(textStyle);
        }
        if ((dirtyFlags & 0xe3L) != 0) {

            // Runs with the defaults, a null task and loading false, when no observable exists.
            TaskListBinder.bindEditDialog(this.titleText, loadingViewModelObservableNull, task);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Any source id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {

                // localize variables for thread safety
                // viewModel
                TaskViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // A row click reorders the task; with no view model it does nothing.
                    viewModel.reorderCurrentTask();
                }
                break;
            }
            case 2: {

                // localize variables for thread safety
                // viewModel
                TaskViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // A title click starts loading; with no view model it does nothing.
                    viewModel.startLoading();
                }
                break;
            }
        }
    }
    @NonNull
    public static TaskListItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) { 
        // A view from any other layout is rejected with a RuntimeException.
        if (!"layout/task_list_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskListItemViewBinding(bindingComponent, view);
    }
}
