/*
 * Keeps a permission screen in step with a view model and its observable, in both directions for
 * the email field. Model-to-view updates follow one path: setViewModel or a property change from
 * the observable sets bits in a shared dirty-flag word, and executeBindings takes and clears them
 * and sets only the views whose masks they touch. View-to-model traffic comes through three
 * routes: text edits go through inputTextListener into the observable's email, the button's click
 * goes to submitRequest, and editor-action and IME-back events go through two cached listener
 * adapters to the view model. The constructor maps ten views before invalidateAll schedules the
 * first full pass.
 */
package de.jaltavo.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class NewsletterPermissionFragmentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views at slots 5 to 9 are found by these ids instead of by binding tags; they are mapped
        // for the public fields but no value is bound to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.jaltavo.app.R.id.newsletter_permission_visual, 5);
        sViewsWithIds.put(de.jaltavo.app.R.id.permission_newsletter_lp_sl, 6);
        sViewsWithIds.put(de.jaltavo.app.R.id.permission_newsletter_lp_logo_top, 7);
        sViewsWithIds.put(de.jaltavo.app.R.id.permission_newsletter_lp_logo_mid, 8);
        sViewsWithIds.put(de.jaltavo.app.R.id.permission_newsletter_lp_logo_bot, 9);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.ImageView visualImage;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    public final android.widget.TextView logoBottomText;
    @NonNull
    public final android.widget.TextView logoMiddleText;
    @NonNull
    public final android.widget.TextView logoTopText;
    @NonNull
    public final de.jaltavo.core.ui.widget.DrawableInputFormView inputView;
    @NonNull
    public final android.widget.TextView senderText;
    @NonNull
    public final android.widget.TextView lpSlText;
    // variables
    @Nullable
    private de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionViewModel mViewModel;
    /**
     * Both listener adapters are created on first need and reused, re-pointed at the current view
     * model whenever the listener flags are dirty.
     */
    private OnImeBackListenerImpl mViewModelAndroidComponentsUiWidgetFocusEditTextOnImeBackListener;
    private OnEditorActionListenerImpl mViewModelAndroidComponentsUiWidgetTextViewOnEditorActionListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener inputTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.CharSequence callbackArg0 = de.jaltavo.core.ui.widget.DrawableInputFormView.getTextValue(inputView);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionViewModel viewModel = mViewModel;
            // viewModel.getObservable()
            de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionViewModelObservable viewModelObservable = null;
            // viewModel.getObservable() != null
            boolean viewModelObservableJavaLangObjectNull = false;



            // With no view model or no observable the typed text is dropped rather than stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObservable = viewModel.getObservable();

                viewModelObservableJavaLangObjectNull = (viewModelObservable) != (null);
                if (viewModelObservableJavaLangObjectNull) {




                    viewModelObservable.setEmail(callbackArg0);
                }
            }
        }
    };

    public NewsletterPermissionFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Array of 10 slots: 0 to 4 come from binding tags and keep their tags cleared below, 5 to
        // 9 come from the id table and their tags are left untouched.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.visualImage = (android.widget.ImageView) bindings[5];
        this.inputView = (de.jaltavo.core.ui.widget.DrawableInputFormView) bindings[2];
        this.inputView.setTag(null);
        this.logoBottomText = (android.widget.TextView) bindings[9];
        this.logoMiddleText = (android.widget.TextView) bindings[8];
        this.logoTopText = (android.widget.TextView) bindings[7];
        this.senderText = (android.widget.TextView) bindings[3];
        this.senderText.setTag(null);
        this.lpSlText = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x100 is the full-rebind flag, and every mask in
                // executeBindings includes it, so the first pass sets every view and attaches the
                // fixed listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 125 is the view model; a value of another type fails the cast, and any other id
        // returns false.
        if (125 == variableId) {
            setViewModel((de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 is in every mask except the 0x100-only one, so a new view model rebinds
            // both listeners and re-reads all six observable values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; other slots return false.
                return onChangeViewModelObservable((de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionViewModelObservable) object, fieldId);
        }
        return false;
    }
    // fieldId is the property id of the observable; 0 stands for the whole observable
    private boolean onChangeViewModelObservable(de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionViewModelObservable ViewModelObservable, int fieldId) {
        // Flag 0x1 is in every read mask, so a whole-observable change re-reads all six values but
        // leaves the listeners alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unknown property ids return false and schedule nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so changes arriving during this pass set fresh bits and
        // cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are applied when the view model or observable is null: no email text,
        // resource ids 0, visibility 0 (View.VISIBLE) and a disabled button since emailValid
        // starts false.
        java.lang.CharSequence viewModelEmail = null;
        int viewModelEmailErrorMessageRes = 0;
        int viewModelContentVisibility = 0;
        int viewModelInputVisibility = 0;
        int viewModelButtonRes = 0;
        OnImeBackListenerImpl viewModelAndroidComponentsUiWidgetFocusEditTextOnImeBackListener = null;
        de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionViewModel viewModel = mViewModel;
        de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionViewModelObservable viewModelObservable = null;
        OnEditorActionListenerImpl viewModelAndroidComponentsUiWidgetTextViewOnEditorActionListener = null;
        boolean viewModelEmailValid = false;

        // 0x1ff covers all nine flags.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Skipped when the view model is null, leaving both local listeners null so the input
            // view is given none.
            if (((dirtyFlags & 0x102L) != 0) && (viewModel != null)) {
                    if (mViewModelAndroidComponentsUiWidgetFocusEditTextOnImeBackListener == null) {
                        mViewModelAndroidComponentsUiWidgetFocusEditTextOnImeBackListener = new OnImeBackListenerImpl();
                    }
                    viewModelAndroidComponentsUiWidgetFocusEditTextOnImeBackListener = mViewModelAndroidComponentsUiWidgetFocusEditTextOnImeBackListener.setValue(viewModel);
                    if (mViewModelAndroidComponentsUiWidgetTextViewOnEditorActionListener == null) {
                        mViewModelAndroidComponentsUiWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl();
                    }
                    viewModelAndroidComponentsUiWidgetTextViewOnEditorActionListener = mViewModelAndroidComponentsUiWidgetTextViewOnEditorActionListener.setValue(viewModel);
            }
            // read viewModel::Observable
            if (viewModel != null) {
                viewModelObservable = viewModel.getObservable();
            }
            // Keeps slot 0 registered on the current observable on every dirty pass; null when
            // there is no view model or observable.
            updateRegistration(0, viewModelObservable);
            if (((dirtyFlags & 0x107L) != 0) && (viewModelObservable != null)) {
                    // read viewModel::Observable.contentVisibility
                    viewModelContentVisibility = viewModelObservable.getButtonVisibility();
            }
            // 0x113 is full rebind, email, view model and observable; an email change (id 30, bit
            // 0x10) re-reads only this value.
            if (((dirtyFlags & 0x113L) != 0) && (viewModelObservable != null)) {
                    // read viewModel::Observable.email
                    viewModelEmail = viewModelObservable.getEmail();
            }
            if (((dirtyFlags & 0x10bL) != 0) && (viewModelObservable != null)) {
                    // read viewModel::Observable.emailErrorMessageRes
                    viewModelEmailErrorMessageRes = viewModelObservable.getEmailErrorResId();
            }
            if (((dirtyFlags & 0x143L) != 0) && (viewModelObservable != null)) {
                    // read viewModel::Observable.emailValid
                    viewModelEmailValid = viewModelObservable.isEmailValid();
            }
            if (((dirtyFlags & 0x123L) != 0) && (viewModelObservable != null)) {
                    // read viewModel::Observable.inputVisibility
                    viewModelInputVisibility = viewModelObservable.getMailFieldVisibility();
            }
            if (((dirtyFlags & 0x183L) != 0) && (viewModelObservable != null)) {
                    // read viewModel::Observable.buttonRes
                    viewModelButtonRes = viewModelObservable.getLandingPageButtonText();
            }
        }
        // Each update tests the same mask as its read, so a view is only set in a pass that read
        // its value or its default.
        if ((dirtyFlags & 0x107L) != 0) {

            // The visibility read from getButtonVisibility is applied to the LinearLayout at slot
            // 1, not to the button.
            this.mboundView1.setVisibility(viewModelContentVisibility);
        }
        if ((dirtyFlags & 0x143L) != 0) {

            // The submit button is enabled only while the observable reports a valid email.
            this.mboundView4.setEnabled(viewModelEmailValid);
        }
        // Full-rebind only, since none of these depend on the view model: the click callback, the
        // text watcher and the sender text read from a string resource.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView4.setOnClickListener(mCallback1);
            // No after-text-changed handler is passed; edits reach the model only through
            // inputTextListener.
            de.jaltavo.core.ui.widget.DrawableInputFormView.bindTextWatcher(this.inputView, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTextListener);
            de.jaltavo.core.ui.widget.BindingAdapters.setSpannableText(this.senderText, senderText.getResources().getString(de.jaltavo.app.R.string.permission_newsletter_lp_sender));
        }
        if ((dirtyFlags & 0x183L) != 0) {

            // Button label comes from a resource id supplied by the observable.
            de.jaltavo.core.ui.widget.BindingAdapters.setTextResource(this.mboundView4, viewModelButtonRes);
        }
        if ((dirtyFlags & 0x10bL) != 0) {

            // Error message comes from a resource id supplied by the observable.
            de.jaltavo.core.ui.widget.DrawableInputFormView.setErrorRes(this.inputView, viewModelEmailErrorMessageRes);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // Both listeners come from the cached adapters and are null when there is no view
            // model.
            this.inputView.setOnEditorActionListener(viewModelAndroidComponentsUiWidgetTextViewOnEditorActionListener);
            this.inputView.setOnImeBackListener(viewModelAndroidComponentsUiWidgetFocusEditTextOnImeBackListener);
        }
        if ((dirtyFlags & 0x113L) != 0) {

            // The model's email is pushed back into the input view through setTextIfChanged.
            de.jaltavo.core.ui.widget.DrawableInputFormView.setTextIfChanged(this.inputView, viewModelEmail);
        }
        if ((dirtyFlags & 0x123L) != 0) {

            this.inputView.setVisibility(viewModelInputVisibility);
        }
    }

    @NonNull
    public static NewsletterPermissionFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/newsletter_permission_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewsletterPermissionFragmentBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionViewModel value;
        public OnEditorActionListenerImpl setValue(de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller binds no listener.
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2){ 
            return this.value.onEditorAction(arg0, arg1, arg2); 
        }
    }
    /**
     * Adapter that reports the edit text and its current text to the view model's onTextChanged
     * when the IME back event fires.
     */
    public static class OnImeBackListenerImpl implements de.jaltavo.core.ui.widget.FocusEditText.OnImeBackListener{
        private de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionViewModel value;
        public OnImeBackListenerImpl setValue(de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onImeBack(de.jaltavo.core.ui.widget.FocusEditText arg0, android.text.Editable arg1){ 
            this.value.onTextChanged(arg0, arg1); 
        }
    }
    /**
     * Only one click callback exists, so sourceId is not checked; with no view model bound the
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submitRequest();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel::Observable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel::Observable.contentVisibility
        flag 3 (0x8L): viewModel::Observable.emailErrorMessageRes
        flag 4 (0x10L): viewModel::Observable.email
        flag 5 (0x20L): viewModel::Observable.inputVisibility
        flag 6 (0x40L): viewModel::Observable.emailValid
        flag 7 (0x80L): viewModel::Observable.buttonRes
        flag 8 (0x100L): full rebind
      flag mapping end*/
}
