/*
 * Binds a login screen with a welcome-tour pager to a LoginViewModel and a WelcomeTourPageAdapter.
 * State flows from the view model's observable into the views through dirty bits and
 * executeBindings. It also flows back: two inverse listeners copy typed text into the observable's
 * alias and secret. Clicks, long clicks, focus changes, editor actions and IME back presses go to
 * the _internalCallback methods with a source id fixed in the constructor. Those methods call
 * whichever view model is current at that moment. Handlers are attached only on a full pass, so
 * replacing the view model needs no reattachment.
 */
package de.jaltavo.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.jaltavo.app.R;

public class LoginMvvmActivityBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener, android.databinding.generated.callback.OnImeBackListener.Listener, android.databinding.generated.callback.OnFocusChangeListener.Listener, android.databinding.generated.callback.OnEditorActionListener.Listener  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the root LinearLayout is looked up by id, at index 14; the other fourteen views are
        // found by tag.
        sViewsWithIds.put(R.id.login_activity_root, 14);
    }
    // views
    @NonNull
    private final android.widget.Button skipButton;
    @NonNull
    private final android.widget.Button nextButton;
    @NonNull
    private final android.widget.ImageView logoImage;
    @NonNull
    private final com.rd.PageIndicatorView pageIndicator;
    @NonNull
    private final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    private final android.widget.ViewSwitcher viewSwitcher;
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    public final de.jaltavo.core.ui.widget.ProgressButtonWidget loginButton;
    @NonNull
    public final android.widget.Button forgotSecretButton;
    @NonNull
    public final de.jaltavo.core.ui.widget.DrawableInputFormView secretInput;
    @NonNull
    public final android.widget.Button secretInfoButton;
    @NonNull
    public final de.jaltavo.core.ui.widget.DrawableInputFormView aliasInput;
    @NonNull
    public final android.widget.Button registerButton;
    @NonNull
    public final android.support.v4.view.ViewPager welcomeTourPager;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private de.jaltavo.app.ui.login.welcometour.WelcomeTourPageAdapter pageAdapter;
    @Nullable
    private de.jaltavo.app.ui.login.mvvm.LoginViewModel viewModel;
    /**
     * Bits, read from the masks in executeBindings: 0x1 a replaced observable, 0x2 the page
     * adapter, 0x4 the view model, 0x8 contentVisibility, 0x10 progressVisibility, 0x20 viewState,
     * 0x40 processing, 0x80 aliasError, 0x100 alias, 0x200 loginEnabled, 0x400 secretError, 0x800
     * secret, 0x1000 submittable and 0x2000 everything. It starts at -1 until the constructor's
     * invalidateAll sets 0x2000.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.widget.TextView.OnEditorActionListener secretEditorActionListener;
    @Nullable
    private final de.jaltavo.core.ui.widget.FocusEditText.OnImeBackListener secretImeBackListener;
    @Nullable
    private final android.view.View.OnLongClickListener logoLongClickListener;
    @Nullable
    private final de.jaltavo.core.ui.widget.FocusEditText.OnImeBackListener aliasImeBackListener;
    @Nullable
    private final android.view.View.OnFocusChangeListener secretFocusChangeListener;
    @Nullable
    private final android.view.View.OnClickListener forgotSecretClickListener;
    @Nullable
    private final android.widget.TextView.OnEditorActionListener aliasEditorActionListener;
    @Nullable
    private final android.view.View.OnFocusChangeListener aliasFocusChangeListener;
    @Nullable
    private final android.view.View.OnClickListener loginClickListener;
    @Nullable
    private final android.view.View.OnClickListener nextClickListener;
    @Nullable
    private final android.view.View.OnClickListener skipClickListener;
    @Nullable
    private final android.view.View.OnClickListener registerClickListener;
    @Nullable
    private final android.view.View.OnClickListener secretInfoClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener secretInverseBindingListener = new android.databinding.InverseBindingListener() {
        // Copies the text of secretInput into the observable's secret. With no viewModel or no
        // observable, the edit is dropped.
        @Override
        public void onChange() {
            java.lang.CharSequence callbackArg_0 = de.jaltavo.core.ui.widget.DrawableInputFormView.getTextValue(secretInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            de.jaltavo.app.ui.login.mvvm.LoginViewModel viewModel = LoginMvvmActivityBinding.this.viewModel;
            // viewModel.observable
            de.jaltavo.app.ui.login.mvvm.LoginViewModelObservable viewModelObservable = null;
            // viewModel.observable != null
            boolean viewModelObservableJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelObservable = viewModel.getObservable();

                viewModelObservableJavaLangObjectNull = (viewModelObservable) != (null);
                if (viewModelObservableJavaLangObjectNull) {

                    viewModelObservable.setSecret(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the text of aliasInput into the observable's alias. It is dropped when the
     * viewModel or its observable is null.
     */
    private android.databinding.InverseBindingListener aliasInverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.CharSequence callbackArg_0 = de.jaltavo.core.ui.widget.DrawableInputFormView.getTextValue(aliasInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            de.jaltavo.app.ui.login.mvvm.LoginViewModel viewModel = LoginMvvmActivityBinding.this.viewModel;
            // viewModel.observable
            de.jaltavo.app.ui.login.mvvm.LoginViewModelObservable viewModelObservable = null;
            // viewModel.observable != null
            boolean viewModelObservableJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelObservable = viewModel.getObservable();

                viewModelObservableJavaLangObjectNull = (viewModelObservable) != (null);
                if (viewModelObservableJavaLangObjectNull) {

                    viewModelObservable.setAlias(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };

    public LoginMvvmActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, filled with the view model's observable by updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        // Fifteen entries, indices 0 to 14; index 14 comes from the id table rather than a tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.skipButton = (android.widget.Button) bindings[12];
        this.skipButton.setTag(null);
        this.nextButton = (android.widget.Button) bindings[13];
        this.nextButton.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[2];
        this.logoImage.setTag(null);
        this.pageIndicator = (com.rd.PageIndicatorView) bindings[3];
        this.pageIndicator.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[5];
        this.tabLayout.setTag(null);
        this.viewSwitcher = (android.widget.ViewSwitcher) bindings[6];
        this.viewSwitcher.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.loginButton = (de.jaltavo.core.ui.widget.ProgressButtonWidget) bindings[9];
        this.loginButton.setTag(null);
        this.forgotSecretButton = (android.widget.Button) bindings[11];
        this.forgotSecretButton.setTag(null);
        this.secretInput = (de.jaltavo.core.ui.widget.DrawableInputFormView) bindings[8];
        this.secretInput.setTag(null);
        this.secretInfoButton = (android.widget.Button) bindings[10];
        this.secretInfoButton.setTag(null);
        this.aliasInput = (de.jaltavo.core.ui.widget.DrawableInputFormView) bindings[7];
        this.aliasInput.setTag(null);
        this.registerButton = (android.widget.Button) bindings[4];
        this.registerButton.setTag(null);
        this.welcomeTourPager = (android.support.v4.view.ViewPager) bindings[1];
        this.welcomeTourPager.setTag(null);
        // No setTag(null) here, since this view was found by id rather than by tag.
        this.rootLayout = (android.widget.LinearLayout) bindings[14];
        setRootTag(root);
        // listeners
        this.secretEditorActionListener = new android.databinding.generated.callback.OnEditorActionListener(this, 7);
        this.secretImeBackListener = new android.databinding.generated.callback.OnImeBackListener(this, 8);
        this.logoLongClickListener = new android.databinding.generated.callback.OnLongClickListener(this, 1);
        this.aliasImeBackListener = new android.databinding.generated.callback.OnImeBackListener(this, 5);
        this.secretFocusChangeListener = new android.databinding.generated.callback.OnFocusChangeListener(this, 6);
        this.forgotSecretClickListener = new android.databinding.generated.callback.OnClickListener(this, 11);
        this.aliasEditorActionListener = new android.databinding.generated.callback.OnEditorActionListener(this, 4);
        this.aliasFocusChangeListener = new android.databinding.generated.callback.OnFocusChangeListener(this, 3);
        this.loginClickListener = new android.databinding.generated.callback.OnClickListener(this, 9);
        this.nextClickListener = new android.databinding.generated.callback.OnClickListener(this, 13);
        this.skipClickListener = new android.databinding.generated.callback.OnClickListener(this, 12);
        this.registerClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.secretInfoClickListener = new android.databinding.generated.callback.OnClickListener(this, 10);
        // The full pass this requests is what attaches all the handlers above, since they are set
        // only under bit 0x2000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 appears in every mask in executeBindings, so this one bit reapplies
                // everything.
                mDirtyFlags = 0x2000L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 129 and 125 are the ids setPageAdapter and setViewModel report; any other id returns
        // false and sets nothing.
        if (129 == variableId) {
            setPageAdapter((de.jaltavo.app.ui.login.welcometour.WelcomeTourPageAdapter) variable);
        }
        else if (125 == variableId) {
            setViewModel((de.jaltavo.app.ui.login.mvvm.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPageAdapter(@Nullable de.jaltavo.app.ui.login.welcometour.WelcomeTourPageAdapter pageAdapter) {
        // Sets only 0x2. The outer read block masks with 0x3ffd, which leaves 0x2 out, so a new
        // adapter alone rereads nothing from the view model and only reaches setAdapter.
        this.pageAdapter = pageAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public void setViewModel(@Nullable de.jaltavo.app.ui.login.mvvm.LoginViewModel viewModel) {
        // 0x4 is in every read mask, so a new view model rereads all observable values and its tab
        // listener.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    /**
     * Returns the view model as last set, possibly null.
     */
    @Nullable
    public de.jaltavo.app.ui.login.mvvm.LoginViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((de.jaltavo.app.ui.login.mvvm.LoginViewModelObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservable(de.jaltavo.app.ui.login.mvvm.LoginViewModelObservable Observable, int fieldId) {
        // fieldId 0 means the whole observable changed. The others map one to one onto bits 0x8 to
        // 0x1000 in the order listed in mDirtyFlags' comment, for example 58 to 0x1000 to
        // submittable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Unknown field ids return false, reporting that nothing bound here changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so bits set during the pass are kept for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence secret = null;
        android.support.design.widget.TabLayout.OnTabSelectedListener viewModelTabSelectedListener = null;
        de.jaltavo.app.ui.login.welcometour.WelcomeTourPageAdapter pageAdapter = this.pageAdapter;
        int progressVisibility = 0;
        int contentVisibility = 0;
        boolean loginEnabled = false;
        java.lang.CharSequence alias = null;
        int secretError = 0;
        de.jaltavo.app.ui.login.mvvm.LoginViewModel viewModel = this.viewModel;
        int viewState = 0;
        de.jaltavo.app.ui.login.mvvm.LoginViewModelObservable observable = null;
        boolean processing = false;
        boolean isActive = false;
        boolean submittable = false;
        int aliasError = 0;

        // 0x3ffd is every bit but 0x2, since the page adapter is not read through the view model.
        if ((dirtyFlags & 0x3ffdL) != 0) {

            if (viewModel != null) {
                // read viewModel.observable
                observable = viewModel.getObservable();
            }
            // Replaces, or with null clears, the observable in slot 0, so later field changes
            // reach onFieldChange.
            updateRegistration(0, observable);

            if ((dirtyFlags & 0x200dL) != 0) {

                if (observable != null) {
                    // read viewModel.observable.contentVisibility
                    contentVisibility = observable.getContentVisibility();
                }
            }
            if ((dirtyFlags & 0x2025L) != 0) {

                if (observable != null) {
                    // read viewModel.observable.viewState
                    viewState = observable.getViewState();
                }
            }
            if ((dirtyFlags & 0x2045L) != 0) {

                if (observable != null) {
                    // read viewModel.observable.processing
                    processing = observable.isProcessing();
                }
                // With a null observable, processing stays false, so isActive is true and both
                // inputs stay enabled. Processing true gives isActive false, disabling both inputs
                // while loginButton shows progress.
                isActive = !processing;
            }
            if ((dirtyFlags & 0x2805L) != 0) {

                if (observable != null) {
                    // read viewModel.observable.secret
                    secret = observable.getSecret();
                }
            }
            if ((dirtyFlags & 0x2205L) != 0) {

                if (observable != null) {
                    // read viewModel.observable.loginEnabled
                    loginEnabled = observable.isLoginEnabled();
                }
            }
            if ((dirtyFlags & 0x2105L) != 0) {

                if (observable != null) {
                    // read viewModel.observable.alias
                    alias = observable.getAlias();
                }
            }
            if ((dirtyFlags & 0x2405L) != 0) {

                if (observable != null) {
                    // read viewModel.observable.secretError
                    secretError = observable.getSecretError();
                }
            }
            if ((dirtyFlags & 0x2015L) != 0) {

                if (observable != null) {
                    // read viewModel.observable.progressVisibility
                    progressVisibility = observable.getProgressVisibility();
                }
            }
            if ((dirtyFlags & 0x3005L) != 0) {

                if (observable != null) {
                    // read viewModel.observable.submittable
                    submittable = observable.isSubmittable();
                }
            }
            if ((dirtyFlags & 0x2085L) != 0) {

                if (observable != null) {
                    // read viewModel.observable.aliasError
                    aliasError = observable.getAliasError();
                }
            }
            // Read from the view model, not the observable, so only 0x4 and 0x2000 fetch it again.
            if ((dirtyFlags & 0x2004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tabSelectedListener
                    viewModelTabSelectedListener = viewModel.getTabSelectedListener();
                }
            }
        }
        // Example: fieldId 58 sets 0x1000. That passes 0x3ffd and 0x3005 but no other mask, so
        // only submittable is read and only loginButton's enabled state changes.
        if ((dirtyFlags & 0x3005L) != 0) {

            this.loginButton.setEnabled(submittable);
        }
        // Only a full pass attaches handlers. Each callback reads this.viewModel when it fires, so
        // they follow a new view model without being set again.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.loginButton.setOnClickListener(loginClickListener);
            this.forgotSecretButton.setOnClickListener(forgotSecretClickListener);
            this.secretInput.setCustomFocusChangeListener(secretFocusChangeListener);
            this.secretInput.setOnEditorActionListener(secretEditorActionListener);
            this.secretInput.setOnImeBackListener(secretImeBackListener);
            // No AfterTextChanged handler is passed; edits reach the observable only through
            // secretInverseBindingListener.
            de.jaltavo.core.ui.widget.DrawableInputFormView.bindTextWatcher(this.secretInput, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secretInverseBindingListener);
            this.secretInfoButton.setOnClickListener(secretInfoClickListener);
            this.aliasInput.setCustomFocusChangeListener(aliasFocusChangeListener);
            this.aliasInput.setOnEditorActionListener(aliasEditorActionListener);
            this.aliasInput.setOnImeBackListener(aliasImeBackListener);
            de.jaltavo.core.ui.widget.DrawableInputFormView.bindTextWatcher(this.aliasInput, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aliasInverseBindingListener);
            this.registerButton.setOnClickListener(registerClickListener);
            this.skipButton.setOnClickListener(skipClickListener);
            this.nextButton.setOnClickListener(nextClickListener);
            this.logoImage.setOnLongClickListener(logoLongClickListener);
        }
        if ((dirtyFlags & 0x2045L) != 0) {

            de.jaltavo.core.ui.widget.AbstractProgressButtonWidget.setProgress(this.loginButton, processing);
            this.secretInput.setEnabled(isActive);
            this.aliasInput.setEnabled(isActive);
        }
        if ((dirtyFlags & 0x2405L) != 0) {

            // secretError is shown on secretInput, and below, aliasError on aliasInput. These
            // match the fields the inverse listeners write to.
            de.jaltavo.core.ui.widget.DrawableInputFormView.setErrorRes(this.secretInput, secretError);
        }
        if ((dirtyFlags & 0x2805L) != 0) {

            // The observable's secret is pushed back into secretInput whenever the secret bit, the
            // view model or the observable changes.
            de.jaltavo.core.ui.widget.DrawableInputFormView.setTextIfChanged(this.secretInput, secret);
        }
        if ((dirtyFlags & 0x2205L) != 0) {

            // loginEnabled drives the visible flag of both inputs together.
            de.jaltavo.core.ui.widget.BindingAdapters.setVisibleFlag(this.secretInput, java.lang.Boolean.valueOf(loginEnabled));
            de.jaltavo.core.ui.widget.BindingAdapters.setVisibleFlag(this.aliasInput, java.lang.Boolean.valueOf(loginEnabled));
        }
        if ((dirtyFlags & 0x2085L) != 0) {

            de.jaltavo.core.ui.widget.DrawableInputFormView.setErrorRes(this.aliasInput, aliasError);
        }
        if ((dirtyFlags & 0x2105L) != 0) {

            de.jaltavo.core.ui.widget.DrawableInputFormView.setTextIfChanged(this.aliasInput, alias);
        }
        if ((dirtyFlags & 0x2002L) != 0) {

            this.welcomeTourPager.setAdapter(pageAdapter);
        }
        if ((dirtyFlags & 0x2015L) != 0) {

            // The register button's visibility comes from progressVisibility, not
            // contentVisibility.
            this.registerButton.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x200dL) != 0) {

            // contentVisibility drives both the logo and the page indicator.
            this.logoImage.setVisibility(contentVisibility);
            this.pageIndicator.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x2004L) != 0) {

            // Replaces the listener given by the previous call of this method instead of adding
            // another.
            this.tabLayout.setOnTabSelectedListener(viewModelTabSelectedListener);
        }
        if ((dirtyFlags & 0x2025L) != 0) {

            // viewState is used as the child index; with no observable it is 0, showing the first
            // child.
            this.viewSwitcher.setDisplayedChild(viewState);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.jaltavo.app.ui.login.mvvm.LoginViewModel viewModel = this.viewModel;

        // A case with no view model does nothing. Id 2, the register button, only hides the
        // keyboard for the clicked view and never touches the view model.
        switch(sourceId) {
            case 2: {
                de.jaltavo.core.util.UiUtil.hideKeyboard(callbackArg_0);
                break;
            }
            case 12: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPreEnrolledUserClick();
                }
                break;
            }
            case 9: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.login();
                }
                break;
            }
            case 10: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showSecretInfo();
                }
                break;
            }
            case 11: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onForgotSecretClick();
                }
                break;
            }
            case 13: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNewUserClick();
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelOnSecretEditorDoneClickCallbackArg1 = false;
        // viewModel
        de.jaltavo.app.ui.login.mvvm.LoginViewModel viewModel = this.viewModel;
        boolean viewModelOnAliasEditorDoneClickCallbackArg1 = false;

        switch(sourceId) {
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelOnSecretEditorDoneClickCallbackArg1 = viewModel.onSecretEditorDone();
                }
                // The view model's answer goes back to the TextView as whether the action was
                // handled; with no view model it is false, leaving default handling.
                return viewModelOnSecretEditorDoneClickCallbackArg1;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelOnAliasEditorDoneClickCallbackArg1 = viewModel.onAliasEditorDone();
                }
                return viewModelOnAliasEditorDoneClickCallbackArg1;
            }
        }
        // Ids other than 4 and 7 report the action as not handled.
        return false;
    }
    /**
     * Returning true consumes the long click, so the logo's long click is consumed only when
     * isDebugMenuEnabled is true for the root view's context.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // the only long-click source is the logo image
        return de.jaltavo.app.ui.NavigationHelper.isDebugMenuEnabled(getRoot().getContext());
    }
    @Override
    public final  void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.jaltavo.app.ui.login.mvvm.LoginViewModel viewModel = this.viewModel;

        // Id 6 comes from secretInput's focus listener and reaches onSecretFocusChanged. Id 3,
        // from aliasInput, reaches onAliasFocusChanged.
        switch(sourceId) {
            case 6: {
                // With no view model the focus change is ignored, for both inputs.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSecretFocusChanged(callbackArg_1);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAliasFocusChanged(callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * Source ids 5 and 8 are the ones given to aliasImeBackListener and secretImeBackListener
     * in the constructor.
     */
    @Override
    public final  void _internalCallbackOnImeBack(int sourceId , de.jaltavo.core.ui.widget.FocusEditText callbackArg_0, android.text.Editable callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.jaltavo.app.ui.login.mvvm.LoginViewModel viewModel = this.viewModel;

        // Id 5 shows the alias hint and id 8 the secret hint; with no view model the back press is
        // ignored.
        switch(sourceId) {
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showAliasHint();
                }
                break;
            }
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showSecretHint();
                }
                break;
            }
        }
    }
    @NonNull
    public static LoginMvvmActivityBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails with a RuntimeException
        // naming the tag found.
        if (!"layout/login_mvvm_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginMvvmActivityBinding(bindingComponent, view);
    }
}
