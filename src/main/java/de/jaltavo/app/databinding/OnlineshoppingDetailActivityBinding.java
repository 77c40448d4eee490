/*
 * Connects the online shopping detail screen's views to an OnlineShoppingDetailViewModel and the
 * detail observable that it returns. setViewModel and the observable's change reports set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, re-reads
 * only the getters whose bits are set, and pushes the values into the views through
 * BindingAdapters, TextViewBindingAdapter and OnlineShoppingListBinder. A tap on the activate
 * button comes back through _internalCallbackOnClick and reaches the view model. Each method that
 * touches mDirtyFlags does so inside synchronized(this).
 */
package de.jaltavo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.Space;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.onlineshopping.detail.OnlineShoppingDetailViewModel;
import de.jaltavo.app.ui.onlineshopping.detail.OnlineShoppingDetailViewModelObservable;
import de.jaltavo.app.ui.onlineshopping.list.OnlineShoppingListBinder;
import de.jaltavo.app.ui.widget.EmptyView;
import de.jaltavo.core.common.internal.data.network.api.model.types.Deal;
import de.jaltavo.core.common.internal.data.network.api.model.types.Term;
import de.jaltavo.core.ui.widget.BindingAdapters;

import java.util.List;

public class OnlineshoppingDetailActivityBinding extends ViewDataBinding  implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views that carry no binding expressions to their slots in the bindings array,
   * so mapBindings can find them by id. For example, R.id.toolbar goes to slot 17, which the
   * constructor reads back into toolbar.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 17);
    sViewsWithIds.put(R.id.hit_detail_container, 18);
    sViewsWithIds.put(R.id.onlineshopping_info_background_bottom, 19);
  }
  // views
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  private final android.support.design.widget.CoordinatorLayout coordinator;
  @NonNull
  private final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
  @NonNull
  private final ViewSwitcher viewSwitcher;
  @NonNull
  private final EmptyView emptyView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView dealIndicator;
  @NonNull
  public final LinearLayout dealsContainer;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final android.widget.TextView teaserText;
  @NonNull
  public final TextView validityText;
  @NonNull
  public final View divider;
  @NonNull
  public final Space spacer;
  @NonNull
  public final ImageView logoImage;
  @NonNull
  public final TextView dealCountText;
  @NonNull
  public final ImageView backgroundImage;
  @NonNull
  public final Button activateButton;
  @NonNull
  public final android.widget.LinearLayout tagsContainer;
  @NonNull
  public final Toolbar toolbar;
  /**
   * The single click listener, created in the constructor with callback id 1. It is attached only
   * on a full rebind, because it looks up the view model at click time instead of holding one.
   */
  @Nullable
  private final android.view.View.OnClickListener clickListener;
  // variables
  @Nullable
  private de.jaltavo.app.ui.onlineshopping.detail.OnlineShoppingDetailViewModel viewModel;

  /**
   * The super argument 1 is the number of observables this binding can watch. Slot 0 is the detail
   * observable that executeBindings registers.
   */
  public OnlineshoppingDetailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // mapBindings walks the root and fills 20 slots, numbered 0 to 19. The highest slot, 19, holds
    // spacer.
    final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
    this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
    // Clears the tag that mapBindings used to find a view with expressions. Views found through
    // sViewsWithIds (scrollView, spacer and toolbar) keep their tags.
    this.appBar.setTag(null);
    this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[18];
    this.coordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.coordinator.setTag(null);
    this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[2];
    this.collapsingToolbar.setTag(null);
    this.viewSwitcher = (android.widget.ViewSwitcher) bindings[3];
    this.viewSwitcher.setTag(null);
    this.emptyView = (EmptyView) bindings[6];
    this.emptyView.setTag(null);
    this.titleText = (android.widget.TextView) bindings[13];
    this.titleText.setTag(null);
    this.dealIndicator = (android.widget.TextView) bindings[14];
    this.dealIndicator.setTag(null);
    this.dealsContainer = (android.widget.LinearLayout) bindings[15];
    this.dealsContainer.setTag(null);
    this.subtitleText = (android.widget.TextView) bindings[11];
    this.subtitleText.setTag(null);
    this.teaserText = (android.widget.TextView) bindings[9];
    this.teaserText.setTag(null);
    this.validityText = (android.widget.TextView) bindings[8];
    this.validityText.setTag(null);
    this.divider = (android.view.View) bindings[7];
    this.divider.setTag(null);
    this.spacer = (android.support.v4.widget.Space) bindings[19];
    this.logoImage = (android.widget.ImageView) bindings[4];
    this.logoImage.setTag(null);
    this.dealCountText = (android.widget.TextView) bindings[10];
    this.dealCountText.setTag(null);
    this.backgroundImage = (android.widget.ImageView) bindings[5];
    this.backgroundImage.setTag(null);
    this.activateButton = (android.widget.Button) bindings[12];
    this.activateButton.setTag(null);
    this.tagsContainer = (android.widget.LinearLayout) bindings[16];
    this.tagsContainer.setTag(null);
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[17];
    // Stores this binding on the root so that the binding can be looked up from the view later.
    setRootTag(root);
    // listeners
    this.clickListener = new OnClickListener(this, 1);
    // Schedules the first complete bind. The all-ones initial value of mDirtyFlags is replaced
    // here by the single full-rebind bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 20 (0x100000) is part of every mask in executeBindings. This one bit therefore
        // refreshes every view, including the two settings that only a full rebind applies.
        mDirtyFlags = 0x100000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work while any dirty bit is set, whether from a full rebind, a new view
    // model or one changed property.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 125 is the same id that setViewModel announces through notifyPropertyChanged. Any
        // other id returns false, so the caller can tell that the variable was not taken.
        if (125 == variableId) {
            setViewModel((de.jaltavo.app.ui.onlineshopping.detail.OnlineShoppingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  /**
   * Stores the model and sets bit 1 (0x2). Every mask in executeBindings includes 0x2, so the next
   * pass fetches the observable from the new model and rewrites all the views. A null model is
   * accepted: the observable then stays null and the views receive default values.
   */
  public void setViewModel(@Nullable de.jaltavo.app.ui.onlineshopping.detail.OnlineShoppingDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(125);
    // Only schedules executeBindings; no view is touched inside this call.
    super.requestRebind();
  }

  // fieldId 0 means that all properties of the observable changed
  private boolean onChangeObservable(OnlineShoppingDetailViewModelObservable observable, int fieldId) {
    // Each known fieldId sets exactly one bit between 0x1 and 0x80000. For example, fieldId 118
    // sets 0x4, and the only mask that tests 0x4 is the title mask 0x100007. Any id not listed
    // returns false, so the change triggers no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 118) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 59) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 39) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 75) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 108) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 35) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 18) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 43) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 42) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 73) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 26) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 48) {
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 47) {
      synchronized(this) {
          mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 4) {
      synchronized(this) {
          mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    else if (fieldId == 24) {
      synchronized(this) {
          mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    else if (fieldId == 25) {
      synchronized(this) {
          mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    else if (fieldId == 23) {
      synchronized(this) {
          mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    else if (fieldId == 112) {
      synchronized(this) {
          mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only watched field. It is the observable that updateRegistration(0, ...)
    // installs, and any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeObservable((de.jaltavo.app.ui.onlineshopping.detail.OnlineShoppingDetailViewModelObservable) object, fieldId);
    }
    return false;
  }

  /**
   * Each getter and each view update is guarded by a mask of the bits it depends on. Every mask
   * holds 0x1 (whole observable changed), 0x2 (new view model) and 0x100000 (full rebind), plus
   * the property's own bit. For example, 0x100083 guards the error visibility, since 0x80 is the
   * bit for fieldId 35.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The copy and the clear happen under one lock. A change reported while this pass runs
      // therefore sets fresh bits and gets a pass of its own instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each view write below uses the same mask as the getter that feeds it, or a narrower one. A
    // default value from these locals therefore reaches a view only when the observable is null.
    int observableDealCount = 0;
    int observableJumpToShopVisibility = 0;
    List<Term> observableTerms = null;
    int observableDealsVisibility = 0;
    OnlineShoppingDetailViewModelObservable observable = null;
    int observableJumpToShopWarningRes = 0;
    List<Deal> observableDeals = null;
    String observablePartnerLogoUrl = null;
    CharSequence observableDealCountText = null;
    String dealIndicatorText = null;
    String observableTeaserImageUrl = null;
    CharSequence observableDescription = null;
    String observableJumpToShopTitle = null;
    int observableContentVisibility = 0;
    int observableHeaderType = 0;
    float appBarHeight = 0f;
    CharSequence observableTeaserText = null;
    OnlineShoppingDetailViewModel viewModel = this.viewModel;
    int observableErrorVisibility;
    CharSequence observableTitle;
    CharSequence observableValidityText;

    // 0x1fffff covers bits 0 to 20, which are all the bits this binding ever sets in mDirtyFlags.
    if ((dirtyFlags & 0x1fffffL) != 0) {
        if (viewModel != null) {
            // The observable is fetched again on every pass that has any bit set, so a model that
            // hands out a new observable is picked up.
            observable = viewModel.getDetailObservable();
        }
        // Moves the slot-0 change listener from the previously watched observable to this one.
        // With null, nothing is watched.
        updateRegistration(0, observable);

        if ((dirtyFlags & 0x100083L) != 0 && observable != null) {
            observableErrorVisibility = observable.getErrorVisibility();
        }
        else {
            // Visibility 0 is View.VISIBLE, so without an observable the empty view is shown.
            observableErrorVisibility = 0;
        }
        // The indicator text depends on two properties: the count (fieldId 24, bit 0x10000) and
        // the count text (fieldId 73, bit 0x800). Both bits are therefore in this mask.
        if ((dirtyFlags & 0x110803L) != 0) {
            if (observable != null) {
                observableDealCount = observable.getDealCount();
                observableDealCountText = observable.getDealCountText();
            }
            // The count selects the plural form and the count text fills the placeholder in that
            // form. For example, a count of 1 selects the "one" form for English. With no
            // observable, count 0 and a null text are used.
            dealIndicatorText = this.dealIndicator.getResources().getQuantityString(R.plurals.onlineshopping_deal_indicator, observableDealCount, observableDealCountText);
        }
        else {
            // Nulled so that dealCountText is written only with a value fetched in this pass. Its
            // view mask, 0x100803, lies inside 0x110803.
            observableDealCountText = null;
        }
        if ((dirtyFlags & 0x102003L) != 0 && observable != null) {
            observableJumpToShopVisibility = observable.getJumpToShopTextVisibility();
        }
        if ((dirtyFlags & 0x180003L) != 0 && observable != null) {
            observableTerms = observable.getTerms();
        }
        if ((dirtyFlags & 0x120003L) != 0 && observable != null) {
            observableDealsVisibility = observable.getDealsVisibility();
        }
        if ((dirtyFlags & 0x108003L) != 0 && observable != null) {
            observableJumpToShopWarningRes = observable.getJumpToShopWarningRes();
        }
        if ((dirtyFlags & 0x140003L) != 0 && observable != null) {
            observableDeals = observable.getDeals();
        }
        if ((dirtyFlags & 0x100023L) != 0 && observable != null) {
            observablePartnerLogoUrl = observable.getPartnerLogoUrl();
        }
        if ((dirtyFlags & 0x100043L) != 0 && observable != null) {
            observableTeaserImageUrl = observable.getTeaserImageUrl();
        }
        if ((dirtyFlags & 0x101003L) != 0 && observable != null) {
            observableDescription = observable.getDescription();
        }
        // isImageMissing chooses the app bar height. True selects the logo-height dimension;
        // false, and also a null observable, selects the teaser-height dimension.
        if ((dirtyFlags & 0x10000bL) != 0) {
            boolean observableHasLogoHeader;
            if (observable != null) {
                observableHasLogoHeader = observable.isImageMissing();
            }
            else {
                observableHasLogoHeader = false;
            }
            // The chosen branch is recorded in bit 22 (0x400000) or bit 21 (0x200000) of the local
            // copy only. mDirtyFlags itself is unchanged, and no mask below tests either bit.
            if ((dirtyFlags & 0x10000bL) != 0) {
                if (observableHasLogoHeader) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            appBarHeight = observableHasLogoHeader ? this.appBar.getResources().getDimension(R.dimen.onlineshopping_appbar_height_logo)
                    : this.appBar.getResources().getDimension(R.dimen.onlineshopping_appbar_height_teaser);
        }
        if ((dirtyFlags & 0x104003L) != 0 && observable != null) {
            observableJumpToShopTitle = observable.getJumpToShopTitle();
        }
        if ((dirtyFlags & 0x100103L) != 0 && observable != null) {
            observableContentVisibility = observable.getContentVisibility();
        }
        if ((dirtyFlags & 0x100013L) != 0 && observable != null) {
            observableHeaderType = observable.getHeaderType();
        }
        if ((dirtyFlags & 0x100403L) != 0 && observable != null) {
            observableTeaserText = observable.getIncentivation();
        }
        if ((dirtyFlags & 0x100007L) != 0 && observable != null) {
            observableTitle = observable.getPartnerTitle();
        }
        else {
            observableTitle = null;
        }
        if ((dirtyFlags & 0x100203L) != 0 && observable != null) {
            observableValidityText = observable.getSpecialIncentive();
        }
        else {
            observableValidityText = null;
        }
    }
    else {
        // With none of bits 0 to 20 set, every view mask below is clear as well, so these defaults
        // are never written to a view.
        observableErrorVisibility = 0;
        observableTitle = null;
        observableValidityText = null;
    }
    if ((dirtyFlags & 0x10000bL) != 0) {
        // appBarHeight holds the pixel value returned by getDimension for whichever dimension was
        // chosen.
        BindingAdapters.setLayoutHeight(this.appBar, appBarHeight);
    }
    if ((dirtyFlags & 0x100007L) != 0) {
        // The partner title goes to the activity title through the coordinator view. The title is
        // null when there is no observable.
        BindingAdapters.setActivityTitle(this.coordinator, observableTitle);
    }
    // Only a full rebind reaches this block. A color of 0 is fully transparent ARGB, so the
    // expanded title is not visible.
    if ((dirtyFlags & 0x100000L) != 0) {
        this.collapsingToolbar.setExpandedTitleColor(0);
        this.activateButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x100013L) != 0) {
        // The header type is used directly as the index of the child to show. It is 0 when there
        // is no observable.
        this.viewSwitcher.setDisplayedChild(observableHeaderType);
    }
    if ((dirtyFlags & 0x100083L) != 0) {
        this.emptyView.setVisibility(observableErrorVisibility);
    }
    if ((dirtyFlags & 0x108003L) != 0) {
        // titleText receives the jump-to-shop warning as a resource id. The partner title, by
        // contrast, goes to the activity title above.
        BindingAdapters.setTextResourceOrHide(this.titleText, observableJumpToShopWarningRes);
    }
    if ((dirtyFlags & 0x110803L) != 0) {
        TextViewBindingAdapter.setText(this.dealIndicator, dealIndicatorText);
    }
    if ((dirtyFlags & 0x120003L) != 0) {
        // One visibility value controls both the indicator and the deals container, so the two are
        // shown or hidden together.
        this.dealIndicator.setVisibility(observableDealsVisibility);
        this.dealsContainer.setVisibility(observableDealsVisibility);
    }
    if ((dirtyFlags & 0x140003L) != 0) {
        // The binder receives the observable as well as the deal list. Both are null when there is
        // no observable.
        OnlineShoppingListBinder.bindDeals(this.dealsContainer, observableDeals, observable);
    }
    if ((dirtyFlags & 0x101003L) != 0) {
        BindingAdapters.setTextFromSequence(this.subtitleText, observableDescription);
    }
    if ((dirtyFlags & 0x100403L) != 0) {
        TextViewBindingAdapter.setText(this.teaserText, observableTeaserText);
    }
    if ((dirtyFlags & 0x100203L) != 0) {
        BindingAdapters.setTextOrHide(this.validityText, observableValidityText);
    }
    if ((dirtyFlags & 0x100103L) != 0) {
        this.divider.setVisibility(observableContentVisibility);
    }
    if ((dirtyFlags & 0x100023L) != 0) {
        BindingAdapters.loadImage(this.logoImage, observablePartnerLogoUrl, false);
    }
    if ((dirtyFlags & 0x100803L) != 0) {
        // The same count text that fills the plural string above is also shown on its own here.
        TextViewBindingAdapter.setText(this.dealCountText, observableDealCountText);
    }
    if ((dirtyFlags & 0x100043L) != 0) {
        BindingAdapters.loadImage(this.backgroundImage, observableTeaserImageUrl, false);
    }
    if ((dirtyFlags & 0x102003L) != 0) {
        this.activateButton.setVisibility(observableJumpToShopVisibility);
    }
    if ((dirtyFlags & 0x104003L) != 0) {
        // The casts select the setTextOrHide(TextView, CharSequence) overload for the button.
        BindingAdapters.setTextOrHide((TextView) this.activateButton, (CharSequence) observableJumpToShopTitle);
    }
    if ((dirtyFlags & 0x180003L) != 0) {
        OnlineShoppingListBinder.bindTerms(this.tagsContainer, observableTerms);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
    // The model is read at click time, so the click reaches whichever model is current. A click
    // while no model is set does nothing.
    OnlineShoppingDetailViewModel viewModel = this.viewModel;
    boolean viewModelNotNull = (viewModel) != (null);

    if (viewModelNotNull) {
        viewModel.onJumpToShopClicked();
    }
  }

  @NonNull
  public static OnlineshoppingDetailActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // bind accepts only a root carrying this layout's tag. For any other root it throws a
    // RuntimeException that names the tag it found.
    if (!"layout/onlineshopping_detail_activity_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new OnlineshoppingDetailActivityBinding(bindingComponent, view);
  }

  // bit 20 requests a full rebind, the lower bits track the view model and its observable
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
