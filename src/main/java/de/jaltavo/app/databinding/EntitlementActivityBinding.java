/*
 * Binds the entitlement activity layout to an EntitlementViewModel and its observable. Replacing
 * the view model or a change in the observable sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then points a checked-change listener on the switch at the view model and drives
 * the action button's progress from the observable's loading state. On a full refresh it also
 * wires the button click and makes the expanded toolbar title transparent. Button clicks come back
 * through _internalCallbackOnClick, which calls updateEntitlements() on the view model.
 */
package de.jaltavo.app.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.jaltavo.app.R;

public class EntitlementActivityBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views with ids but no binding expressions, at slots 4 to 10. The constructor
        // reads slots 0 to 3 for the views whose tags it clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.entitlement_logo, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.entitlement_title, 8);
        sViewsWithIds.put(R.id.entitlement_subtitle, 9);
        sViewsWithIds.put(R.id.hit_detail_container, 10);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.widget.Switch enabledSwitch;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final de.jaltavo.core.ui.widget.ProgressButtonWidget actionButton;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.support.v4.widget.NestedScrollView hitDetailContainer;
    @NonNull
    public final android.support.constraint.ConstraintLayout contentLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @Nullable
    private final android.view.View.OnClickListener actionClickListener;
    // variables
    @Nullable
    private de.jaltavo.app.mobileintegration.EntitlementViewModel mViewModel;
    /**
     * 0x1 stands for the observable as a whole, 0x2 for the view model, 0x4 for observable
     * property 97 and 0x8 for a full invalidation. 0xf covers all four bits. Read and written
     * under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // listeners
    private OnCheckedChangeListenerImpl mViewModelOnEnablementChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;

    public EntitlementActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Eleven slots: the bound views plus the seven id-only views mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[4];
        this.enabledSwitch = (android.widget.Switch) bindings[2];
        this.enabledSwitch.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[5];
        this.actionButton = (de.jaltavo.core.ui.widget.ProgressButtonWidget) bindings[3];
        this.actionButton.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[9];
        this.titleText = (android.widget.TextView) bindings[8];
        this.hitDetailContainer = (android.support.v4.widget.NestedScrollView) bindings[10];
        this.contentLayout = (android.support.constraint.ConstraintLayout) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[1];
        this.collapsingToolbar.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        setRootTag(root);
        // listeners
        actionClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone selects the click listener, the title colour and the progress
                // update. The switch listener's mask 0xa also contains it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 125 is the id of the viewModel variable
            if (125 == variableId) {
                setViewModel((de.jaltavo.app.mobileintegration.EntitlementViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable de.jaltavo.app.mobileintegration.EntitlementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass call getObservable() again and point the switch listener
            // at the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservable((de.jaltavo.app.mobileintegration.EntitlementViewModelObservable) object, fieldId);
        }
        return false;
    }
    // field ids are the generated property ids of the observable
    private boolean onChangeViewModelObservable(de.jaltavo.app.mobileintegration.EntitlementViewModelObservable ViewModelObservable, int fieldId) {
        // Id 0 sets 0x1 and id 97 sets 0x4. Both lie inside mask 0xf, so either one refreshes the
        // progress state. Other ids return false and request nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set new bits for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.getObservable()
        de.jaltavo.app.mobileintegration.EntitlementViewModelObservable viewModelObservable = null;
        // viewModelObservable.isBusy()
        boolean viewModelObservableIsBusy = false;
        // viewModel.onEnablementChanged
        OnCheckedChangeListenerImpl viewModelOnEnablementChanged = null;
        // viewModel
        de.jaltavo.app.mobileintegration.EntitlementViewModel viewModel = mViewModel;


        // Any pending bit calls getObservable() again, renews registration slot 0 and reads
        // getLoading(). Progress is therefore recomputed even when only the view model changed.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getObservable()
                    viewModelObservable = viewModel.getObservable();
                }
                updateRegistration(0, viewModelObservable);

                if (viewModelObservable != null) {
                    // read viewModelObservable.isBusy()
                    viewModelObservableIsBusy = viewModelObservable.getLoading();
                }
            // Only a view model change or a full refresh (0x2 or 0x8) creates or re-points the
            // listener. With a null view model the local stays null.
            if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
                    // read viewModel.onEnablementChanged
                    viewModelOnEnablementChanged = (((mViewModelOnEnablementChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnEnablementChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnEnablementChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With no view model, a null listener is passed. No inverse listener is given, so this
            // binding never writes the checked state back.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, viewModelOnEnablementChanged, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(actionClickListener);
            // Done once per full refresh; nothing else in this class changes this colour.
            this.collapsingToolbar.setExpandedTitleColor(android.graphics.Color.TRANSPARENT);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The observable's loading flag drives the button's progress. Without an observable
            // the value is false.
            de.jaltavo.core.ui.widget.AbstractProgressButtonWidget.setProgress(this.actionButton, viewModelObservableIsBusy);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private de.jaltavo.app.mobileintegration.EntitlementViewModel value;
        /**
         * A null view model returns null, so the switch gets no listener rather than one whose
         * onCheckedChanged would dereference null.
         */
        public OnCheckedChangeListenerImpl setValue(de.jaltavo.app.mobileintegration.EntitlementViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            // Passes the switch and its new checked state to the view model stored by the last
            // setValue call.
            value.onThirdPartyToggled(buttonView, isChecked);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.jaltavo.app.mobileintegration.EntitlementViewModel viewModel = mViewModel;

        // A click before setViewModel, or after the view model is cleared, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.updateEntitlements();
        }
    }
    @NonNull
    public static EntitlementActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted. Any other view, including an
        // untagged one, throws RuntimeException.
        if (!"layout/entitlement_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EntitlementActivityBinding(bindingComponent, view);
    }

}
