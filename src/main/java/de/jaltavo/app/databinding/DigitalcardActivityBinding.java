/*
 * Binds the digital card activity layout to a DigitalCardViewModel and the observable returned by
 * its getObservable(). The constructor looks up the views once. setViewModel and property
 * callbacks from the observable set bits in mDirtyFlags and request a rebind. executeBindings then
 * reads those bits, pulls only the affected values from the observable and pushes them into the
 * views. Input goes the other way: typed card numbers reach the observable through an inverse
 * binding listener, and clicks on the activate and wallet buttons reach the view model through
 * _internalCallbackOnClick.
 */
package de.jaltavo.app.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.jaltavo.app.R;

public class DigitalcardActivityBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views that have an id but no binding expression, mapped to slots 18 to 25 of
        // the array built by mapBindings. The constructor reads these slots without touching their
        // tags, and reads slots 0 to 17 for the views whose tags it clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_appbar, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.divider2, 20);
        sViewsWithIds.put(R.id.plentiCardOnItsWayTitle, 21);
        sViewsWithIds.put(R.id.plentiCardActivateBody, 22);
        sViewsWithIds.put(R.id.activateCardnumberTxtInputLayout, 23);
        sViewsWithIds.put(R.id.activateControlNumberTxtInputLayout, 24);
        sViewsWithIds.put(R.id.paybackFontTextView, 25);
    }
    // views
    @NonNull
    public final android.widget.EditText cardNumberInput;
    @NonNull
    public final de.jaltavo.core.ui.widget.ProgressButtonWidget activateButton;
    @NonNull
    public final android.support.constraint.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.EditText controlNumberInput;
    @NonNull
    public final android.support.design.widget.TextInputLayout cardNumberLayout;
    @NonNull
    public final android.support.design.widget.TextInputLayout controlNumberLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageView cardImage;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout cardContainer;
    @NonNull
    private final android.widget.TextView activationStateText;
    @NonNull
    private final android.widget.ImageButton walletButton;
    @NonNull
    private final android.widget.LinearLayout activationLayout;
    @NonNull
    private final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    @NonNull
    private final android.widget.LinearLayout loadingContainer;
    @NonNull
    public final android.widget.TextView paybackFontText;
    @NonNull
    public final android.widget.TextView bodyText;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.TextView activateBodyText;
    @NonNull
    public final android.widget.ViewSwitcher switcher;
    @NonNull
    public final android.widget.TextView onWayTitleText;
    @NonNull
    public final android.widget.ImageView pendingImage;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private de.jaltavo.app.ui.digitalcard.DigitalCardViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener walletClickListener;
    @Nullable
    private final android.view.View.OnClickListener activateClickListener;
    /**
     * Bit set of pending updates, read and written under synchronized(this). 0x1 stands for the
     * observable as a whole and 0x2 for the view model. 0x4 to 0x10000 each stand for one
     * observable property, and 0x20000 for a full invalidation. It starts at -1, with every bit
     * set, and the constructor's invalidateAll call replaces that with 0x20000.
     */
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener cardNumberInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed card number back into viewModel.getObservable()
            java.lang.String cardNumber = android.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumberInput);
            de.jaltavo.app.ui.digitalcard.DigitalCardViewModel viewModel = mViewModel;
            if (viewModel != null) {
                de.jaltavo.app.ui.digitalcard.DigitalCardViewModelObservable viewModelObservable = viewModel.getObservable();
                if (viewModelObservable != null) {
                    viewModelObservable.setCardNumberInput(((java.lang.CharSequence) cardNumber));
                }
            }
        }
    };

    /**
     * The 1 passed to super is the number of observed local slots. Slot 0 holds the view model's
     * observable, registered in executeBindings. mapBindings fills 26 slots from the view tree.
     */
    public DigitalcardActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.cardNumberInput = (android.widget.EditText) bindings[9];
        // Tags are cleared only on views taken from the tagged slots.
        this.cardNumberInput.setTag(null);
        this.activateButton = (de.jaltavo.core.ui.widget.ProgressButtonWidget) bindings[10];
        this.activateButton.setTag(null);
        this.contentLayout = (android.support.constraint.ConstraintLayout) bindings[7];
        this.contentLayout.setTag(null);
        this.controlNumberInput = (android.widget.EditText) bindings[8];
        this.controlNumberInput.setTag(null);
        this.cardNumberLayout = (android.support.design.widget.TextInputLayout) bindings[23];
        this.controlNumberLayout = (android.support.design.widget.TextInputLayout) bindings[24];
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.divider = (android.view.View) bindings[20];
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[18];
        this.cardImage = (android.widget.ImageView) bindings[13];
        this.cardImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardContainer = (android.widget.LinearLayout) bindings[1];
        this.cardContainer.setTag(null);
        this.activationStateText = (android.widget.TextView) bindings[15];
        this.activationStateText.setTag(null);
        this.walletButton = (android.widget.ImageButton) bindings[17];
        this.walletButton.setTag(null);
        this.activationLayout = (android.widget.LinearLayout) bindings[4];
        this.activationLayout.setTag(null);
        this.progressBar = (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.loadingContainer = (android.widget.LinearLayout) bindings[6];
        this.loadingContainer.setTag(null);
        this.paybackFontText = (android.widget.TextView) bindings[25];
        this.bodyText = (android.widget.TextView) bindings[12];
        this.bodyText.setTag(null);
        this.errorText = (android.widget.TextView) bindings[14];
        this.errorText.setTag(null);
        this.activateBodyText = (android.widget.TextView) bindings[22];
        this.switcher = (android.widget.ViewSwitcher) bindings[11];
        this.switcher.setTag(null);
        this.onWayTitleText = (android.widget.TextView) bindings[21];
        this.pendingImage = (android.widget.ImageView) bindings[16];
        this.pendingImage.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[19];
        setRootTag(root);
        // listeners
        walletClickListener = new OnClickListener(this, 2);
        activateClickListener = new OnClickListener(this, 1);
        // Sets only bit 0x20000, which every mask in executeBindings contains. The first pass
        // therefore fills every view and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any other pending bits. That is harmless
                // because 0x20000 alone selects every update in executeBindings.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including -1 before the constructor has run
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any other id returns false, telling the caller this layout has no such variable. A value of
     * the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 125 is the id of the viewModel variable
            if (125 == variableId) {
                setViewModel((de.jaltavo.app.ui.digitalcard.DigitalCardViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable de.jaltavo.app.ui.digitalcard.DigitalCardViewModel ViewModel) {
        // The field is written outside the lock. Bit 0x2 is part of every property mask, so the
        // next pass calls getObservable() again and refreshes every view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, the one filled by updateRegistration(0, ...). Any
        // other slot is ignored and reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservable((de.jaltavo.app.ui.digitalcard.DigitalCardViewModelObservable) object, fieldId);
        }
        return false;
    }
    // field ids are the generated property ids of the observable
    private boolean onChangeViewModelObservable(de.jaltavo.app.ui.digitalcard.DigitalCardViewModelObservable ViewModelObservable, int fieldId) {
        // Id 0 sets bit 0x1, which every property mask contains, so it refreshes all views. Every
        // other handled id sets the one bit whose masks in executeBindings update the matching
        // views. For example, id 12 sets 0x10, and mask 0x20013 = 0x20000 | 0x10 | 0x3 then
        // refreshes titleText. Returning true requests a rebind, while an unknown id returns false
        // and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 15) {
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
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObservableError = null;
        java.lang.String viewModelObservableEnteredDigitalCardControlNumber = null;
        int viewModelObservableViewSwitcherChild = 0;
        int viewModelObservableProgressBarVisibility = 0;
        de.jaltavo.app.ui.digitalcard.DigitalCardViewModelObservable viewModelObservable = null;
        boolean viewModelObservableNotBusy = false;
        int viewModelObservablePointsBalance = 0;
        de.jaltavo.app.ui.digitalcard.DigitalCardViewModel viewModel = mViewModel;
        int viewModelObservableActivationState;
        int viewModelObservableLoadingContainerVisibility;
        java.lang.CharSequence viewModelObservableCardNumberInput;
        boolean viewModelObservableIsBusy;
        android.graphics.Bitmap viewModelObservableBarcode;
        java.lang.String viewModelObservableTitleText;
        int viewModelObservableVisibility;
        boolean viewModelObservableIsEnteredCardNumberValid;
        int viewModelObservableContentVisibility;
        int viewModelObservableWalletButtonVisibility;

        // 0x3ffff covers all 18 flag bits, so any pending change calls getObservable() again and
        // renews registration slot 0. If the view model returns a different observable, the
        // property listener moves to it.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            if (viewModel != null) {
                // read viewModel.getObservable()
                viewModelObservable = viewModel.getObservable();
            }
            updateRegistration(0, viewModelObservable);

            // Each getter runs only when its mask matches. A mask is the property's own bit plus
            // 0x3 (observable or view model replaced) plus 0x20000 (full refresh). With a null
            // observable the value falls back to null, 0 or false.
            if ((dirtyFlags & 0x20013L) != 0 && viewModelObservable != null) {
                viewModelObservableTitleText = viewModelObservable.getBlockedPointsText();
            } else {
                viewModelObservableTitleText = null;
            }
            if ((dirtyFlags & 0x30003L) != 0 && viewModelObservable != null) {
                viewModelObservableWalletButtonVisibility = viewModelObservable.getBarcodeVisibility();
            } else {
                viewModelObservableWalletButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x22003L) != 0 && viewModelObservable != null) {
                viewModelObservableBarcode = viewModelObservable.getBarcodeBitmap();
            } else {
                viewModelObservableBarcode = null;
            }
            if ((dirtyFlags & 0x20023L) != 0 && viewModelObservable != null) {
                viewModelObservableContentVisibility = viewModelObservable.getWalletButtonVisibility();
            } else {
                viewModelObservableContentVisibility = 0;
            }
            if ((dirtyFlags & 0x20403L) != 0 && viewModelObservable != null) {
                viewModelObservableCardNumberInput = viewModelObservable.getCardNumberInput();
            } else {
                viewModelObservableCardNumberInput = null;
            }
            if ((dirtyFlags & 0x24003L) != 0 && viewModelObservable != null) {
                viewModelObservableError = viewModelObservable.getWalletLink();
            } else {
                viewModelObservableError = null;
            }
            if ((dirtyFlags & 0x20103L) != 0 && viewModelObservable != null) {
                viewModelObservableEnteredDigitalCardControlNumber = viewModelObservable.getCardNumber();
            } else {
                viewModelObservableEnteredDigitalCardControlNumber = null;
            }
            if ((dirtyFlags & 0x21003L) != 0 && viewModelObservable != null) {
                viewModelObservableViewSwitcherChild = viewModelObservable.getBarcodeState();
            } else {
                viewModelObservableViewSwitcherChild = 0;
            }
            if ((dirtyFlags & 0x20043L) != 0 && viewModelObservable != null) {
                viewModelObservableProgressBarVisibility = viewModelObservable.getProgressVisibility();
            } else {
                viewModelObservableProgressBarVisibility = 0;
            }
            if ((dirtyFlags & 0x20803L) != 0 && viewModelObservable != null) {
                viewModelObservableIsEnteredCardNumberValid = viewModelObservable.isActivationEnabled();
            } else {
                viewModelObservableIsEnteredCardNumberValid = false;
            }
            // The same rule written as a ternary: field id 8 reaches this mask through bit 0x8000.
            viewModelObservableActivationState = (dirtyFlags & 0x28003L) != 0 && viewModelObservable != null ? viewModelObservable.getMessageResId() : 0;
            // The negated value is computed only inside this branch. Outside it, notBusy keeps its
            // initial false, but the views that use it are updated only when this same mask
            // matches.
            if ((dirtyFlags & 0x20203L) != 0) {
                if (viewModelObservable != null) {
                    viewModelObservableIsBusy = viewModelObservable.isActivating();
                } else {
                    viewModelObservableIsBusy = false;
                }
                viewModelObservableNotBusy = !viewModelObservableIsBusy;
            } else {
                viewModelObservableIsBusy = false;
            }
            // There is no else branch because the local was already initialised to 0, the same
            // default the other properties use.
            if ((dirtyFlags & 0x2000bL) != 0 && viewModelObservable != null) {
                viewModelObservablePointsBalance = viewModelObservable.getCardStatus();
            }
            if ((dirtyFlags & 0x20007L) != 0 && viewModelObservable != null) {
                viewModelObservableVisibility = viewModelObservable.getInputVisibility();
            } else {
                viewModelObservableVisibility = 0;
            }
            if ((dirtyFlags & 0x20083L) != 0 && viewModelObservable != null) {
                viewModelObservableLoadingContainerVisibility = viewModelObservable.getContentVisibility();
            } else {
                viewModelObservableLoadingContainerVisibility = 0;
            }
        } else {
            viewModelObservableIsBusy = false;
            viewModelObservableNotBusy = false;
            viewModelObservableIsEnteredCardNumberValid = false;
            viewModelObservableActivationState = 0;
            viewModelObservablePointsBalance = 0;
            viewModelObservableVisibility = 0;
            viewModelObservableLoadingContainerVisibility = 0;
            viewModelObservableCardNumberInput = null;
            viewModelObservableContentVisibility = 0;
            viewModelObservableBarcode = null;
            viewModelObservableWalletButtonVisibility = 0;
            viewModelObservableTitleText = null;
        }

        // While the observable reports activating, the card number field is disabled and the
        // activate button is given the busy value for its progress.
        if ((dirtyFlags & 0x20203L) != 0) {
            this.cardNumberInput.setEnabled(viewModelObservableNotBusy);
            de.jaltavo.core.ui.widget.AbstractProgressButtonWidget.setProgress(this.activateButton, viewModelObservableIsBusy);
        }
        if ((dirtyFlags & 0x20403L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberInput, viewModelObservableCardNumberInput);
        }
        // The listeners are final and no property affects them, so they are installed only on a
        // full invalidation.
        if ((dirtyFlags & 0x20000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberInputandroidTextAttrChanged);
            this.activateButton.setOnClickListener(activateClickListener);
            this.walletButton.setOnClickListener(walletClickListener);
        }
        if ((dirtyFlags & 0x20803L) != 0) {
            this.activateButton.setEnabled(viewModelObservableIsEnteredCardNumberValid);
        }
        // One value drives both layouts, so they are shown or hidden together.
        if ((dirtyFlags & 0x20023L) != 0) {
            this.contentLayout.setVisibility(viewModelObservableContentVisibility);
            this.activationLayout.setVisibility(viewModelObservableContentVisibility);
        }
        // One value fills both the control number input and the body text, and both react to field
        // id 15 through bit 0x100.
        if ((dirtyFlags & 0x20103L) != 0) {
            de.jaltavo.core.ui.widget.BindingAdapters.setText(this.controlNumberInput, viewModelObservableEnteredDigitalCardControlNumber);
            de.jaltavo.core.ui.widget.BindingAdapters.setText(this.bodyText, viewModelObservableEnteredDigitalCardControlNumber);
        }
        if ((dirtyFlags & 0x20013L) != 0) {
            de.jaltavo.core.ui.widget.BindingAdapters.setTextOrHide(this.titleText, viewModelObservableTitleText);
        }
        if ((dirtyFlags & 0x2000bL) != 0) {
            de.jaltavo.core.ui.widget.BindingAdapters.setPointsBalance(this.subtitleText, viewModelObservablePointsBalance);
        }
        if ((dirtyFlags & 0x22003L) != 0) {
            this.cardImage.setImageBitmap(viewModelObservableBarcode);
        }
        // These three views share one visibility, which reacts to field id 29 through bit 0x4.
        if ((dirtyFlags & 0x20007L) != 0) {
            this.cardContainer.setVisibility(viewModelObservableVisibility);
            this.switcher.setVisibility(viewModelObservableVisibility);
            this.pendingImage.setVisibility(viewModelObservableVisibility);
        }
        if ((dirtyFlags & 0x28003L) != 0) {
            de.jaltavo.core.ui.widget.BindingAdapters.setTextResource(this.activationStateText, viewModelObservableActivationState);
        }
        if ((dirtyFlags & 0x30003L) != 0) {
            this.walletButton.setVisibility(viewModelObservableWalletButtonVisibility);
        }
        if ((dirtyFlags & 0x20043L) != 0) {
            this.progressBar.setVisibility(viewModelObservableProgressBarVisibility);
        }
        if ((dirtyFlags & 0x20083L) != 0) {
            this.loadingContainer.setVisibility(viewModelObservableLoadingContainerVisibility);
        }
        if ((dirtyFlags & 0x24003L) != 0) {
            de.jaltavo.core.ui.widget.BindingAdapters.setText(this.errorText, viewModelObservableError);
        }
        // The displayed child index comes straight from getBarcodeState(). With no observable it
        // falls back to child 0.
        if ((dirtyFlags & 0x21003L) != 0) {
            this.switcher.setDisplayedChild(viewModelObservableViewSwitcherChild);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        boolean viewModelJavaLangObjectNull = false;
        de.jaltavo.app.ui.digitalcard.DigitalCardViewModel viewModel = null;
        // Dispatches on the source id given to each OnClickListener in the constructor. A click
        // before setViewModel, or with any other id, does nothing.
        switch(sourceId) {
            case 1: {
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.activateCard();
                }
                break;
            }
            case 2: {

                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddToWalletClicked();
                }
                break;
            }
        }
    }
    @NonNull
    public static DigitalcardActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted. Any other view, including an
        // untagged one, throws RuntimeException.
        if (!"layout/digitalcard_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DigitalcardActivityBinding(bindingComponent, view);
    }

}
