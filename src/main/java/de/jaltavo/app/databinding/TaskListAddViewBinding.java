/*
 * Binds a card holding a text field and a clear icon to a TaskListViewModel. Text flows both ways:
 * executeBindings copies the observable's input text and loading flag into the field, and a
 * two-way listener writes each edit back through setInputText. Clicking the icon calls
 * submitNewTask, and an editor action calls handleSubmit; both are routed through numbered
 * callback objects to the _internalCallback methods. Bit 0x10 of mDirtyFlags marks a full
 * invalidation, and only such a pass installs the listeners.
 */
package de.jaltavo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnEditorActionListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.jaltavo.app.ui.tasklist.TaskListViewModel;
import de.jaltavo.app.ui.tasklist.TaskListViewModelObservable;
import de.jaltavo.core.ui.widget.BindingAdapters;
import de.jaltavo.core.ui.widget.ClearableEmojiAppCompatEditText;

public class TaskListAddViewBinding extends ViewDataBinding implements OnClickListener.Listener, OnEditorActionListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final ImageView clearIcon;
    @NonNull
    public final ClearableEmojiAppCompatEditText editText;
    // variables
    @Nullable
    private TaskListViewModel viewModel;
    // listeners
    @Nullable
    private final View.OnClickListener onClickCallback;
    @Nullable
    private final TextView.OnEditorActionListener onEditorActionCallback;
    // writes the edited text back to viewModel.observable.inputText
        private InverseBindingListener inputBindingListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Takes the field's text as a String at the moment the change is reported.
                String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                TaskListViewModel viewModel = TaskListAddViewBinding.this.viewModel;
                // viewModel.observable != null
                boolean viewModelObservableJavaLangObjectNull = false;
                // viewModel.observable
                TaskListViewModelObservable viewModelObservable = null;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelObservable = viewModel.getObservable();

                    viewModelObservableJavaLangObjectNull = (viewModelObservable) != (null);
                    if (viewModelObservableJavaLangObjectNull) {




                        viewModelObservable.setInputText(callbackArg_0);
                    }
                }
            }
        };
    
    // dirty flag
    private long mDirtyFlags = -1L;

    public TaskListAddViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots, all found by binding tag because sViewsWithIds is null: 0 is the card, 1
        // the clear icon, 2 the edit text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.clearIcon = (ImageView) bindings[1];
        this.clearIcon.setTag(null);
        this.editText = (ClearableEmojiAppCompatEditText) bindings[2];
        this.editText.setTag(null);
        setRootTag(root);
        // listeners
        onClickCallback = new OnClickListener(this, 1);
        // The ids given here, 1 for the click listener and 2 for this editor listener, come back
        // as sourceId; each callback method has a single source, so it ignores the id.
        onEditorActionCallback = new OnEditorActionListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 alone both installs the listeners and falls inside every value mask, so
            // this pass rebinds everything.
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
        // Only id 125 is accepted; other ids return false.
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
     * Field id 67 sets 0x4, which feeds the input text through mask 0x17, and id 98 sets 0x8,
     * which feeds the loading flag through mask 0x1b. Id 0 means the whole observable changed; it
     * sets 0x1, which both masks include. Any other id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(TaskListViewModelObservable ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 98) {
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
            // Taking the snapshot under the lock keeps changes that arrive during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model or observable, the field gets null text and loading false.
        CharSequence inputTextViewModelObservableJavaLangObjectNullInputText = null;
        boolean viewModelLoadingViewModelObservableNull = false;
        TaskListViewModel viewModel = this.viewModel;
        TaskListViewModelObservable javaLangObjectNullViewModelObservable = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            if (viewModel != null) {
                // read viewModel.observable
                javaLangObjectNullViewModelObservable = viewModel.getObservable();
            }
            // Moves the change listener to whatever observable the current view model returns,
            // including none.
            updateRegistration(0, javaLangObjectNullViewModelObservable);


            if (((dirtyFlags & 0x1bL) != 0) && (javaLangObjectNullViewModelObservable != null)) {
                // read viewModel.observable.loading
                viewModelLoadingViewModelObservableNull = javaLangObjectNullViewModelObservable.isLoading();
            }
            if (((dirtyFlags & 0x17L) != 0) && (javaLangObjectNullViewModelObservable != null)) {
                // read viewModel.observable.inputText
                inputTextViewModelObservableJavaLangObjectNullInputText = javaLangObjectNullViewModelObservable.getInputText();
            }
        }
        // Runs only on a full invalidation. The callbacks read this.viewModel when they fire, so
        // setViewModel does not need to reinstall them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.clearIcon.setOnClickListener(onClickCallback);
            this.editText.setOnEditorActionListener(onEditorActionCallback);
            // Only the after-change hook is used, and it carries inputBindingListener; the
            // before-change and on-change hooks are null.
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, 
                    (TextViewBindingAdapter.AfterTextChanged)null, inputBindingListener);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Example: a change with field id 67 sets 0x4; 0x4 & 0x17 is nonzero, so the text is
            // rewritten, while 0x4 & 0x1b is zero, so setLoading is skipped.
            TextViewBindingAdapter.setText(this.editText, inputTextViewModelObservableJavaLangObjectNullInputText);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // The loading flag is boxed because BindingAdapters.setLoading takes a Boolean.
            BindingAdapters.setLoading(this.editText, Boolean.valueOf(viewModelLoadingViewModelObservableNull));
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



            // With no view model, the click does nothing.
            viewModel.submitNewTask();
        }
    }
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId , TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {

        // localize variables for thread safety
        // viewModel
        TaskListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.handleSubmit()
        boolean viewModelHandleSubmit = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelHandleSubmit = viewModel.handleSubmit();
        }
        // Returns the result of handleSubmit, or false when there is no view model; for an
        // editor-action listener, false means the action was not consumed, so the default handling
        // still runs.
        return viewModelHandleSubmit;
    }
    @NonNull
    public static TaskListAddViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) { 
        // A view from any other layout is rejected with a RuntimeException.
        if (!"layout/task_list_add_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskListAddViewBinding(bindingComponent, view);
    }
}
