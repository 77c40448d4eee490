/*
 * Binds a shop grid cell (a LinearLayout holding a logo ImageView and a title TextView) to a
 * ShopGridItemViewModel. Setting the view model, or any property change on its observable, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * updates only the views whose bits are set. The observable is re-registered as listener slot 0 on
 * each pass, so onFieldChange can map its property ids to bits. Bit 2 marks a new view model and
 * bit 1024 a full refresh. bind() accepts only a root that carries the expected layout tag.
 */
package de.jaltavo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.onlineshopping.list.OnlineShoppingListBinder;
import de.jaltavo.app.ui.onlineshopping.list.shop.ShopGridItemViewModel;
import de.jaltavo.app.ui.onlineshopping.list.shop.ShopGridItemViewModelObservable;
import de.jaltavo.core.data.partner.OnlineShoppingElement;
import de.jaltavo.core.ui.widget.BindingAdapters;

public class ViewOnlineshoppingGridItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView titleText;
    /**
     * Bitmask of pending updates, guarded by synchronized(this): 1 means the observable was
     * replaced, 2 the view model was set, 4 through 512 each mark one observable property, and
     * 1024 means everything. The constructor's invalidateAll call overwrites the -1 start value.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ShopGridItemViewModel viewModel;

    public ViewOnlineshoppingGridItemBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        super(bindingComponent, root, 1);
        // Returns the three tagged views by index: 0 is the root layout, 1 the logo and 2 the
        // title. The casts below depend on that order, and clearing each tag afterwards removes
        // the layout binding marker.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.titleText = ((TextView) bindings[2]);
        this.titleText.setTag(null);
        this.logoImage = ((ImageView) bindings[1]);
        this.logoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1024 is part of every mask in executeBindings, so this forces every view to be
            // rewritten, including the white tint, which has no other trigger.
            mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts no variable by id and always returns false, so the view model can only be passed
        // through setViewModel.
        variableSet = false;
        return variableSet;
    }

    public void setViewModel(
            @Nullable final ShopGridItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in every mask except the tint's, so a new model rereads all observable
            // values and moves the registration to its observable.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Nullable
    public ShopGridItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; only slot 0, the observable, is
        // ever registered here.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservable((ShopGridItemViewModelObservable) object,
                        fieldId);
        }
        return false;
    }

    // maps the observable's property ids to dirty flag bits
    private boolean onChangeViewModelObservable(ShopGridItemViewModelObservable object,
            int fieldId) {
        // Each recognised fieldId sets one bit and returns true to ask for a rebind; unknown ids
        // return false and change nothing. For example, fieldId 115 sets bit 256, which only mask
        // 1283 contains, so only the incentive text is reread and the title text rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 91) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a change that arrives during this
            // pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null or 0 when the view model or its observable is null, so the views
        // are then bound to empty values rather than left as they were.
        OnlineShoppingElement viewModelElement = null;
        ShopGridItemViewModelObservable viewModelObservable = null;
        String viewModelShopImageUrl = null;
        String viewModelShopName = null;
        int viewModelBackgroundRes = 0;
        int viewModelDrawablePadding = 0;
        String viewModelLabelText = null;
        int viewModelTextColorRes = 0;
        int viewModelDrawableStartRes = 0;

        ShopGridItemViewModel viewModel = this.viewModel;
        // 2047 covers every bit from 1 to 1024, so any pending bit leads to the observable being
        // read again.
        if ((dirtyFlags & 2047L) != 0) {

            if (viewModel != null) {
                viewModelObservable = viewModel.getObservable();
            }
            // Registers slot 0 on the current observable; when there is no view model, passing
            // null removes the previous registration.
            updateRegistration(0, viewModelObservable);

            // 1035 is 1024 + 8 + 2 + 1, so the element is reread on a full refresh, a new model or
            // observable, or when fieldId 91 sets bit 8.
            if ((dirtyFlags & 1035L) != 0) {
                if (viewModelObservable != null) {
                    viewModelElement = viewModelObservable.getElement();
                }
            }
            if ((dirtyFlags & 1059L) != 0) {
                if (viewModelObservable != null) {
                    viewModelShopImageUrl = viewModelObservable.getLogoUrl();
                }
            }
            if ((dirtyFlags & 1043L) != 0) {
                if (viewModelObservable != null) {
                    viewModelShopName = viewModelObservable.getDisplayName();
                }
            }
            if ((dirtyFlags & 1031L) != 0) {
                if (viewModelObservable != null) {
                    viewModelBackgroundRes = viewModelObservable.getBackground();
                }
            }
            if ((dirtyFlags & 1155L) != 0) {
                if (viewModelObservable != null) {
                    viewModelDrawablePadding = viewModelObservable.getLabelPadding();
                }
            }
            if ((dirtyFlags & 1283L) != 0) {
                if (viewModelObservable != null) {
                    viewModelLabelText = viewModelObservable.getIncentiveText();
                }
            }
            if ((dirtyFlags & 1539L) != 0) {
                if (viewModelObservable != null) {
                    viewModelTextColorRes = viewModelObservable.getTextColor();
                }
            }
            if ((dirtyFlags & 1091L) != 0) {
                if (viewModelObservable != null) {
                    viewModelDrawableStartRes = viewModelObservable.getLabelIcon();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 1031L) != 0) {
            // LinearLayout.backgroundResource
            BindingAdapters.setBackgroundResource(this.mboundView0, viewModelBackgroundRes);
        }
        // The click binding uses the element read under the same mask, so its handler gets the
        // current element, or null when there is none.
        if ((dirtyFlags & 1035L) != 0) {
            OnlineShoppingListBinder.bindShopClick(this.mboundView0, viewModelElement);
        }
        if ((dirtyFlags & 1091L) != 0) {
            // TextView.drawableStart
            BindingAdapters.setDrawableStart(this.titleText, viewModelDrawableStartRes);
            // Both the start drawable and the left drawable are set from the same resource id.
            BindingAdapters.setDrawableLeft(this.titleText, viewModelDrawableStartRes);
        }
        if ((dirtyFlags & 1155L) != 0) {
            // TextView.drawablePadding
            BindingAdapters.setDrawablePadding(this.titleText, viewModelDrawablePadding);
        }
        if ((dirtyFlags & 1283L) != 0) {
            // TextView.text
            TextViewBindingAdapter.setText(this.titleText, viewModelLabelText);
        }
        if ((dirtyFlags & 1539L) != 0) {
            // TextView.textColor
            BindingAdapters.setTextColorResource(this.titleText, viewModelTextColorRes);
        }
        if ((dirtyFlags & 1024L) != 0) {
            // Runs only on bit 1024, that is after invalidateAll, because no observable property
            // feeds this binding.
            OnlineShoppingListBinder.bindDrawableTint(this.titleText, getColorFromResource(this.titleText, R.color.white));
        }
        if ((dirtyFlags & 1043L) != 0) {
            // ImageView.android:contentDescription
            if (getBuildSdkInt() >= 4) {
                this.logoImage.setContentDescription(viewModelShopName);
            }
        }
        if ((dirtyFlags & 1059L) != 0) {
            // ImageView.imageUrl
            BindingAdapters.loadImage(this.logoImage, viewModelShopImageUrl, false);
        }
    }

    @NonNull
    public static ViewOnlineshoppingGridItemBinding bind(@NonNull final View view,
            @Nullable final DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not the grid item layout tag, throwing RuntimeException
        // with the actual tag before the constructor can cast its views.
        if (!"layout/view_onlineshopping_grid_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewOnlineshoppingGridItemBinding(bindingComponent, view);
    }
}
