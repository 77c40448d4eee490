/*
 * Connects the card reorder screen to a ReorderCardViewModel and the
 * ReorderCardViewModelObservable that it returns. setViewModel and the observable's change reports
 * set bits in mDirtyFlags. executeBindings takes and clears those bits, re-reads the getters whose
 * bits are set, and updates the hint, error text, account data view, radio group and submit
 * button. Two small listener classes are created once and retargeted on later passes. One sends
 * radio group changes to the view model; the other sends the account data view's validity to the
 * observable's setEnabled. A tap on submit reaches the view model through
 * _internalCallbackOnClick.
 */
package de.jaltavo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RadioGroupBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.accountsettings.AccountDataView;
import de.jaltavo.app.ui.cardmanagment.ReorderCardViewModel;
import de.jaltavo.app.ui.cardmanagment.ReorderCardViewModelObservable;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetMemberResponse;
import de.jaltavo.core.data.user.User;

public class ReorderCardActivityBinding extends ViewDataBinding  implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps the ids of views that carry no expressions to bindings slots 6 to 13. The constructor
    // leaves the tags on those views in place.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.my_account_data_personal_container, 6);
    sViewsWithIds.put(R.id.order_card_root, 7);
    sViewsWithIds.put(R.id.id_appbar, 8);
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(R.id.reorder_reason_title, 10);
    sViewsWithIds.put(R.id.reorder_radioButton_lostcard, 11);
    sViewsWithIds.put(R.id.reorder_radioButton_damagedcard, 12);
    sViewsWithIds.put(R.id.reorder_address_title, 13);
  }
  // views
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  private final ScrollView scrollView;
  @Nullable
  public final View personalContainer;
  @NonNull
  public final AccountDataView accountData;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView addressTitle;
  @NonNull
  public final RadioButton damagedCardRadio;
  @NonNull
  public final TextView hintText;
  @NonNull
  public final RadioButton lostCardRadio;
  @NonNull
  public final TextView errorText;
  @NonNull
  public final RadioGroup reasonGroup;
  @NonNull
  public final TextView reasonTitle;
  @NonNull
  public final Button submitButton;
  @NonNull
  public final Toolbar toolbar;
  // variables
  @Nullable
  private de.jaltavo.app.ui.cardmanagment.ReorderCardViewModel viewModel;
  /**
   * Created once with callback id 1 and attached only on a full rebind. It looks up the view model
   * when a click happens.
   */
  @Nullable
  private final android.view.View.OnClickListener clickListener;
  // listeners
  private OnCheckedChangeListenerImpl checkedChangeListener;
  /**
   * Both listener fields start null. executeBindings creates each one on first need and then only
   * changes its target.
   */
  private OnValidDataChangedListenerImpl validDataListener;

  /**
   * The super argument 1 means one observable is watched, in slot 0. mapBindings fills 14 slots,
   * numbered 0 to 13.
   */
  public ReorderCardActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.appBar = (android.support.design.widget.AppBarLayout) bindings[8];
    this.scrollView = (android.widget.ScrollView) bindings[0];
    // Only the views in slots 0 to 5 carry expressions, so only their tags are cleared.
    this.scrollView.setTag(null);
    this.personalContainer = (android.view.View) bindings[6];
    this.accountData = (de.jaltavo.app.ui.accountsettings.AccountDataView) bindings[4];
    this.accountData.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[7];
    this.addressTitle = (android.widget.TextView) bindings[13];
    this.damagedCardRadio = (android.widget.RadioButton) bindings[12];
    this.hintText = (android.widget.TextView) bindings[3];
    this.hintText.setTag(null);
    this.lostCardRadio = (android.widget.RadioButton) bindings[11];
    this.errorText = (android.widget.TextView) bindings[2];
    this.errorText.setTag(null);
    this.reasonGroup = (android.widget.RadioGroup) bindings[1];
    this.reasonGroup.setTag(null);
    this.reasonTitle = (android.widget.TextView) bindings[10];
    this.submitButton = (android.widget.Button) bindings[5];
    this.submitButton.setTag(null);
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[9];
    setRootTag(root);
    // listeners
    this.clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 7 (0x80) is included in every mask of executeBindings. On its own, it is also the
        // only bit that attaches the submit click listener.
        mDirtyFlags = 0x80L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 125 matches the id that setViewModel passes to notifyPropertyChanged. Any other id
    // returns false.
    if (125 == variableId) {
      setViewModel((de.jaltavo.app.ui.cardmanagment.ReorderCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 1 (0x2), which every mask in executeBindings includes. A new model therefore
   * refreshes every view and retargets the radio group listener. A null model leaves all the views
   * at their defaults.
   */
  public void setViewModel(@Nullable de.jaltavo.app.ui.cardmanagment.ReorderCardViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(125);
    super.requestRebind();
  }

  // fieldId 0 means that all properties of the observable changed
  private boolean onChangeObservable(ReorderCardViewModelObservable observable, int fieldId) {
    // Known fieldIds map to one bit each: 80 sets 0x4 (lost-card visibility), 81 sets 0x8
    // (broken-card visibility), 64 and 120 set 0x10 and 0x20 (both feed the account data), and 102
    // sets 0x40 (submittable). Any other id returns false, so no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 80) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 81) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 64) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 120) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 102) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0, the observable registered in executeBindings, is the only watched field.
    switch (localFieldId) {
      case 0 :
        return onChangeObservable((de.jaltavo.app.ui.cardmanagment.ReorderCardViewModelObservable) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copied and cleared under one lock, so a change reported during the pass sets new bits for
      // a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReorderCardViewModelObservable observable = null;
    User observableUser = null;
    ReorderCardViewModel viewModel = this.viewModel;
    boolean observableEnabled;
    OnCheckedChangeListenerImpl checkedChangeListenerViewModel;
    GetMemberResponse observableMember;
    OnValidDataChangedListenerImpl validDataListenerObservable;
    int observableLostCardErrorVisibility;
    int observableBrokenCardHintVisibility;

    // 0xff covers bits 0 to 7, which are all the bits this binding sets.
    if ((dirtyFlags & 0xffL) != 0) {
        if (viewModel != null) {
            observable = viewModel.getObservable();
        }
        // Moves the slot-0 listener to the current observable. With null, nothing is watched.
        updateRegistration(0, observable);

        if ((dirtyFlags & 0x87L) != 0 && observable != null) {
            observableLostCardErrorVisibility = observable.getLostCardVisibility();
        }
        else {
            // Visibility 0 is View.VISIBLE, so without an observable the error text is shown.
            observableLostCardErrorVisibility = 0;
        }
        if ((dirtyFlags & 0x8bL) != 0 && observable != null) {
            observableBrokenCardHintVisibility = observable.getBrokenCardVisibility();
        }
        else {
            observableBrokenCardHintVisibility = 0;
        }
        // The member and the user are always read together. A change of either fieldId 64 or
        // fieldId 120 therefore rebinds the account data view with both values.
        if ((dirtyFlags & 0xb3L) != 0 && observable != null) {
            observableMember = observable.getMemberResponse();
            observableUser = observable.getUser();
        }
        else {
            observableMember = null;
            observableUser = null;
        }
        // This listener depends only on which observable is current, so its mask holds no property
        // bits. One instance is created on first use and then retargeted.
        if ((dirtyFlags & 0x83L) != 0 && observable != null) {
            OnValidDataChangedListenerImpl listener;
            if (validDataListener == null) {
                listener = new OnValidDataChangedListenerImpl();
                validDataListener = listener;
            }
            else {
                listener = validDataListener;
            }
            validDataListenerObservable = listener.setValue(observable);
        }
        else {
            validDataListenerObservable = null;
        }
        // False when the bit is clear or the observable is null. The view write uses the same mask
        // 0xc3, so false reaches the button only when there is no observable.
        observableEnabled = (dirtyFlags & 0xc3L) != 0 && observable != null ? observable.isSubmittable() : false;
        // The radio listener depends only on the view model, so bit 0x1 is not in its mask 0x82.
        // With a null model, the group is given a null listener.
        if ((dirtyFlags & 0x82L) != 0 && viewModel != null) {
            OnCheckedChangeListenerImpl listener;
            if (checkedChangeListener == null) {
                listener = new OnCheckedChangeListenerImpl();
                checkedChangeListener = listener;
            }
            else {
                listener = checkedChangeListener;
            }
            checkedChangeListenerViewModel = listener.setValue(viewModel);
        }
        else {
            checkedChangeListenerViewModel = null;
        }
    }
    else {
        // With no bit in 0xff set, no mask below matches, so none of these values reach a view.
        validDataListenerObservable = null;
        observableEnabled = false;
        checkedChangeListenerViewModel = null;
        observableMember = null;
        observableBrokenCardHintVisibility = 0;
        observableLostCardErrorVisibility = 0;
    }
    if ((dirtyFlags & 0x83L) != 0) {
        this.accountData.setValidDataChangedListener(validDataListenerObservable);
    }
    if ((dirtyFlags & 0xb3L) != 0) {
        // The user and the member are both null when there is no observable.
        AccountDataView.bindAccountData(this.accountData, observableUser, observableMember);
    }
    if ((dirtyFlags & 0x8bL) != 0) {
        this.hintText.setVisibility(observableBrokenCardHintVisibility);
    }
    if ((dirtyFlags & 0x87L) != 0) {
        this.errorText.setVisibility(observableLostCardErrorVisibility);
    }
    if ((dirtyFlags & 0x82L) != 0) {
        // The null InverseBindingListener means the checked id is never written back. Only the
        // change listener is installed.
        RadioGroupBindingAdapter.setListeners(this.reasonGroup, checkedChangeListenerViewModel, (InverseBindingListener) null);
    }
    if ((dirtyFlags & 0xc3L) != 0) {
        this.submitButton.setEnabled(observableEnabled);
    }
    if ((dirtyFlags & 0x80L) != 0) {
        this.submitButton.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
    ReorderCardViewModel viewModel = this.viewModel;
    boolean viewModelNotNull = (viewModel) != (null);

    if (viewModelNotNull) {
        // The model is read at click time; a click while no model is set does nothing.
        viewModel.submitReorder();
    }
  }

  @NonNull
  public static ReorderCardActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Accepts only a root carrying this layout's tag. For any other root it throws a
    // RuntimeException that names the tag it found.
    if (!"layout/reorder_card_activity_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ReorderCardActivityBinding(bindingComponent, view);
  }

  /**
   * Passes the group and the checked id on to the target's onReplacementReasonChanged. setValue
   * returns null for a null target, so the caller hands the group no listener instead of one
   * without a target.
   */
  public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
    private de.jaltavo.app.ui.cardmanagment.ReorderCardViewModel value;
    public OnCheckedChangeListenerImpl setValue(de.jaltavo.app.ui.cardmanagment.ReorderCardViewModel value) {
      this.value = value;
      return this.value == null ? null : this;
    }
    @Override
    public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
        this.value.onReplacementReasonChanged(arg0, arg1);
    }
  }

  /**
   * Passes the account data view's validity flag on to the target's setEnabled. setValue returns
   * null for a null target, so the account data view then gets no listener.
   */
  public static class OnValidDataChangedListenerImpl implements de.jaltavo.app.ui.accountsettings.AbstractAccountDataView.OnValidDataChangedListener{
    private de.jaltavo.app.ui.cardmanagment.ReorderCardViewModelObservable value;
    public OnValidDataChangedListenerImpl setValue(de.jaltavo.app.ui.cardmanagment.ReorderCardViewModelObservable value) {
      this.value = value;
      return this.value == null ? null : this;
    }
    @Override
    public void onValidDataChanged(boolean arg0) {
        this.value.setEnabled(arg0);
    }
  }

  // bit 7 requests a full rebind, the lower bits track the view model and its observable
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
