/*
 * Binds a deal card to a DealItemViewModel, showing its headline, expiry text, incentive text and
 * promo code. It uses the same dirty-mask scheme: setViewModel and change reports from the
 * observable set bits in mDirtyFlags, and executeBindings takes and clears them under the lock,
 * re-reads the flagged getters and writes the matching views. A listener built in the constructor
 * around this binding is attached to the copy layout on full rebinds. _internalCallbackOnCopy,
 * this binding's callback for it, asks the current view model to copy its promo code.
 */
package de.jaltavo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnCopyClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.onlineshopping.detail.DealItemViewModel;
import de.jaltavo.app.ui.onlineshopping.detail.DealItemViewModelObservable;

public class ViewOnlineShoppingDealItemBinding extends ViewDataBinding implements OnCopyClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The two views listed by id here have no binding expressions. mapBindings also places
        // them in the array at indexes 8 and 9, which is why it needs ten entries.
        sViewsWithIds.put(R.id.deals_body, 8);
        sViewsWithIds.put(R.id.copy_text, 9);
    }

    // Each bit marks a binding expression that has to be re-evaluated
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView copyText;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView dealsText;
    @NonNull
    public final android.widget.TextView indicatorText;
    @NonNull
    public final android.widget.TextView discountText;
    @NonNull
    public final android.widget.TextView copyableText;
    @NonNull
    public final de.jaltavo.core.ui.widget.CopyLayout copyLayout;
    @NonNull
    public final android.widget.LinearLayout detailsContainer;
    @NonNull
    private final android.support.v7.widget.CardView cardView;
    @Nullable
    private final de.jaltavo.core.ui.widget.CopyLayout.OnCopyClickListener copyClickListener;
    @Nullable
    private DealItemViewModel viewModel;

    public ViewOnlineShoppingDealItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Indexes 0 to 7 hold the bound views, whose tags are cleared below. copyText and
        // dealsText come from the id table and are only looked up, so their tags are left alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.priceText = (android.widget.TextView)bindings[6];
        this.priceText.setTag(null);
        this.copyText = (android.widget.TextView)bindings[9];
        this.iconView = (android.widget.ImageView)bindings[1];
        this.iconView.setTag(null);
        this.dealsText = (android.widget.TextView)bindings[8];
        this.indicatorText = (android.widget.TextView)bindings[2];
        this.indicatorText.setTag(null);
        this.discountText = (android.widget.TextView)bindings[7];
        this.discountText.setTag(null);
        this.cardView = (android.support.v7.widget.CardView)bindings[0];
        this.cardView.setTag(null);
        this.copyableText = (android.widget.TextView)bindings[5];
        this.copyableText.setTag(null);
        this.copyLayout = (de.jaltavo.core.ui.widget.CopyLayout)bindings[4];
        this.copyLayout.setTag(null);
        this.detailsContainer = (android.widget.LinearLayout)bindings[3];
        this.detailsContainer.setTag(null);
        setRootTag(root);
        // One listener is made per binding, with source id 1. It refers to this binding rather
        // than to a view model, so it stays valid when the view model changes.
        this.copyClickListener = new OnCopyClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x80 is the full-invalidate bit and is contained in every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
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
     * Only variable id 125 is handled; other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (125 == variableId) {
            setViewModel((DealItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is in every mask, so swapping the view model re-reads every property on the next
     * scheduled pass.
     */
    public void setViewModel(@Nullable DealItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Nullable
    public DealItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelObservable((DealItemViewModelObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 sets 0x1 and re-reads everything. Each other listed id sets a single bit: for example,
     * 0x10 belongs to mask 0x93 and so refreshes both the shown promo code and the text to copy.
     * Unknown ids return false and schedule nothing.
     */
    private boolean onChangeViewModelObservable(DealItemViewModelObservable ViewModelObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 78) {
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
        else if (fieldId == 36) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        de.jaltavo.app.ui.onlineshopping.detail.DealItemViewModel viewModel = this.viewModel;
        java.lang.CharSequence discountDaysLeft = null;
        java.lang.String promoCodeText = null;
        int promoCodeVisibility = 0;
        de.jaltavo.app.ui.onlineshopping.detail.DealItemViewModelObservable javaViewModelViewModelObservable = null;
        java.lang.String discountText = null;
        java.lang.String discountValue = null;

        // The mask is taken and cleared atomically, so changes made during the pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xffL) != 0) {

            // A null view model leaves the observable null, removes the listener from the previous
            // observable and skips every getter, so texts become null and promoCodeVisibility
            // stays 0 (View.VISIBLE).
            if (viewModel != null) {
                javaViewModelViewModelObservable = viewModel.getObservable();
            }
            updateRegistration(0, javaViewModelViewModelObservable);


            // Each mask is 0x80 | 0x2 | 0x1 plus one property bit: 0x93 = 0x80 + 0x10 + 0x2 + 0x1,
            // 0x8b adds 0x8, 0x87 adds 0x4, 0xc3 adds 0x40 and 0xa3 adds 0x20.
            if (((dirtyFlags & 0x93L) != 0) && (javaViewModelViewModelObservable != null)) {
                promoCodeText = javaViewModelViewModelObservable.getPromoCode();
            }
            if (((dirtyFlags & 0x8bL) != 0) && (javaViewModelViewModelObservable != null)) {
                promoCodeVisibility = javaViewModelViewModelObservable.getPromoCodeVisibility();
            }
            if (((dirtyFlags & 0x87L) != 0) && (javaViewModelViewModelObservable != null)) {
                discountText = javaViewModelViewModelObservable.getHeadline();
            }
            if (((dirtyFlags & 0xc3L) != 0) && (javaViewModelViewModelObservable != null)) {
                discountValue = javaViewModelViewModelObservable.getExpiryText();
            }
            if (((dirtyFlags & 0xa3L) != 0) && (javaViewModelViewModelObservable != null)) {
                discountDaysLeft = javaViewModelViewModelObservable.getIncentivationText();
            }
        }
        if ((dirtyFlags & 0xa3L) != 0) {

            de.jaltavo.core.ui.widget.BindingAdapters.setTextOrHide(this.priceText, discountDaysLeft);
        }
        // Runs only on full rebinds. The tint is a fixed resource color, and the listener only
        // needs attaching once per binding because it never changes.
        if ((dirtyFlags & 0x80L) != 0) {

            de.jaltavo.core.ui.widget.BindingAdapters.tintDrawable(this.iconView, getColorFromResource(this.iconView, R.color.text_dark_blue));
            this.copyLayout.setOnCopyClickListener(this.copyClickListener);
        }
        if ((dirtyFlags & 0x87L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.indicatorText, discountText);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, discountValue);
        }
        // The shown promo code and the text handed to the copy layout are set under the same mask,
        // so they always carry the same value.
        if ((dirtyFlags & 0x93L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.copyableText, promoCodeText);
            this.copyLayout.setTextToCopy(promoCodeText);
        }
        if ((dirtyFlags & 0x8bL) != 0) {

            // The promo-code visibility value is applied to the whole details container, not to a
            // single text view.
            this.detailsContainer.setVisibility(promoCodeVisibility);
        }
    }

    /**
     * The view model is read at click time, so a click acts on the current one and does nothing
     * when none is set. sourceId is not checked because only one listener, with id 1, exists.
     */
    @Override
    public final void _internalCallbackOnCopy(int sourceId) {
        DealItemViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.copyPromoCode();
        }
    }

    /**
     * Throws unless the root's tag equals this layout's marker string, so a binding is never built
     * over another layout's views.
     */
    @NonNull
    public static ViewOnlineShoppingDealItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_online_shopping_deal_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewOnlineShoppingDealItemBinding(bindingComponent, view);
    }
}
