/*
 * Bindable state for the card reorder screen: the user, the chosen replacement reason, member
 * data, an enabled flag and the result code of a submit. Each setter raises one or more
 * property-change ids so bound views re-read derived values such as the visibility getters and
 * isSubmittable. The activity listens for the result code's id.
 */
package de.jaltavo.app.ui.cardmanagment;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetMemberResponse;
import de.jaltavo.core.data.network.api.model.types.ReplacementReasonType;
import de.jaltavo.core.data.user.User;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class ReorderCardViewModelObservable extends BaseObservable {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewActions {
    }

    /**
     * 0 means no submit has finished yet; the view model sets 2 on success and 1 on failure.
     */
    private int resultCode = 0;

    private ReplacementReasonType replacementReason;

    private GetMemberResponse memberResponse;

    private User user;

    private boolean enabled;

    @Inject
    public ReorderCardViewModelObservable() {
    }

    @Bindable
    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        // 124 is the id that ReorderCardActivity.onPropertyChanged switches on.
        notifyPropertyChanged(124);
    }

    public ReplacementReasonType getReplacementReason() {
        return replacementReason;
    }

    public void setReplacementReason(ReplacementReasonType replacementReason) {
        this.replacementReason = replacementReason;
        // getBrokenCardVisibility, getLostCardVisibility and isSubmittable all read the reason, so
        // a change must refresh more than one bound property.
        notifyPropertyChanged(80);
        notifyPropertyChanged(81);
        notifyPropertyChanged(102);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(123);
        notifyPropertyChanged(102);
    }

    @Bindable
    public GetMemberResponse getMemberResponse() {
        return memberResponse;
    }

    public void setMemberResponse(GetMemberResponse memberResponse) {
        this.memberResponse = memberResponse;
        notifyPropertyChanged(64);
        notifyPropertyChanged(123);
        notifyPropertyChanged(102);
    }

    @Bindable
    public boolean isSubmittable() {
        // True only when a reason is chosen and enabled is set; enabled starts false and only
        // setEnabled changes it.
        return getReplacementReason() != null && enabled;
    }

    @Bindable
    public int getBrokenCardVisibility() {
        // Example: with reason BROKEN this returns VISIBLE while getLostCardVisibility returns
        // GONE; with no reason both return GONE.
        return getReplacementReason() ==
                ReplacementReasonType.BROKEN ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getLostCardVisibility() {
        return getReplacementReason() == ReplacementReasonType.LOST_OR_STOLEN ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        notifyPropertyChanged(120);
    }
}
