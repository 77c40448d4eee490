/*
 * Binds an online-shopping list screen's views to an OnlineShoppingListViewModel: a tab strip, a
 * list, an empty view and a progress bar. The view model comes in through setViewModel or
 * setVariable. Its observable is registered in slot 0, so field changes come back through
 * onFieldChange. Each setter or field change ORs one bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the flags under the lock, and rereads and reapplies only
 * the values whose mask overlaps them. Bit 0x100 from invalidateAll is in every mask, so it forces
 * a full pass.
 */
package de.jaltavo.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentOnlineshoppingListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    private final de.jaltavo.app.ui.widget.EmptyView emptyView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ListView listView;
    // variables
    @Nullable
    private de.jaltavo.app.ui.onlineshopping.list.OnlineShoppingListViewModel viewModel;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x100. Reading
     * the masks in executeBindings: 0x1 is a replaced observable, 0x2 a new view model, 0x4
     * selectedTab, 0x8 contentVisibility, 0x10 featuredShops, 0x20 shopMap, 0x40 emptyVisibility,
     * 0x80 loadingVisibility and 0x100 everything.
     */
    private long mDirtyFlags = -1L;

    public FragmentOnlineshoppingListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which updateRegistration(0, ...) in executeBindings
        // fills with the view model's observable.
        super(bindingComponent, root, 1);
        // Collects five views into an array indexed by layout position, so each cast below must
        // match the view at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.tabLayout.setTag(null);
        this.emptyView = (de.jaltavo.app.ui.widget.EmptyView) bindings[3];
        this.emptyView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.listView = (android.widget.ListView) bindings[2];
        this.listView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets every view even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x100 alone already selects every
                // update in executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any pending bit, including ones set by field changes since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 125 is the id setViewModel also reports through notifyPropertyChanged; any other id
        // returns false and leaves nothing set.
        if (125 == variableId) {
            setViewModel((de.jaltavo.app.ui.onlineshopping.list.OnlineShoppingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.jaltavo.app.ui.onlineshopping.list.OnlineShoppingListViewModel viewModel) {
        // Null is accepted. The next pass then registers no observable and applies the local
        // defaults: 0 for every visibility (View.VISIBLE), null for both lists and tab 0.
        this.viewModel = viewModel;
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
                // Slot 0 is the only one registered, so any other slot returns false.
                return onChangeObservable((de.jaltavo.app.ui.onlineshopping.list.OnlineShoppingListViewModelObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservable(de.jaltavo.app.ui.onlineshopping.list.OnlineShoppingListViewModelObservable Observable, int fieldId) {
        // fieldId 0 means the whole observable changed. It sets 0x1, which every read mask
        // includes. Each other id maps to the one bit whose mask reads that value, for example 90
        // to 0x4 to selectedTab.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
            // Copying and zeroing under one lock means a change that arrives during the pass sets
            // fresh bits and gets its own rebind rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.support.design.widget.TabLayout.OnTabSelectedListener tabSelectedListener = null;
        java.util.List<de.jaltavo.core.data.partner.OnlineShoppingElement> featuredShops = null;
        int selectedTab = 0;
        int emptyVisibility = 0;
        int loadingVisibility = 0;
        de.jaltavo.app.ui.onlineshopping.list.OnlineShoppingListViewModel viewModel = this.viewModel;
        java.util.LinkedHashMap<java.lang.String, java.util.List<de.jaltavo.core.data.partner.OnlineShoppingElement>> shopMap = null;
        int contentVisibility = 0;
        de.jaltavo.app.ui.onlineshopping.list.OnlineShoppingListViewModelObservable observable = null;

        // 0x1ff is every bit. With any flag set, the observable is fetched again, so a replaced
        // observable is re-registered in slot 0.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if (viewModel != null) {
                // read viewModel.Observable
                observable = viewModel.getObservable();
            }
            // With a null observable the slot is cleared, and every value below keeps its default.
            updateRegistration(0, observable);

            // Example: after fieldId 35 only 0x40 is set. 0x40 & 0x143 is nonzero but 0x40 & 0x107
            // is zero, so only emptyVisibility is read and applied.
            if ((dirtyFlags & 0x143L) != 0 && observable != null) {
                // read viewModel.Observable.emptyVisibility
                emptyVisibility = observable.getEmptyVisibility();
            }
            if ((dirtyFlags & 0x10bL) != 0 && observable != null) {
                // read viewModel.Observable.contentVisibility
                contentVisibility = observable.getContentVisibility();
            }
            if ((dirtyFlags & 0x113L) != 0 && observable != null) {
                // read viewModel.Observable.featuredShops
                featuredShops = observable.getFeaturedShops();
            }
            if ((dirtyFlags & 0x107L) != 0 && observable != null) {
                // read viewModel.Observable.selectedTab
                selectedTab = observable.getSelectedTab();
            }
            if ((dirtyFlags & 0x183L) != 0 && observable != null) {
                // read viewModel.Observable.loadingVisibility
                loadingVisibility = observable.getLoadingVisibility();
            }
            if ((dirtyFlags & 0x123L) != 0 && observable != null) {
                // read viewModel.Observable.shopMap
                shopMap = observable.getShopMap();
            }
            // The tab listener comes from the view model itself, not the observable, so only bits
            // 0x2 and 0x100 fetch it again.
            if ((dirtyFlags & 0x102L) != 0 && viewModel != null) {
                // read viewModel.createTabListener()
                tabSelectedListener = viewModel.createTabListener();
            }
        }
        // All views are written after all values are read, so each pass works from one snapshot of
        // the observable.
        if ((dirtyFlags & 0x107L) != 0) {
            de.jaltavo.core.ui.widget.BindingAdapters.selectTab(this.tabLayout, selectedTab);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.tabLayout.addOnTabSelectedListener(tabSelectedListener);
        }
        if ((dirtyFlags & 0x143L) != 0) {
            this.emptyView.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x183L) != 0) {
            this.progressBar.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x10bL) != 0) {
            this.listView.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x113L) != 0) {
            // Both binders write to the same ListView; when both run, bindShopList runs second.
            de.jaltavo.app.ui.onlineshopping.list.OnlineShoppingListBinder.bindFeaturedShopList(this.listView, featuredShops);
        }
        if ((dirtyFlags & 0x123L) != 0) {
            de.jaltavo.app.ui.onlineshopping.list.OnlineShoppingListBinder.bindShopList(this.listView, shopMap);
        }
    }
    @NonNull
    public static FragmentOnlineshoppingListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails with a RuntimeException
        // naming the tag found.
        if (!"layout/fragment_onlineshopping_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOnlineshoppingListBinding(bindingComponent, view);
    }
}
