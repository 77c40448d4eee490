/*
 * Binds a featured-shop row to a FeaturedShopViewModel and keeps its views in step with the
 * observable that view model exposes. The constructor picks six views out of the inflated tree and
 * marks everything dirty. setViewModel and change reports from the observable set bits in the
 * shared mDirtyFlags mask, and each of them schedules a rebind. executeBindings later takes and
 * clears that mask under the instance lock, re-reads only the getters whose bits are set and
 * writes the results into the views. bind builds a binding only over a root whose tag names this
 * layout.
 */
package de.jaltavo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.onlineshopping.list.featured.FeaturedShopViewModel;
import de.jaltavo.app.ui.onlineshopping.list.featured.FeaturedShopViewModelObservable;

public class ViewMobileShoppingFeaturedItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // Each bit marks a binding expression that has to be re-evaluated
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView dealCountText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private FeaturedShopViewModel viewModel;

    /**
     * The 1 given to super reserves one observed-object slot, slot 0, which executeBindings fills
     * with the view model's observable. mapBindings returns the tree's bound views in a six-entry
     * array, and each index below has to match the view stored there, or the cast fails or the
     * wrong view gets bound.
     */
    public ViewMobileShoppingFeaturedItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout)bindings[1];
        this.rootLayout.setTag(null);
        this.container = (android.widget.FrameLayout)bindings[0];
        this.container.setTag(null);
        this.titleText = (android.widget.TextView)bindings[4];
        this.titleText.setTag(null);
        this.imageView = (android.widget.ImageView)bindings[2];
        this.imageView.setTag(null);
        this.dealCountText = (android.widget.TextView)bindings[5];
        this.dealCountText.setTag(null);
        this.priceText = (android.widget.TextView)bindings[3];
        this.priceText.setTag(null);
        setRootTag(root);
        // Starts with every expression pending, so the first pass fills all views even before a
        // view model is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 0x100. Every mask in executeBindings contains that bit, so it
     * alone re-evaluates everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts only variable id 125. Any other id returns false with nothing changed, and an object
     * of another type passed for 125 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (125 == variableId) {
            setViewModel((FeaturedShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is in every mask, so a new view model, or null, re-reads every property.
     * requestRebind schedules executeBindings rather than running it here.
     */
    public void setViewModel(@Nullable FeaturedShopViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Nullable
    public FeaturedShopViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Only slot 0 is ever registered, so any other slot returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelObservable((FeaturedShopViewModelObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a field id from the observable into one dirty bit. Id 0 means all properties changed
     * and sets 0x1, which every mask contains. Each other listed id sets one bit that feeds one
     * view: for example, the id setting 0x4 only matters to mask 0x107, the click binding.
     * Returning true lets the base class schedule a rebind; unknown ids return false.
     */
    private boolean onChangeViewModelObservable(FeaturedShopViewModelObservable ViewModelObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String imageUrl = null;
        int dealCountInt = 0;
        de.jaltavo.app.ui.onlineshopping.list.featured.FeaturedShopViewModelObservable javaViewModelViewModelObservable = null;
        java.lang.String imageDescription = null;
        de.jaltavo.app.ui.onlineshopping.list.featured.FeaturedShopViewModel viewModel = this.viewModel;
        java.lang.String stringFormatdealIndicatordealCountText1 = null;
        int isDealsCountVisibleJavaViewModel = 0;
        de.jaltavo.core.data.partner.OnlineShoppingElement clickedElement = null;
        java.lang.String incentivationText = null;

        // Copying and clearing the mask under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 0x1ff is the union of all nine bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // With no view model the observable stays null and every getter below is skipped, so
            // views get null text, visibility 0 (View.VISIBLE) and a null click element.
            if (viewModel != null) {
                javaViewModelViewModelObservable = viewModel.getObservable();
            }
            // Registering on each pass moves the change listener to the current observable, or
            // drops it when that is null, after the view model or its observable is replaced.
            updateRegistration(0, javaViewModelViewModelObservable);


            // Each mask is 0x100 | 0x2 | 0x1 plus one property bit. For example, 0x107 = 0x100 +
            // 0x4 + 0x2 + 0x1, so the element is re-read on full invalidation, a new view model,
            // an all-fields change or a change to the field behind 0x4.
            if (((dirtyFlags & 0x107L) != 0) && (javaViewModelViewModelObservable != null)) {
                clickedElement = javaViewModelViewModelObservable.getElement();
            }
            if (((dirtyFlags & 0x183L) != 0) && (javaViewModelViewModelObservable != null)) {
                isDealsCountVisibleJavaViewModel = javaViewModelViewModelObservable.getDealsVisibility();
            }
            if (((dirtyFlags & 0x143L) != 0) && (javaViewModelViewModelObservable != null)) {
                dealCountInt = javaViewModelViewModelObservable.getDealsCount();
            }
            // This step has no null check, so with no observable the text is still formatted with
            // count 0. The count both picks the plural form and fills the format argument: 3
            // chooses the form for 3 and inserts 3.
            if (((dirtyFlags & 0x143L) != 0)) {

                dealCountText.getResources().getQuantityString(R.plurals.onlineshopping_deal_indicator, dealCountInt, java.lang.Integer.valueOf(dealCountInt));
                stringFormatdealIndicatordealCountText1 = dealCountText.getResources().getQuantityString(R.plurals.onlineshopping_deal_indicator, dealCountInt, java.lang.Integer.valueOf(dealCountInt));
            }
            if (((dirtyFlags & 0x10bL) != 0) && (javaViewModelViewModelObservable != null)) {
                imageUrl = javaViewModelViewModelObservable.getLogoUrl();
            }
            if (((dirtyFlags & 0x113L) != 0) && (javaViewModelViewModelObservable != null)) {
                imageDescription = javaViewModelViewModelObservable.getDisplayName();
            }
            if (((dirtyFlags & 0x123L) != 0) && (javaViewModelViewModelObservable != null)) {
                incentivationText = javaViewModelViewModelObservable.getIncentiveText();
            }
        }
        // Each view write reuses the mask of the read feeding it, so a view is touched only when
        // its value was just re-read.
        if ((dirtyFlags & 0x107L) != 0) {

            de.jaltavo.app.ui.onlineshopping.list.OnlineShoppingListBinder.bindShopClick(this.rootLayout, clickedElement);
        }
        if ((dirtyFlags & 0x123L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, incentivationText);
        }
        if ((dirtyFlags & 0x10bL) != 0) {

            de.jaltavo.core.ui.widget.BindingAdapters.loadImage(this.imageView, imageUrl, false);
        }
        if ((dirtyFlags & 0x143L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dealCountText, stringFormatdealIndicatordealCountText1);
        }
        if ((dirtyFlags & 0x183L) != 0) {

            this.dealCountText.setVisibility(isDealsCountVisibleJavaViewModel);
        }
        // Only invalidateAll sets 0x100, so the fixed tint color is applied on full rebinds and
        // not on view model or field changes.
        if ((dirtyFlags & 0x100L) != 0) {

            de.jaltavo.app.ui.onlineshopping.list.OnlineShoppingListBinder.bindDrawableTint(this.dealCountText, getColorFromResource(this.dealCountText, R.color.text_dark_grey));
        }
        if ((dirtyFlags & 0x113L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, imageDescription);
        }
    }

    /**
     * Throws unless the view's tag equals this layout's marker string, so the binding is never
     * built over another layout's views. An untagged view also fails, with null in the message.
     */
    @NonNull
    public static ViewMobileShoppingFeaturedItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_mobile_shopping_featured_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMobileShoppingFeaturedItemBinding(bindingComponent, view);
    }
}
