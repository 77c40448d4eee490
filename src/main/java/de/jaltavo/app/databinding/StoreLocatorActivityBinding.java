/*
 * Binds the store locator screen's views to a StoreLocatorViewModel and the observable it exposes.
 * setViewModel, or a property change reported by the observable, sets bits in mDirtyFlags and asks
 * for a rebind. executeBindings later consumes those bits, re-reads only the values whose masks
 * they hit, and pushes them into the views. Clicks take two routes: the fab and progress button
 * use fixed numbered callbacks into _internalCallbackOnClick, which looks up the view model at
 * click time, while the back button, close button and header get cached listener objects rebound
 * to the current view model. Instances come from bind, which accepts only a root carrying this
 * layout's tag.
 */
package de.jaltavo.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.jaltavo.app.R;

/**
 * Implements the click Listener so the shared OnClickListener objects built in the constructor can
 * call back into this binding with their source id.
 */
public class StoreLocatorActivityBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps view ids to slots in the bindings array for views found by id. Slots 8, 9 and 10
        // are exactly the ones the constructor reads without clearing a tag.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.id_appbar, 8);
        viewIdMap.put(R.id.toolbar, 9);
        viewIdMap.put(R.id.storeDetailPreview, 10);
    }
    /**
     * Current view model, possibly null; every read in executeBindings and in the click callback
     * checks for that.
     */
    @Nullable
    private de.jaltavo.app.ui.storelocator.StoreLocatorViewModel mViewModel;
    // views
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.support.design.widget.FloatingActionButton fab;
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final de.jaltavo.core.ui.widget.ProgressButtonWidgetWhite progressButton;
    @NonNull
    public final android.widget.LinearLayout storeDetailPreview;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // cached listeners bound to the view model
    private OnClickListenerImpl mViewModelFavoriteClicked;
    private OnClickListenerImpl1 mViewModelOpenStore;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bit set of pending updates: 0x1 means property id 0 on the observable, 0x2 a new view model,
     * 0x4 to 0x40 one observable property each, and 0x80 a full invalidation. Starting at -1 sets
     * every bit, so hasPendingBindings is true until the constructor narrows the flags to 0x80 via
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public StoreLocatorActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields; only local field 0, the view
        // model's observable, is handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Fills an 11-slot array, indices 0 to 10, with the layout's views: tagged views by their
        // tag index and the three id-mapped views through viewIdMap.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap);
        this.backButton = (android.widget.ImageButton) bindings[3];
        // The tag is cleared once the view has been found; the views reached through viewIdMap
        // (appBarLayout, storeDetailPreview, toolbar) are left as they are.
        this.backButton.setTag(null);
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[7];
        this.fab.setTag(null);
        this.closeButton = (android.widget.ImageButton) bindings[5];
        this.closeButton.setTag(null);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[8];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.progressButton = (de.jaltavo.core.ui.widget.ProgressButtonWidgetWhite) bindings[6];
        this.progressButton.setTag(null);
        this.storeDetailPreview = (android.widget.LinearLayout) bindings[10];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[9];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The source ids run opposite to the field names. mCallback1 carries id 2, is set on the
        // fab and ends in onLocateMeClicked. mCallback2 carries id 1, is set on the progress
        // button and ends in searchAtCameraLocation.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Comes last so that the first executeBindings pass sees bit 0x80 and sets every view
        // value and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone is enough: every mask tested in
                // executeBindings contains 0x80, so one pass rebinds everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the executeBindings pass that zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 125 is the only variable id this layout accepts; any other id returns false and leaves
        // the binding untouched.
        if (125 == variableId) {
            // A non-null value of another type fails here with a ClassCastException.
            setViewModel((de.jaltavo.app.ui.storelocator.StoreLocatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable de.jaltavo.app.ui.storelocator.StoreLocatorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every mask except the bare 0x80 one. A new view model therefore
            // re-reads all observable values and rebinds the three cached click listeners, but
            // leaves the fab and progress-button callbacks alone.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding learn that variable 125 changed before the rebind is
        // requested.
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one ever registered, in executeBindings; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return ViewModelObservable((de.jaltavo.app.ui.storelocator.StoreLocatorViewModelObservable) object, fieldId);
        }
        return false;
    }
    // each observed property id marks its own dirty bit
    private boolean ViewModelObservable(de.jaltavo.app.ui.storelocator.StoreLocatorViewModelObservable ViewModelObservable, int fieldId) {
        // Property id 0 sets 0x1, which every value mask contains, so it refreshes all
        // observable-driven views. Returning true tells the caller a rebind is needed; ids this
        // layout does not use fall through to false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    // Of the masks, only 0x87 contains 0x4, so this refreshes just the title and
                    // subtitle from the store item.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    // Only 0x8b contains 0x8, so this refreshes just the progress button's
                    // visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    // Only 0x93 contains 0x10, so this refreshes just the progress state.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    // Only 0xa3 contains 0x20. With this bit alone, executeBindings calls only
                    // getFabVisibility and fab.setVisibility, and leaves the fab icon untouched
                    // because 0xc3 & 0x20 is 0.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    // Only 0xc3 contains 0x40, so this refreshes just the fab icon.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Property ids not listed above are ignored and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a change that arrives while the views
        // are being set marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the view model or observable is null: visibilities 0 (View.VISIBLE),
        // icon id 0, not locating, and null texts and listeners.
        int viewModelStatusVisibility = 0;
        int viewModelSearchIconResId = 0;
        de.jaltavo.app.ui.storelocator.StoreItem viewModelStoreItem = null;
        java.lang.String viewModelPartnerName = null;
        int viewModelFabVisibility = 0;
        de.jaltavo.app.ui.storelocator.StoreLocatorViewModelObservable viewModelObservable = null;
        de.jaltavo.app.ui.storelocator.StoreLocatorViewModel viewModel = mViewModel;
        de.jaltavo.core.data.network.api.model.types.BranchInfoType viewModelStoreItemBranchInfo = null;
        de.jaltavo.core.data.network.api.model.types.OrganizationPostalAddressType viewModelStoreItemBranchInfoBranchPostalAddress = null;
        boolean viewModelIsLocating = false;
        android.view.View.OnClickListener viewModelOpenStoreDetailsCoordinatorLayoutAndroidViewViewOpenStore = null;
        android.view.View.OnClickListener viewModelFavoriteClickedAndroidViewViewFavoriteClicked = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // Listeners are rebound only on a new view model or a full invalidation, and only when
            // a view model exists. Otherwise the locals stay null, and the setOnClickListener
            // calls below clear the listeners.
            if (((dirtyFlags & 0x82L) != 0) && (viewModel) != (null)) {
                    // One listener object of each kind is created lazily and reused; setValue
                    // points it at the current view model.
                    if (mViewModelFavoriteClicked == null) {
                        mViewModelFavoriteClicked = new OnClickListenerImpl();
                    }
                    viewModelFavoriteClickedAndroidViewViewFavoriteClicked = mViewModelFavoriteClicked.setValue(viewModel);
                    if (mViewModelOpenStore == null) {
                        mViewModelOpenStore = new OnClickListenerImpl1();
                    }
                    viewModelOpenStoreDetailsCoordinatorLayoutAndroidViewViewOpenStore = mViewModelOpenStore.setValue(viewModel);
            }

            // The observable is fetched on every pass, whatever bits are set, because the
            // registration below must follow the current view model.
            if ((viewModel) != (null)) {

                viewModelObservable = viewModel.getObservable();
            }

            // Ties local field 0 to this observable so its property changes reach onFieldChange;
            // with no view model, null is passed.
            updateRegistration(0, viewModelObservable);

            // Each value mask is 0x80 | 0x2 | 0x1 plus one property bit, here 0x8. The getter
            // therefore runs only when its own property, the whole observable, the view model or a
            // full invalidation changed.
            if (((dirtyFlags & 0x8bL) != 0) && (viewModelObservable) != (null)) {
                viewModelStatusVisibility = viewModelObservable.getStatusVisibility();
            }
            if (((dirtyFlags & 0xa3L) != 0) && (viewModelObservable) != (null)) {
                viewModelFabVisibility = viewModelObservable.getFabVisibility();
            }
            if (((dirtyFlags & 0x93L) != 0) && (viewModelObservable) != (null)) {
                viewModelIsLocating = viewModelObservable.isLocating();
            }
            if (((dirtyFlags & 0xc3L) != 0) && (viewModelObservable) != (null)) {
                viewModelSearchIconResId = viewModelObservable.getLocateIcon();
            }
            // The store item chain stops at the first null. Without a store item both name and
            // address stay null; a store item without branch info leaves only the address null.
            if (((dirtyFlags & 0x87L) != 0)) {

                if ((viewModelObservable) != (null)) {
                    viewModelStoreItem = viewModelObservable.getStoreItem();
                }

                if ((viewModelStoreItem) != (null)) {
                    viewModelPartnerName = viewModelStoreItem.getPartnerName();
                    viewModelStoreItemBranchInfo = viewModelStoreItem.getBranchInfo();
                }
                if ((viewModelStoreItemBranchInfo) != (null)) {
                    viewModelStoreItemBranchInfoBranchPostalAddress = viewModelStoreItemBranchInfo.branchPostalAddress;
                }
            }
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // The back button and header share the listener that calls openStoreDetails; the close
            // button gets the one whose onClick calls onNavigateClicked.
            this.backButton.setOnClickListener(viewModelOpenStoreDetailsCoordinatorLayoutAndroidViewViewOpenStore);
            this.closeButton.setOnClickListener(viewModelFavoriteClickedAndroidViewViewFavoriteClicked);
            this.headerLayout.setOnClickListener(viewModelOpenStoreDetailsCoordinatorLayoutAndroidViewViewOpenStore);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // These two are fixed objects that look up the view model when clicked, so they need
            // setting only once, on a full invalidation.
            this.fab.setOnClickListener(mCallback1);
            this.progressButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xa3L) != 0) {

            this.fab.setVisibility(viewModelFabVisibility);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            de.jaltavo.core.ui.widget.BindingAdapters.setFabIcon(this.fab, viewModelSearchIconResId);
        }
        if ((dirtyFlags & 0x87L) != 0) {

            de.jaltavo.core.ui.widget.BindingAdapters.setText(this.titleText, viewModelPartnerName);
            de.jaltavo.core.ui.widget.BindingAdapters.setPostalAddress(this.subtitleText, viewModelStoreItemBranchInfoBranchPostalAddress);
        }
        if ((dirtyFlags & 0x8bL) != 0) {

            this.progressButton.setVisibility(viewModelStatusVisibility);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            // Passes the isLocating flag, which is false when there is no observable.
            de.jaltavo.core.ui.widget.AbstractProgressButtonWidget.setProgress(this.progressButton, viewModelIsLocating);
        }
    }
    // callback 1 comes from the progress button, callback 2 from the fab
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelNeitherNull = false;
        de.jaltavo.app.ui.storelocator.StoreLocatorViewModel viewModel = null;

        switch(sourceId) {
            case 1: {


                // The view model is read at click time, so one set after binding is used; with
                // none set, the click does nothing.
                viewModel = mViewModel;


                viewModelNeitherNull = (viewModel) != (null);
                if (viewModelNeitherNull) {



                    viewModel.searchAtCameraLocation();
                }
                break;
            }
            case 2: {


                viewModel = mViewModel;


                viewModelNeitherNull = (viewModel) != (null);
                if (viewModelNeitherNull) {



                    viewModel.onLocateMeClicked();
                }
                break;
            }
        }
    }
    /**
     * Reusable listener that forwards each click, with its view, to onNavigateClicked on the view
     * model last passed to setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.jaltavo.app.ui.storelocator.StoreLocatorViewModel value;
        public OnClickListenerImpl setValue(de.jaltavo.app.ui.storelocator.StoreLocatorViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the result go straight to
            // setOnClickListener, where null clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onNavigateClicked(arg0);
        }
    }
    /**
     * Reusable listener that forwards each click, with its view, to openStoreDetails on the view
     * model last passed to setValue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.jaltavo.app.ui.storelocator.StoreLocatorViewModel value;
        public OnClickListenerImpl1 setValue(de.jaltavo.app.ui.storelocator.StoreLocatorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.openStoreDetails(arg0);
        }
    }
    @NonNull
    public static StoreLocatorActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, or none, since equals(null) is
        // false, throws instead of binding a view tree of another shape.
        if (!"layout/store_locator_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreLocatorActivityBinding(bindingComponent, view);
    }
}
