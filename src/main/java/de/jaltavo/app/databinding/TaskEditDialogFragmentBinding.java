/*
 * Binds a task edit dialog's single text field to a TaskEditViewModel in both directions. Text and
 * cursor position flow from the observable into the field in executeBindings, driven by bits in
 * mDirtyFlags that setViewModel and onFieldChange set. Edits flow back through editTextListener,
 * which writes the field's current string into the observable. An editor action on the field goes
 * through mCallback3 to _internalCallbackOnEditorAction, which asks the view model to dismiss and
 * returns its answer; instances come from inflate or bind.
 */
package de.jaltavo.app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class TaskEditDialogFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnEditorActionListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // With no id map, both views are found by tag alone.
        viewIdMap = null;
    }
    // writes the edited text back into the view model's observable
    private android.databinding.InverseBindingListener editTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean viewModelNeitherNull = false;
            de.jaltavo.app.ui.tasklist.edit.TaskEditViewModelObservable viewModelObservable = null;
            java.lang.String editTextTextOf = null;
            de.jaltavo.app.ui.tasklist.edit.TaskEditViewModel viewModel = mViewModel;


            // The field is read at the moment of the change. It is written back only when both the
            // view model and its observable exist; otherwise the edit stays in the view alone.
            editTextTextOf = TextViewBindingAdapter.getTextString(editText);
            viewModelNeitherNull = (viewModel) != (null);
            if (viewModelNeitherNull) {




                    viewModelObservable = viewModel.getObservable();

                    if(viewModelObservable != null) {
                        viewModelObservable.setText(editTextTextOf);
                    }
            }
        }
    };
    @Nullable
    private de.jaltavo.app.ui.tasklist.edit.TaskEditViewModel mViewModel;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final de.jaltavo.core.ui.widget.ClearableEmojiAppCompatEditText editText;
    // listeners
    @Nullable
    private final android.widget.TextView.OnEditorActionListener mCallback3;
    /**
     * Bit set of pending updates: 0x1 means property id 0, 0x2 a new view model, 0x4 property 115,
     * 0x8 property 117, and 0x10 a full invalidation. It starts fully set until invalidateAll
     * narrows it.
     */
    private long mDirtyFlags = -1L;
    public TaskEditDialogFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the observable, with id 0.
        super(bindingComponent, root, 1);
        // Two slots: the root layout at 0 and the edit text at 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editText = (de.jaltavo.core.ui.widget.ClearableEmojiAppCompatEditText) bindings[1];
        this.editText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnEditorActionListener(this, 1);
        // Comes after mCallback3 exists, since the full pass it triggers is what attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask, 0x1f, 0x1b, 0x17 and the bare 0x10, so it rebinds
                // everything including the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 125 is the only accepted variable id; any other returns false.
        if (125 == variableId) {
            setViewModel((de.jaltavo.app.ui.tasklist.edit.TaskEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable de.jaltavo.app.ui.tasklist.edit.TaskEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in 0x17 and 0x1b but not in the bare 0x10 mask, so a new view model re-reads
            // text and cursor position without reattaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0 is registered, so other ids report no change.
            case 0 :
                return ViewModelObservable((de.jaltavo.app.ui.tasklist.edit.TaskEditViewModelObservable) object, fieldId);
        }
        return false;
    }
    // each observed property id marks its own dirty bit
    private boolean ViewModelObservable(de.jaltavo.app.ui.tasklist.edit.TaskEditViewModelObservable ViewModelObservable, int fieldId) {
        if (fieldId == 0) {
            // Property id 0 sets 0x1, which both value masks contain, so text and cursor are
            // re-read; unknown ids return false.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    // 0x4 is only in 0x17, so this re-sets the text alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    // 0x8 is only in 0x1b. With this bit alone, the cursor moves to getTextLength
                    // while the text is left untouched.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so changes made during the pass mark the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Without a view model or observable, the text is set to null and the cursor to position
        // 0.
        int viewModelObservableTextLength = 0;
        java.lang.String viewModelObservableText = null;
        de.jaltavo.app.ui.tasklist.edit.TaskEditViewModelObservable viewModelObservable = null;
        de.jaltavo.app.ui.tasklist.edit.TaskEditViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((viewModel) != (null)) {

                    viewModelObservable = viewModel.getObservable();
            }


            // Keeps local field 0 on the current observable so its property changes come back
            // through onFieldChange.
            updateRegistration(0, viewModelObservable);

            if (((dirtyFlags & 0x1bL) != 0) && (viewModelObservable) != (null)) {

                    viewModelObservableTextLength = viewModelObservable.getTextLength();
            }
            if (((dirtyFlags & 0x17L) != 0) && (viewModelObservable) != (null)) {

                    viewModelObservableText = viewModelObservable.getText();
            }
        }
        // The editor action listener, the visible flag, the input type and the text watcher are
        // set only on a full invalidation. The watcher carries editTextListener, which is what
        // makes user edits reach the observable.
        if ((dirtyFlags & 0x10L) != 0) {

            this.editText.setOnEditorActionListener(mCallback3);
            de.jaltavo.core.ui.widget.BindingAdapters.setVisibleFlag(this.editText, true);

            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null,
            editTextListener);
            if(getBuildSdkInt() >= 3) {
                this.editText.setRawInputType(1);
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {

            TextViewBindingAdapter.setText(this.editText, viewModelObservableText);
        }
        // Runs after setText, so when both masks are hit, as on a full pass, the position applies
        // to the text just written.
        if ((dirtyFlags & 0x1bL) != 0) {

            de.jaltavo.core.ui.widget.BindingAdapters.setCursorPosition(this.editText, viewModelObservableTextLength);
        }
    }
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId, android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        boolean viewModelNeitherNull = false;
        // The view model is read when the action happens, not when the listener was attached.
        de.jaltavo.app.ui.tasklist.edit.TaskEditViewModel viewModel = mViewModel;

        boolean returnViewModelRequestDismiss = false;

        viewModelNeitherNull = (viewModel) != (null);
        if (viewModelNeitherNull) {




            returnViewModelRequestDismiss = viewModel.requestDismiss();
        }
        // False when there is no view model, which tells the TextView the action was not handled.
        return returnViewModelRequestDismiss;
    }
    /**
     * Uses DataBindingUtil's default component when the caller supplies none.
     */
    @NonNull
    public static TaskEditDialogFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TaskEditDialogFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and returns the binding created for it; the cast
        // gives it this type.
        return (TaskEditDialogFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, de.jaltavo.app.R.layout.task_edit_dialog_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TaskEditDialogFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws a
        // RuntimeException.
        if (!"layout/task_edit_dialog_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskEditDialogFragmentBinding(bindingComponent, view);
    }
}
