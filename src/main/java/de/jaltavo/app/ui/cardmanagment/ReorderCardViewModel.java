/*
 * View model for the card reorder screen. On activity creation it loads the current user into the
 * observable, logging out if none exists, and restores member data from saved state. Radio-button
 * changes set the replacement reason. submitReorder sends the user and the reason to the
 * repository and turns the outcome into a result code on the observable, which the activity reacts
 * to.
 */
package de.jaltavo.app.ui.cardmanagment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseViewModel;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetMemberResponse;
import de.jaltavo.core.data.network.api.model.responses.ReplaceCardResponse;
import de.jaltavo.core.data.network.api.model.types.ReplacementReasonType;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.logout.LogoutSubject;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * This viewModel is mainly used to reorder a card using a new reason
 */
public class ReorderCardViewModel extends BaseViewModel<ReorderCardViewModelObservable> {

    private UserManager userManager;
    private ReorderCardRepository repository;
    private LogoutSubject logoutSubject;

    @Inject
    public ReorderCardViewModel(
            UserManager userManager,
            ReorderCardRepository repository,
            LogoutSubject logoutSubject) {
        this.userManager = userManager;
        this.repository = repository;
        this.logoutSubject = logoutSubject;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            getObservable().setUser(userManager.getUser());
        } catch (UserMissingException e) {
            // With no user, logout is triggered and the observable's user stays unset.
            logoutSubject.logout();
        }
        if (savedInstanceState != null) {
            // Member data is restored from the "personal_data" entry only when the activity is
            // recreated; on first creation savedInstanceState is null and the member data stays
            // unset.
            getObservable().setMemberResponse((GetMemberResponse) savedInstanceState.getParcelable("personal_data"));
        }
    }

    public int getTitleResId() {
        return R.string.adb_myaccount_order_card;
    }

    /**
     * Defines which choice the user gave on the replacement reason screen
     */
    public void onReplacementReasonChanged(RadioGroup source, @IdRes int checkedId) {
        // Any other checked id keeps the previous reason, so the visibility getters and
        // isSubmittable stay as they were.
        if (checkedId == R.id.reorder_radioButton_lostcard) {
            getObservable().setReplacementReason(ReplacementReasonType.LOST_OR_STOLEN);
        } else if (checkedId == R.id.reorder_radioButton_damagedcard) {
            getObservable().setReplacementReason(ReplacementReasonType.BROKEN);
        }
    }

    /**
     * The request uses the user and reason the observable holds at the moment of the call.
     */
    public void submitReorder() {
        // call order card service here
        repository.replaceCard(getObservable().getUser(), getObservable().getReplacementReason(), new DisposableSingleObserver<Response<ReplaceCardResponse>>() {

            @Override
            public void onSuccess(@io.reactivex.annotations.NonNull Response<ReplaceCardResponse> value) {
                // Success is routed through onResponse, which sets code 2 without inspecting the
                // response.
                onResponse(value);
            }

            public void onResponse(@NonNull Response<ReplaceCardResponse> body) {
                // 2: card reordered
                getObservable().setResultCode(2);
            }

            // These callbacks run on the IO thread chosen in the repository, so the result-code
            // notification they trigger starts there too.
            @Override
            public void onError(@NonNull Throwable e) {
                // 1: reorder failed
                getObservable().setResultCode(1);
            }
        });
    }
}
