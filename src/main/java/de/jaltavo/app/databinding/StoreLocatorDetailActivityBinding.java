/*
 * Binds the store detail screen to a StoreLocatorDetailViewModel. The store item's name, features,
 * address, hours and contact list fill text views, while three visibilities from the observable
 * show or hide the hours block, the contact block and the empty view. Changes arrive through
 * setViewModel or onFieldChange as bits in mDirtyFlags, and executeBindings consumes them, reading
 * only the values whose masks are hit. The map button's click goes through a cached listener to
 * openNavigation on the current view model, and bind accepts only a root with this layout's tag.
 */
package de.jaltavo.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.jaltavo.app.R;

/**
 * Unlike the locator binding it handles no numbered callbacks, since its only click listener is
 * the cached OnClickListenerImpl.
 */
public class StoreLocatorDetailActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slots 12 and 13 are found by id; the constructor reads them without clearing a tag.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.id_appbar, 12);
        viewIdMap.put(R.id.toolbar, 13);
    }
    /**
     * Current view model, possibly null; executeBindings checks for that before every use.
     */
    @Nullable
    private de.jaltavo.app.ui.storelocator.StoreLocatorDetailViewModel mViewModel;
    // views
    @NonNull
    public final de.jaltavo.app.ui.widget.EmptyView emptyView;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    private final android.widget.LinearLayout detailContainer;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView featuresText;
    @NonNull
    private final android.widget.TextView addressText;
    @NonNull
    private final android.widget.ImageButton mapButton;
    @NonNull
    private final android.view.View hoursDivider;
    @NonNull
    private final android.widget.LinearLayout hoursLayout;
    @NonNull
    private final android.widget.TextView hoursText;
    @NonNull
    private final android.view.View contactDivider;
    @NonNull
    private final android.widget.LinearLayout contactLayout;
    @NonNull
    private final android.widget.TextView contactText;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // cached listener bound to the view model
    private OnClickListenerImpl mViewModelOpenNavigation;
    /**
     * Bit set of pending updates: 0x1 means property id 0, 0x2 a new view model, 0x4 to 0x20 one
     * observable property each, and 0x40 a full invalidation. The initial -1 sets every bit until
     * invalidateAll in the constructor narrows the flags to 0x40.
     */
    private long mDirtyFlags = -1L;
    public StoreLocatorDetailActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the observable, registered as id 0.
        super(bindingComponent, root, 1);
        // Fills 14 slots, indices 0 to 13: tagged views by tag index and the app bar and toolbar
        // through viewIdMap.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap);
        this.emptyView = (de.jaltavo.app.ui.widget.EmptyView) bindings[11];
        this.emptyView.setTag(null);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[12];
        this.detailContainer = (android.widget.LinearLayout) bindings[0];
        this.detailContainer.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.featuresText = (android.widget.TextView) bindings[10];
        this.featuresText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[2];
        this.addressText.setTag(null);
        this.mapButton = (android.widget.ImageButton) bindings[3];
        this.mapButton.setTag(null);
        this.hoursDivider = (android.view.View) bindings[4];
        this.hoursDivider.setTag(null);
        this.hoursLayout = (android.widget.LinearLayout) bindings[5];
        this.hoursLayout.setTag(null);
        this.hoursText = (android.widget.TextView) bindings[6];
        this.hoursText.setTag(null);
        this.contactDivider = (android.view.View) bindings[7];
        this.contactDivider.setTag(null);
        this.contactLayout = (android.widget.LinearLayout) bindings[8];
        this.contactLayout.setTag(null);
        this.contactText = (android.widget.TextView) bindings[9];
        this.contactText.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[13];
        setRootTag(root);
        // Ends construction with bit 0x40 set, so the first pass fills every view and the map
        // button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so this alone forces a complete
                // rebind.
                mDirtyFlags = 0x40L;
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
        // Only variable id 125 is accepted; other ids return false without side effects.
        if (125 == variableId) {
            setViewModel((de.jaltavo.app.ui.storelocator.StoreLocatorDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable de.jaltavo.app.ui.storelocator.StoreLocatorDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in every mask, 0x42, 0x4b, 0x53, 0x47 and 0x63, so a new view model refreshes
            // all texts, all visibilities and the map button listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so other ids report no change.
        switch (localFieldId) {
            case 0 :
                return ViewModelObservable((de.jaltavo.app.ui.storelocator.StoreLocatorDetailViewModelObservable) object, fieldId);
        }
        return false;
    }
    // each observed property id marks its own dirty bit
    private boolean ViewModelObservable(de.jaltavo.app.ui.storelocator.StoreLocatorDetailViewModelObservable ViewModelObservable, int fieldId) {
        // Property id 0 sets 0x1, which is in every value mask; true requests a rebind, while
        // unknown ids fall through to false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    // 0x4 is only in 0x47, so this refreshes the five text views fed by the store
                    // item.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    // 0x8 is only in 0x4b: the hours divider and hours layout visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    // 0x10 is only in 0x53: the contact divider and contact layout visibility.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    // 0x20 is only in 0x63. With this bit alone, only getEmptyStateVisibility is
                    // read and only emptyView.setVisibility runs.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so changes made during the pass set bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply without a view model or observable: visibilities 0 (View.VISIBLE) and
        // null texts, feature set and listener.
        int viewModelObservableBranchHoursVisibility = 0;
        java.lang.String viewModelObservableStoreItemPartnerName = null;
        java.lang.String viewModelObservableStoreItemBranchInfoBranchHours = null;
        de.jaltavo.core.data.network.api.model.types.BranchFeatureContentSetType viewModelBranchFeatureContentSet = null;
        int viewModelObservableEmptyStateVisibility = 0;
        int viewModelObservableFeaturesVisibility = 0;
        de.jaltavo.app.ui.storelocator.StoreLocatorDetailViewModelObservable viewModelObservable = null;
        de.jaltavo.core.data.network.api.model.types.OrganizationPostalAddressType viewModelObservableStoreItemBranchInfoBranchPostalAddress = null;
        de.jaltavo.app.ui.storelocator.StoreLocatorDetailViewModel viewModel = mViewModel;
        de.jaltavo.app.ui.storelocator.StoreItem viewModelObservableStoreItem = null;
        android.view.View.OnClickListener viewModelOpenNavigationAndroidViewViewNull = null;
        de.jaltavo.core.data.network.api.model.types.BranchInfoType viewModelObservableStoreItemBranchInfo = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            // The navigation listener is rebound only on a new view model or a full invalidation,
            // and only when a view model exists; otherwise the null local clears the map button's
            // listener.
            if (((dirtyFlags & 0x42L) != 0) && (viewModel) != (null)) {
                    if (mViewModelOpenNavigation == null) {
                        mViewModelOpenNavigation = new OnClickListenerImpl();
                    }
                    viewModelOpenNavigationAndroidViewViewNull = mViewModelOpenNavigation.setValue(viewModel);
            }

            // Fetched on every pass so the registration below always follows the current view
            // model.
            if ((viewModel) != (null)) {
                    viewModelObservable = viewModel.getObservable();
            }

            // Keeps local field 0 on this observable so its property changes come back through
            // onFieldChange.
            updateRegistration(0, viewModelObservable);

            // Like every value mask here, this is 0x40 | 0x2 | 0x1 plus one property bit, in this
            // case 0x8.
            if (((dirtyFlags & 0x4bL) != 0) && (viewModelObservable) != (null)) {
                    viewModelObservableBranchHoursVisibility = viewModelObservable.getBranchHoursVisibility();
            }
            if (((dirtyFlags & 0x53L) != 0) && (viewModelObservable) != (null)) {
                    viewModelObservableFeaturesVisibility = viewModelObservable.getFeaturesVisibility();
            }
            // The chain stops at the first null. Without a store item all five text adapters
            // receive null; with a store item but no branch info, only the name is filled.
            if ((dirtyFlags & 0x47L) != 0) {
                    if ((viewModelObservable) != (null)) {
                            viewModelObservableStoreItem = viewModelObservable.getStoreItem();
                    }
                    if ((viewModelObservableStoreItem) != (null)) {
                            viewModelObservableStoreItemPartnerName = viewModelObservableStoreItem.getPartnerName();
                            viewModelObservableStoreItemBranchInfo = viewModelObservableStoreItem.getBranchInfo();
                    }
                    if ((viewModelObservableStoreItemBranchInfo) != (null)) {
                            viewModelObservableStoreItemBranchInfoBranchPostalAddress = viewModelObservableStoreItemBranchInfo.branchPostalAddress;
                            viewModelObservableStoreItemBranchInfoBranchHours = viewModelObservableStoreItemBranchInfo.branchHours;
                            // This one feature set feeds both featuresText and contactText below.
                            viewModelBranchFeatureContentSet = viewModelObservableStoreItemBranchInfo.branchFeatureContentSet;
                    }
            }
            if (((dirtyFlags & 0x63L) != 0) && (viewModelObservable) != (null)) {
                    viewModelObservableEmptyStateVisibility = viewModelObservable.getEmptyStateVisibility();
            }
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            // One visibility value drives both the divider and the block, so they always show and
            // hide together.
            this.hoursDivider.setVisibility(viewModelObservableBranchHoursVisibility);
            this.hoursLayout.setVisibility(viewModelObservableBranchHoursVisibility);
        }
        if ((dirtyFlags & 0x53L) != 0) {

            this.contactDivider.setVisibility(viewModelObservableFeaturesVisibility);
            this.contactLayout.setVisibility(viewModelObservableFeaturesVisibility);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            this.emptyView.setVisibility(viewModelObservableEmptyStateVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.mapButton.setOnClickListener(viewModelOpenNavigationAndroidViewViewNull);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            de.jaltavo.core.ui.widget.BindingAdapters.setText(this.nameText, viewModelObservableStoreItemPartnerName);
            // The same feature set goes to two views, told apart only by the last flag: false for
            // featuresText and true for contactText.
            de.jaltavo.core.ui.widget.BindingAdapters.setFeatureList(this.featuresText, viewModelBranchFeatureContentSet, false);
            de.jaltavo.core.ui.widget.BindingAdapters.setPostalAddress(this.addressText, viewModelObservableStoreItemBranchInfoBranchPostalAddress);
            de.jaltavo.core.ui.widget.BindingAdapters.setTextWithLineBreaks(this.hoursText, viewModelObservableStoreItemBranchInfoBranchHours);
            de.jaltavo.core.ui.widget.BindingAdapters.setFeatureList(this.contactText, viewModelBranchFeatureContentSet, true);
        }
    }
    /**
     * Reusable listener that forwards each click, with its view, to openNavigation on the view
     * model last passed to setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.jaltavo.app.ui.storelocator.StoreLocatorDetailViewModel value;
        public OnClickListenerImpl setValue(de.jaltavo.app.ui.storelocator.StoreLocatorDetailViewModel value) {
            this.value = value;
            // Null for a null view model, so the result can be set directly as a listener, with
            // null clearing it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.openNavigation(arg0);
        }
    }
    @NonNull
    public static StoreLocatorDetailActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws a
        // RuntimeException.
        if (!"layout/store_locator_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreLocatorDetailActivityBinding(bindingComponent, view);
    }
}
