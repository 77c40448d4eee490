/*
 * Keeps a scroll view with two title texts and two permission views in step with a view model and
 * the observable it returns. Setting the view model, or a property change reported by that
 * observable, sets bits in one shared dirty-flag word under a lock and requests a rebind.
 * executeBindings then takes and clears those bits in one step and updates only the views whose
 * masks the bits touch. One cached listener object, re-pointed at the current view model, carries
 * permission changes from both permission views back to the view model. The constructor maps the
 * views before invalidateAll marks everything for the first pass.
 */
package de.jaltavo.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class MyAccountNotificationsFragmentBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables are null: the layout has no included layouts and no views looked up by id, so
     * only the five tagged views are mapped.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final de.jaltavo.app.ui.accountoverview.MyAccountPermissionView firstPermissionView;
    @NonNull
    public final de.jaltavo.app.ui.accountoverview.MyAccountPermissionView secondPermissionView;
    @NonNull
    public final android.widget.TextView firstTitleText;
    @NonNull
    public final android.widget.TextView secondTitleText;
    // variables
    @Nullable
    private de.jaltavo.app.ui.accountoverview.MyAccountNotificationViewModel mViewModel;
    /**
     * Created on first need in executeBindings and then reused; each pass that rebinds the
     * listener re-points this one object at the current view model.
     */
    private OnPermissionChangedListenerImpl mViewModelAndroidComponentsUiWidgetOnPermissionChangedListener;

    public MyAccountNotificationsFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 holds the view model's observable
        // through updateRegistration.
        super(bindingComponent, root, 1);
        // Array of 5 indexed by binding tag: 0 root scroll view, 1 first title, 2 first permission
        // view, 3 second title, 4 second permission view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.firstPermissionView = (de.jaltavo.app.ui.accountoverview.MyAccountPermissionView) bindings[2];
        this.firstPermissionView.setTag(null);
        this.secondPermissionView = (de.jaltavo.app.ui.accountoverview.MyAccountPermissionView) bindings[4];
        this.secondPermissionView.setTag(null);
        this.firstTitleText = (android.widget.TextView) bindings[1];
        this.firstTitleText.setTag(null);
        this.secondTitleText = (android.widget.TextView) bindings[3];
        this.secondTitleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x40 is the full-rebind flag, and every mask tested
                // in executeBindings contains 0x40, so the next pass sets every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so one pending property change is enough to report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 125 is the view model; any other id returns false.
        if (125 == variableId) {
            // A value of another type fails the cast with ClassCastException; null is accepted and
            // leaves no view model.
            setViewModel((de.jaltavo.app.ui.accountoverview.MyAccountNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.jaltavo.app.ui.accountoverview.MyAccountNotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 appears in every mask in executeBindings, so a new view model rebinds the
            // listener and re-reads all four observable values.
            mDirtyFlags |= 0x2L;
        }
        // Property id 125 is the view model, as in setVariable.
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; any other slot returns false and
                // causes no rebind.
                return onChangeViewModelObservable((de.jaltavo.app.ui.accountoverview.MyAccountNotificationViewModelObservable) object, fieldId);
        }
        return false;
    }
    // fieldId is the property id of the observable; 0 stands for the whole observable
    private boolean onChangeViewModelObservable(de.jaltavo.app.ui.accountoverview.MyAccountNotificationViewModelObservable ViewModelObservable, int fieldId) {
        // Flag 0x1 is in every read mask except the listener's 0x42, so a whole-observable change
        // refreshes all four values but keeps the listener.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unknown property ids return false, so no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change that arrives during this pass sets fresh bits
        // and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the view model or observable is null:
        // visibility 0 (View.VISIBLE), null permissions and a null listener.
        int viewModelFirstPermissionVisibility = 0;
        int viewModelSecondPermissionVisibility = 0;
        de.jaltavo.app.ui.accountoverview.MyAccountNotificationViewModel viewModel = mViewModel;
        de.jaltavo.core.data.permission.PbPermission viewModelSecondPermission = null;
        de.jaltavo.core.data.permission.PbPermission viewModelFirstPermission = null;
        OnPermissionChangedListenerImpl viewModelAndroidComponentsUiWidgetOnPermissionChangedListener = null;
        de.jaltavo.app.ui.accountoverview.MyAccountNotificationViewModelObservable viewModelObservable = null;

        // 0x7f covers all seven flags, so any dirty bit leads into the reads.
        if ((dirtyFlags & 0x7fL) != 0) {


            // With a null view model this block is skipped and the local listener stays null, so
            // both permission views are given no listener.
            if (((dirtyFlags & 0x42L) != 0) && (viewModel != null)) {
                    if (mViewModelAndroidComponentsUiWidgetOnPermissionChangedListener == null) {
                        mViewModelAndroidComponentsUiWidgetOnPermissionChangedListener = new OnPermissionChangedListenerImpl();
                    }
                    viewModelAndroidComponentsUiWidgetOnPermissionChangedListener = mViewModelAndroidComponentsUiWidgetOnPermissionChangedListener.setValue(viewModel);
            }
            // read viewModel::Observable
            if (viewModel != null) {
                viewModelObservable = viewModel.getObservable();
            }
            // Runs on every dirty pass so the registration in slot 0 follows the current
            // observable; null is passed when there is no view model or observable.
            updateRegistration(0, viewModelObservable);
            // 0x63 is full rebind, second permission, view model and observable; a change with id
            // 62 sets 0x20, and 0x20 & 0x63 is nonzero, so only this value is re-read.
            if (((dirtyFlags & 0x63L) != 0) && (viewModelObservable != null)) {
                    // read viewModel::Observable.secondPermission
                    viewModelSecondPermission = viewModelObservable.getMailPermission();
            }
            if (((dirtyFlags & 0x53L) != 0) && (viewModelObservable != null)) {
                    // read viewModel::Observable.secondPermissionVisibility
                    viewModelSecondPermissionVisibility = viewModelObservable.getMailVisibility();
            }
            if (((dirtyFlags & 0x47L) != 0) && (viewModelObservable != null)) {
                    // read viewModel::Observable.firstPermissionVisibility
                    viewModelFirstPermissionVisibility = viewModelObservable.getEmailVisibility();
            }
            if (((dirtyFlags & 0x4bL) != 0) && (viewModelObservable != null)) {
                    // read viewModel::Observable.firstPermission
                    viewModelFirstPermission = viewModelObservable.getEmailPermission();
            }
        }
        // Each view update below tests the same mask as its read above, so a view is set only in a
        // pass where its value was read or reset to the default.
        if ((dirtyFlags & 0x47L) != 0) {

            this.firstPermissionView.setVisibility(viewModelFirstPermissionVisibility);
            this.firstTitleText.setVisibility(viewModelFirstPermissionVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Both permission views share the one listener object.
            this.firstPermissionView.setOnPermissionChangedListener(viewModelAndroidComponentsUiWidgetOnPermissionChangedListener);
            this.secondPermissionView.setOnPermissionChangedListener(viewModelAndroidComponentsUiWidgetOnPermissionChangedListener);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            this.firstPermissionView.setPermission(viewModelFirstPermission);
        }
        if ((dirtyFlags & 0x53L) != 0) {

            this.secondPermissionView.setVisibility(viewModelSecondPermissionVisibility);
            this.secondTitleText.setVisibility(viewModelSecondPermissionVisibility);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            this.secondPermissionView.setPermission(viewModelSecondPermission);
        }
    }

    @NonNull
    public static MyAccountNotificationsFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any root that does not carry this layout's tag, since the constructor's view
        // mapping depends on it.
        if (!"layout/my_account_notifications_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyAccountNotificationsFragmentBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnPermissionChangedListenerImpl implements de.jaltavo.core.data.permission.OnPermissionChangedListener{
        private de.jaltavo.app.ui.accountoverview.MyAccountNotificationViewModel value;
        /**
         * Returns null for a null view model, so a caller binding the result gets no listener
         * rather than an empty one.
         */
        public OnPermissionChangedListenerImpl setValue(de.jaltavo.app.ui.accountoverview.MyAccountNotificationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onPermissionChanged(de.jaltavo.core.data.permission.PbPermission value0, de.jaltavo.core.data.permission.PbPermission value1){ 
            this.value.togglePermission(value0, value1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel::Observable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel::Observable.firstPermissionVisibility
        flag 3 (0x8L): viewModel::Observable.firstPermission
        flag 4 (0x10L): viewModel::Observable.secondPermissionVisibility
        flag 5 (0x20L): viewModel::Observable.secondPermission
        flag 6 (0x40L): full rebind
      flag mapping end*/
}
