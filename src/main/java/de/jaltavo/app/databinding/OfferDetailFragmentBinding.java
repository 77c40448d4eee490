/*
 * Binds the offer detail screen's 22 views to an OfferDetailViewModel and its
 * OfferDetailViewModelObservable, and sends four button clicks back to the view model. Changes
 * arrive through setViewModel or through property notifications from the observable. Each of these
 * ORs one bit into mDirtyFlags under this object's lock and leads to a rebind. executeBindings
 * then takes and clears those bits, re-reads only the getters whose mask they hit, and writes the
 * results to the views. The single viewModel field is shared by executeBindings and the click
 * handler.
 */
package de.jaltavo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.coupons.detail.OfferDetailViewModel;
import de.jaltavo.app.ui.coupons.detail.OfferDetailViewModelObservable;
import de.jaltavo.app.ui.widget.ActivateButtonWidget;
import de.jaltavo.core.data.coupon.Coupon;
import de.jaltavo.core.ui.widget.BindingAdapters;

/**
 * Implementing the click Listener interface lets each of the four OnClickListener instances
 * forward its click, tagged with a source id, to _internalCallbackOnClick.
 */
public class OfferDetailFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts, nothing here resolves through include markers.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.ImageView couponImage;
    @NonNull
    private final android.widget.ViewSwitcher mboundView2;
    @NonNull
    private final android.widget.ImageView bannerImage;
    @NonNull
    private final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    private final android.widget.ImageView badgeImage;
    @NonNull
    public final android.widget.TextView messageView;
    @NonNull
    private final android.widget.TextView codeView;
    @NonNull
    private final android.widget.Button expandButton;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    public final ActivateButtonWidget activateButton;
    @NonNull
    private final android.widget.Button primaryButton;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.widget.TextView detailView;
    @NonNull
    private final android.widget.TextView priceView;
    @NonNull
    private final android.widget.TextView valueView;
    @NonNull
    private final android.widget.Button secondaryButton;
    @NonNull
    private final android.widget.TextView hintView;
    @NonNull
    private final android.widget.TextView secondaryHintView;
    @NonNull
    private final android.widget.TextView descriptionView;

    /**
     * Read by executeBindings and by the click handler. When it is null, the views get default
     * values and clicks do nothing.
     */
    @Nullable
    private OfferDetailViewModel viewModel;

    /**
     * The four listeners are built once in the constructor and attached only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bit 0x1 marks the whole observable, 0x2 the view model, 0x4 to 0x200000 single observable
     * properties, and 0x400000 a full rebind. The initial -1 sets all bits, but the constructor's
     * invalidateAll replaces it with 0x400000.
     */
    private long mDirtyFlags = -1L;

    public OfferDetailFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observables this binding tracks. The view model's observable takes
        // local field id 0, matching updateRegistration(0, ...) and onFieldChange.
        super(bindingComponent, root, 1);
        // Returns 22 views indexed by their binding tag position. The casts below depend on these
        // indexes, so a layout whose tags change order would throw ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.activateButton = (ActivateButtonWidget) bindings[9];
        // Each tag is cleared after lookup so the binding markers don't stay on the views.
        this.activateButton.setTag(null);
        this.couponImage = (ImageView) bindings[5];
        this.couponImage.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.primaryButton = (Button) bindings[11];
        this.primaryButton.setTag(null);
        this.subtitleView = (TextView) bindings[12];
        this.subtitleView.setTag(null);
        this.detailView = (TextView) bindings[13];
        this.detailView.setTag(null);
        this.priceView = (TextView) bindings[14];
        this.priceView.setTag(null);
        this.valueView = (TextView) bindings[15];
        this.valueView.setTag(null);
        this.secondaryButton = (Button) bindings[16];
        this.secondaryButton.setTag(null);
        this.hintView = (TextView) bindings[17];
        this.hintView.setTag(null);
        this.secondaryHintView = (TextView) bindings[18];
        this.secondaryHintView.setTag(null);
        this.descriptionView = (TextView) bindings[19];
        this.descriptionView.setTag(null);
        this.mboundView2 = (ViewSwitcher) bindings[2];
        this.mboundView2.setTag(null);
        this.expandButton = (Button) bindings[20];
        this.expandButton.setTag(null);
        this.codeView = (TextView) bindings[21];
        this.codeView.setTag(null);
        this.bannerImage = (ImageView) bindings[3];
        this.bannerImage.setTag(null);
        this.iconImage = (ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.badgeImage = (ImageView) bindings[6];
        this.badgeImage.setTag(null);
        this.messageView = (TextView) bindings[8];
        this.messageView.setTag(null);
        this.titleView = (TextView) bindings[7];
        this.titleView.setTag(null);
        // Ties this binding to the root view so the framework can find it from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1
        // activate, 2 primary, 3 secondary, 4 expand.
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x400000 is part of every mask executeBindings
                // tests, so this one bit forces every read and every view write, and any bits it
                // overwrites are covered anyway.
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one from setViewModel whose rebind hasn't run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 125 is the only variable id this binding accepts. Any other id returns false, so the
        // caller can tell the variable isn't part of this layout.
        if (125 == variableId) {
            setViewModel((OfferDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OfferDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is in every property mask, so a new view model (even null) re-reads the
            // observable and every getter on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Informs callbacks registered on this binding for property id 125 before the rebind is
        // requested.
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only tracked observable. Any other id returns false and
            // requests no rebind.
            case 0 :
                return onChangeObservable((OfferDetailViewModelObservable) object, fieldId);
        }
        return false;
    }

    // Maps a changed property id of the observable to its dirty flag.
    private boolean onChangeObservable(OfferDetailViewModelObservable observable, int fieldId) {
        // Id 0 is the catch-all notification for the whole observable. Bit 0x1 is in every mask
        // except the listener one, so it refreshes every observable-backed view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // Property id 20 sets 0x4, which only mask 0x400007 tests. It re-reads the coupon and
            // rewrites the title, message, code, content visibility and activate button look.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    // Example: property id 44 sets 0x8, which only mask 0x40000b tests, so only
                    // the view switcher's displayed child is recomputed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        // Unknown property ids leave the flags untouched and return false, so no rebind is
        // scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at 0, null or false. When the view model or its observable is null,
        // these defaults are what the write phase pushes to the views.
        int observableValueTextRes = 0;
        String observableSubtitle = null;
        String couponId = null;
        int switcherChild = 0;
        int observablePrimaryActionVisibility = 0;
        String observableCouponImageUrl = null;
        OfferDetailViewModelObservable observable = null;
        int observableDescriptionMaxLines = 0;
        boolean observableActivationEnabled = false;
        String observableDescription = null;
        String observablePrimaryButtonText = null;
        String buttonText = null;
        String observableBannerImageUrl = null;
        boolean observableLoading = false;
        Drawable expandButtonDrawable = null;
        int observableHintVisibility = 0;
        int observablePriceTextRes = 0;
        boolean observablePrimaryButtonEnabled = false;
        String observableBadgeImageUrl = null;
        String observableIconImageUrl = null;
        OfferDetailViewModel viewModel = this.viewModel;
        String title = null;
        int contentVisibility = 0;
        String message = null;
        int buttonColor = 0;
        String observableDetail = null;
        int observableStoreLocatorVisibility = 0;
        int buttonIcon = 0;

        // 0x7fffff covers bits 0 through 22, which is every bit the setters and notifications can
        // set. Any pending change therefore re-fetches the observable.
        if ((dirtyFlags & 0x7fffffL) != 0) {
            if (viewModel != null) {
                // read viewModel.observable
                observable = viewModel.getObservable();
            }
            // Runs on every pass, so the listener follows whichever observable the view model
            // currently returns, and its changes reach onFieldChange with local id 0.
            updateRegistration(0, observable);

            // Mask 0x400007 is full rebind 0x400000 + coupon property 0x4 + view model 0x2 + whole
            // observable 0x1. Example: after setViewModel only 0x2 is set, and 0x2 & 0x400007 is
            // nonzero, so the coupon fields are re-read.
            if ((dirtyFlags & 0x400007L) != 0) {
                Coupon coupon = null;
                if (observable != null) {
                    coupon = observable.getCoupon();
                }
                boolean couponNull = coupon == null;
                if ((dirtyFlags & 0x400007L) != 0) {
                    if (couponNull) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // With a null coupon all six values stay at their defaults. The activate button
                // gets color 0, icon 0 and null text, and the code, message and title views get
                // null.
                if (coupon != null) {
                    buttonColor = coupon.getButtonColor();
                    couponId = coupon.getCouponID();
                    message = coupon.getMessage();
                    buttonText = coupon.getButtonText();
                    title = coupon.getTitle();
                    buttonIcon = coupon.getButtonIcon();
                }
                // the content stays invisible until a coupon is present
                contentVisibility = couponNull ? View.INVISIBLE : View.VISIBLE;
            }
            // Each getter below runs only when its own property bit, 0x2, 0x1 or 0x400000 is set.
            // Example: mask 0x420003 re-reads the store-locator subline for property id 56 (bit
            // 0x20000), and for none of the others.
            if ((dirtyFlags & 0x420003L) != 0 && observable != null) {
                observableValueTextRes = observable.getStoreLocatorSublineRes();
            }
            if ((dirtyFlags & 0x402003L) != 0 && observable != null) {
                observableSubtitle = observable.getPrimaryText();
            }
            // Mask 0x600003 ties the expand arrow to property id 46 (bit 0x200000).
            if ((dirtyFlags & 0x600003L) != 0) {
                boolean observableDescriptionExpanded = false;
                if (observable != null) {
                    observableDescriptionExpanded = observable.isExpanded();
                }
                if ((dirtyFlags & 0x600003L) != 0) {
                    if (observableDescriptionExpanded) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // An expanded description gets the arrow-down drawable and a collapsed one the
                // arrow-up drawable, both loaded through the expand button's own resources.
                expandButtonDrawable = observableDescriptionExpanded ? getDrawableFromResource(expandButton, R.drawable.ic_arrowdown_aqua_ma) : getDrawableFromResource(expandButton, R.drawable.ic_arrowup_aqua_ma);
            }
            if ((dirtyFlags & 0x40000bL) != 0) {
                boolean observableAlternateImageShown = false;
                if (observable != null) {
                    observableAlternateImageShown = observable.hasBigCouponImage();
                }
                if ((dirtyFlags & 0x40000bL) != 0) {
                    if (observableAlternateImageShown) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // hasBigCouponImage true selects switcher child 1 and false selects child 0. A
                // null observable also gives child 0.
                switcherChild = observableAlternateImageShown ? 1 : 0;
            }
            if ((dirtyFlags & 0x400403L) != 0 && observable != null) {
                observablePrimaryActionVisibility = observable.getBranchButtonVisibility();
            }
            if ((dirtyFlags & 0x400043L) != 0 && observable != null) {
                observableCouponImageUrl = observable.getPartnerLogoImageUrl();
            }
            if ((dirtyFlags & 0x480003L) != 0 && observable != null) {
                observableDescriptionMaxLines = observable.getLoadingStepCount();
            }
            if ((dirtyFlags & 0x400103L) != 0 && observable != null) {
                observableActivationEnabled = observable.canActivate();
            }
            if ((dirtyFlags & 0x500003L) != 0 && observable != null) {
                observableDescription = observable.getDescriptionText();
            }
            if ((dirtyFlags & 0x401003L) != 0 && observable != null) {
                observablePrimaryButtonText = observable.getBothJtsButtonText();
            }
            if ((dirtyFlags & 0x400013L) != 0 && observable != null) {
                observableBannerImageUrl = observable.getBigCouponImageUrl();
            }
            if ((dirtyFlags & 0x400203L) != 0 && observable != null) {
                observableLoading = observable.isLoading();
            }
            if ((dirtyFlags & 0x440003L) != 0 && observable != null) {
                observableHintVisibility = observable.getCouponUsageVisibility();
            }
            if ((dirtyFlags & 0x410003L) != 0 && observable != null) {
                observablePriceTextRes = observable.getStoreLocatorHeadlineRes();
            }
            if ((dirtyFlags & 0x400803L) != 0 && observable != null) {
                observablePrimaryButtonEnabled = observable.isActivationBlocked();
            }
            if ((dirtyFlags & 0x400083L) != 0 && observable != null) {
                observableBadgeImageUrl = observable.getFmcgLogoUrl();
            }
            if ((dirtyFlags & 0x400023L) != 0 && observable != null) {
                observableIconImageUrl = observable.getPartnerLogoUrl();
            }
            if ((dirtyFlags & 0x404003L) != 0 && observable != null) {
                observableDetail = observable.getValueText();
            }
            if ((dirtyFlags & 0x408003L) != 0 && observable != null) {
                observableStoreLocatorVisibility = observable.getStoreLocatorVisibility();
            }
        }

        // Views are written only after every value has been read. Each write block uses the same
        // mask as its read, so a view is rewritten only when its source may have changed.
        if ((dirtyFlags & 0x400007L) != 0) {
            this.activateButton.setButtonColor(buttonColor);
            this.activateButton.setButtonIcon(buttonIcon);
            this.activateButton.setText(buttonText);
            this.mboundView1.setVisibility(contentVisibility);
            BindingAdapters.setText(this.codeView, couponId);
            BindingAdapters.setText(this.messageView, message);
            BindingAdapters.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x400103L) != 0) {
            this.activateButton.setEnabled(observableActivationEnabled);
        }
        // Only the full-rebind bit attaches listeners, so they are set once after construction or
        // invalidateAll. They look up the view model at click time, so a later setViewModel needs
        // no reattach.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.activateButton.setOnClickListener(mCallback1);
            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback3);
            this.expandButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x400203L) != 0) {
            this.activateButton.setShowProgress(observableLoading);
        }
        if ((dirtyFlags & 0x400043L) != 0) {
            BindingAdapters.loadImage(this.couponImage, observableCouponImageUrl, true);
        }
        if ((dirtyFlags & 0x400403L) != 0) {
            this.mboundView10.setVisibility(observablePrimaryActionVisibility);
        }
        if ((dirtyFlags & 0x400803L) != 0) {
            this.primaryButton.setEnabled(observablePrimaryButtonEnabled);
        }
        if ((dirtyFlags & 0x401003L) != 0) {
            BindingAdapters.setText(this.primaryButton, observablePrimaryButtonText);
        }
        if ((dirtyFlags & 0x402003L) != 0) {
            BindingAdapters.setText(this.subtitleView, observableSubtitle);
        }
        if ((dirtyFlags & 0x404003L) != 0) {
            BindingAdapters.setText(this.detailView, observableDetail);
        }
        // One visibility value, re-read on property id 57 (bit 0x8000), shows or hides the
        // headline, subline and store-locator button together.
        if ((dirtyFlags & 0x408003L) != 0) {
            this.priceView.setVisibility(observableStoreLocatorVisibility);
            this.valueView.setVisibility(observableStoreLocatorVisibility);
            this.secondaryButton.setVisibility(observableStoreLocatorVisibility);
        }
        if ((dirtyFlags & 0x410003L) != 0) {
            BindingAdapters.setTextResource(this.priceView, observablePriceTextRes);
        }
        if ((dirtyFlags & 0x420003L) != 0) {
            BindingAdapters.setTextResource(this.valueView, observableValueTextRes);
        }
        // Both hint views share the usage visibility, re-read on property id 77 (bit 0x40000).
        if ((dirtyFlags & 0x440003L) != 0) {
            this.hintView.setVisibility(observableHintVisibility);
            this.secondaryHintView.setVisibility(observableHintVisibility);
        }
        if ((dirtyFlags & 0x480003L) != 0) {
            this.descriptionView.setMaxLines(observableDescriptionMaxLines);
        }
        if ((dirtyFlags & 0x500003L) != 0) {
            BindingAdapters.setText(this.descriptionView, observableDescription);
        }
        if ((dirtyFlags & 0x40000bL) != 0) {
            // Applied after the image loads above are queued, but the switcher only changes which
            // child shows, so the order doesn't affect what each image view receives.
            this.mboundView2.setDisplayedChild(switcherChild);
        }
        if ((dirtyFlags & 0x600003L) != 0) {
            // Sets the arrow chosen above as the expand button's bottom compound drawable,
            // replacing the previous one.
            TextViewBindingAdapter.setDrawableBottom(expandButton, expandButtonDrawable);
        }
        if ((dirtyFlags & 0x400013L) != 0) {
            BindingAdapters.loadImage(this.bannerImage, observableBannerImageUrl, false);
        }
        if ((dirtyFlags & 0x400023L) != 0) {
            BindingAdapters.loadImage(this.iconImage, observableIconImageUrl, true);
        }
        if ((dirtyFlags & 0x400083L) != 0) {
            BindingAdapters.loadImage(this.badgeImage, observableBadgeImageUrl, false);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each listener got in the constructor. Each case acts only when a view
        // model is set; otherwise the click is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                OfferDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.displayCouponDetails();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                OfferDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.activateCoupon();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                OfferDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.observable
                OfferDetailViewModelObservable viewModelObservable = null;
                // viewModel.observable != null
                boolean viewModelObservableJavaLangObjectNull = false;

                // The expand toggle needs both the view model and its observable. If either is
                // null, the click does nothing.
                if (viewModelJavaLangObjectNull) {

                    viewModelObservable = viewModel.getObservable();

                    viewModelObservableJavaLangObjectNull = (viewModelObservable) != (null);
                    if (viewModelObservableJavaLangObjectNull) {

                        viewModelObservable.toggleExpanded();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                OfferDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.jumpToStoreLocator();
                }
                break;
            }
        }
    }

    @NonNull
    public static OfferDetailFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted. Any other view, including one
        // with no tag, throws a RuntimeException that quotes the tag found. A null
        // bindingComponent is passed on to the constructor unchanged.
        if (!"layout/offer_detail_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OfferDetailFragmentBinding(bindingComponent, view);
    }
}
