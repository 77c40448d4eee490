/*
 * Loads the signed-in member's profile once, keeps it in a FormDataHolder, lets subclasses bind it
 * to form views, and sends the edited copy back to the REST API. onResume calls
 * loadMemberIfNeeded, which fetches only while memberData is null. A successful fetch wraps the
 * response, hands it to onMemberLoaded, validates the form and then calls onMemberReady. Each text
 * change goes through changeWatcher, which syncs the form, refreshes the changed flag and
 * revalidates; the save menu item shows only for loaded, changed and valid data. saveMember posts
 * a sticky result event coded by what changed and closes the activity.
 */
package de.jaltavo.app.ui.accountoverview;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseFragment;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetMemberResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.UpdateMemberResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.common.internal.data.network.api.model.types.EmailAddressType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberContactType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PhoneNumberType;
import de.jaltavo.core.common.internal.util.DateConverter;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.ApiError;
import de.jaltavo.core.reactive.ApiErrorEvent;
import de.jaltavo.core.reactive.Command;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.ui.model.FormBackBehaviour;
import de.jaltavo.core.ui.model.FormDataHolder;
import de.jaltavo.core.ui.progressdialog.HideProgressDialogEvent;
import de.jaltavo.core.ui.progressdialog.ShowProgressDialogEvent;
import de.jaltavo.core.ui.snackbar.SnackbarEventFactory;
import de.jaltavo.core.ui.widget.FocusEditText;
import de.jaltavo.core.util.ErrorCode;
import de.jaltavo.core.util.networking.NetworkUtils;

import eu.inmite.android.lib.validations.form.FormValidator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The {@link AbstractMyAccountChangeDataFragment} fragment is responsible for change of user's data.
 * When no member data is loaded yet, we fetch current member info to fill the form based on it.
 * Below we provide list of needed abstract or overridable methods for full functionality.
 *
 *
 * initViews(View view)                  -> called from onViewCreated to set up the views <br>
 * fillForm(GetMemberResponse member)      -> called with the current form data whenever a form entry changes<br>
 * onMemberReady()                       -> is called after the member was loaded and the form was validated. Can be used for additional logic.<br>
 * onMemberLoaded(GetMemberResponse member)  -> called with the freshly loaded member data <br>
 * onMemberUpdated(UpdateMemberResponse member)-> called when saving fails with an address correction response.
 * <p>
 * To fill form and to pull changes from it we use helper {@link FormDataHolder}<br>
 * "feature" memberData  stores member data for communication with rest client.
 * "feature" savedData will hold latest fetched profile data. This needed to compare profile with current data.
 * "feature" currentData will hold actual form data. This data will be send to rest client.
 * <p>
 * {@link FormBackBehaviour} Class provides method for back behaviour logic
 */
public abstract class AbstractMyAccountChangeDataFragment extends BaseFragment implements
		MyAccountChangeDataActivity.OnBackPressedListener {

	/**
	 * Serves both the initial getMember request and the updateMember request in saveMember.
	 */
	@Inject
	RestApiCore restApi;
	/**
	 * A Provider rather than a single instance, so each request gets its own ErrorCommand from
	 * get() and configures its tracking page separately.
	 */
	@Inject
	Provider<ErrorCommand> errorCommandProvider;
	/**
	 * Passed to every new FormDataHolder created when a member response arrives.
	 */
	@Inject
	Gson gson;
	/**
	 * Supplies the token for both requests; saveMember also writes the updated user back through
	 * it.
	 */
	@Inject
	UserManager userManager;

    @Inject
    LogoutSubject logoutSubject;

	/**
	 * Stays null until the first successful fetch; null is the signal to load and also hides the
	 * save item and disables the back-press check.
	 */
	protected FormDataHolder<GetMemberResponse> memberData;
	/**
	 * Not assigned here; subclasses must set it before any text change or back press reaches it,
	 * since the watcher calls it without a null check.
	 */
	protected FormBackBehaviour backBehaviour;
	protected View contentView;
	/**
	 * Views that currently show an error, kept so the next validation can clear the ones that now
	 * pass.
	 */
	private List<FocusEditText> errorFields = new ArrayList<>();
	/**
	 * Result of the last validation, read by onCreateOptionsMenu to decide whether the save item
	 * is shown.
	 */
	protected boolean formValid;
    @Inject
    UserContextManager userContextManager3;

    @Inject
    DateConverter dateConverter;

    @Inject
    NetworkUtils networkUtils;

    /**
	 * Listener for data that form entries are changed
	 */
	protected TextWatcher changeWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Skips callbacks while the fragment is detached, because validateForm needs
			// getActivity() to refresh the menu.
			if(isAdded() && getActivity() != null) {
				// Runs before updateChanged so the changed flag compares the data after this edit
				// has been taken over, not the state before it.
				fillForm(memberData.getCurrentData());
				memberData.updateChanged();
				backBehaviour.cancelPendingHide();
				validateForm();
			}
		}

		@Override
		public void afterTextChanged(Editable changedFieldField) {

		}
	};


	/**
	 * Error markers are replaced rather than stacked. Example: fields A and B showed errors and
	 * now B and C fail. removeAll leaves A, which is cleared, and the list becomes B and C.
	 */
	protected void validateForm(){
		FormValidator.validate(AbstractMyAccountChangeDataFragment.this, (result, errors)-> {
			List<FocusEditText> newErrorFields = new ArrayList<>();
			for (FormValidator.ValidationFail error: errors) {
				if(error.view instanceof  FocusEditText){
					((FocusEditText) error.view).setError(error.message);
					newErrorFields.add((FocusEditText) error.view);
				}
			}
            //of the previous error fields, keep only those that are no longer erroneous
            errorFields.removeAll(newErrorFields);
			//remove all errors from widgets, that are not erroneous anymore
			for (FocusEditText focusEditText: errorFields) {
				focusEditText.setError(null);
			}

			//set new errors
			errorFields.clear();
			errorFields.addAll(newErrorFields);


			//so we know, whether the save button should be shown or not
			this.formValid = result;
			// Makes onCreateOptionsMenu run again so the save item follows the new formValid
			// value.
			getActivity().invalidateOptionsMenu();

		});
	}

	@Override
	protected void injectGraph(PBGraph graph) {
		graph.inject(this);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_my_account_change_data;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		initViews(view);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so a screen whose earlier load failed tries again, while already
		// loaded data is never refetched or overwritten.
		loadMemberIfNeeded();
	}

	@Override
	public void onEvent(ReloadViewEvent event){
	}

	@Override
	public int getOmnitureViewId() {
		return R.string.adb_myaccount_change_userdata;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_change_data, menu);
		// Example: data loaded and valid but unchanged gives false and the item stays hidden;
		// editing a field flips hasChanged and it appears.
		menu.findItem(R.id.action_save).setVisible(this.memberData != null && memberData.hasChanged() && formValid);
	}

	protected void loadMemberIfNeeded(){
		// Without a stored user there is no token to load with, so the screen closes.
		if (memberData == null) try {
			fetchMember(userManager.getUser().getToken());
		} catch (UserMissingException e) {
			getActivity().finish();
		}
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child activity returning result code 6541 closes this screen as well.
        if (6541 == resultCode) {
            getActivity().finish();
        }
    }

    /**
     * The progress dialog is shown on subscribe and hidden after the request ends, on success or
     * failure. Errors go to an ErrorCommand tracked under the account overview page.
     */
    private void fetchMember(String token){
		addDisposable(restApi
				.getMember(token)
				.compose(Transformers.singleTransformer())
				.compose(Transformers.withErrorHandling(getContext()))
				.doOnSubscribe((Disposable disposable1)-> EventBus.getDefault().post(new ShowProgressDialogEvent(false)))
				.doAfterTerminate(() -> EventBus.getDefault().post(new HideProgressDialogEvent()))
				.subscribe(response -> {
					// An empty response or a missing body closes the screen instead of leaving an
					// empty form.
					if (response != null && response.body() != null) {
						memberData = new FormDataHolder<>(GetMemberResponse.class, gson);
						memberData.setCurrentData(response.body());
						onMemberLoaded(memberData.getCurrentData());
						// Runs after onMemberLoaded so it checks whatever state the subclass built
						// from the member, and sets formValid before onMemberReady.
						validateForm();
						onMemberReady();
					} else
						getActivity().finish();
				}, errorCommandProvider.get().setTrackingPageRes(R.string.adb_myaccount_overview)));
	}

	/**
	 * Returns null only when the new number is blank and there is no contact info at all.
	 * Otherwise it passes the existing mobile number, or null, on to createPhoneNumber.
	 */
	protected PhoneNumberType convertMobileNumber(String newNumber, MemberContactType contactType) {
		return StringUtils.isBlank(newNumber) && contactType == null ? null
				: createPhoneNumber(newNumber, contactType == null ? null : contactType.mobileNumber);
	}

	/**
	 * Returns null for a blank number with no existing entry. Otherwise it creates a new object
	 * that holds only the given number. Example: "" with an existing number gives a
	 * PhoneNumberType whose number is "".
	 */
	private PhoneNumberType createPhoneNumber(String newNumber, PhoneNumberType existingNumber) {
		if (StringUtils.isBlank(newNumber) && existingNumber == null) {
			return null;
		}

		PhoneNumberType newPhoneNumber = new PhoneNumberType();

		newPhoneNumber.number = newNumber;

		return newPhoneNumber;
	}

	/**
	 * True when exactly one side has an email, or when both exist and are not equal. Example:
	 * saved is null and current has an address, so the result is true. Both null gives false.
	 */
	protected boolean hasEmailChanged() {
		MemberContactType previousContactInfo = this.memberData.getSavedData().contactInfo;
		MemberContactType updatedContactInfo = this.memberData.getCurrentData().contactInfo;

		EmailAddressType previousEmail = previousContactInfo == null ? null : previousContactInfo.emailAddress;
		EmailAddressType updatedEmail = updatedContactInfo == null ? null : updatedContactInfo.emailAddress;

		return previousEmail == null && updatedEmail != null || updatedEmail == null && previousEmail != null ||
				(updatedEmail != null && !updatedEmail.equals(previousEmail)) || (previousEmail != null && !previousEmail.equals(updatedEmail));
	}


	/**
	 * Compares with equals on the current address, so the current data must carry a non-null
	 * postalAddress.
	 */
	protected boolean hasAddressChanged(){
		return !this.memberData.getCurrentData().postalAddress.equals(this.memberData.getSavedData().postalAddress);
	}

	protected abstract void onMemberLoaded(GetMemberResponse member);

	/**
	 * Called by the save error handler with the response carried by the error, before any address
	 * snackbar is posted.
	 */
	protected abstract void onMemberUpdated(UpdateMemberResponse response);

	protected abstract void onMemberReady();

	protected abstract void fillForm(GetMemberResponse profile);

	protected abstract void initViews(View view);

    /**
     * Both the edited and the saved data are sent. On success an email change takes priority: code
     * 1 for email, 2 for address only, and 0 otherwise. Failures go first through
     * createErrorHandler, then through the chained ErrorCommand.
     */
    protected void saveMember(User user) {
        addDisposable(restApi.updateMember(user.getToken(), memberData.getCurrentData(), memberData.getSavedData())
                .compose(Transformers.singleTransformer())
                .compose(Transformers.withErrorHandling(getContext()))
                .doOnSubscribe((Disposable disposable) -> EventBus.getDefault().post(new ShowProgressDialogEvent(true)))
                .doAfterTerminate(() -> EventBus.getDefault().post(new HideProgressDialogEvent()))
                .subscribe(response -> {
                    if (hasEmailChanged()) {
                        EventBus.getDefault().postSticky(new MyAccountChangeDataEvent(1));
                        // The stored user takes the new address as its email alias and is
                        // persisted before the screen closes.
                        user.setAlias(memberData.getCurrentData().contactInfo.emailAddress.address, AliasType.EMAIL.getAliasType());
                        userManager.saveUser(user);
                    } else if (hasAddressChanged()) {
                        EventBus.getDefault().postSticky(new MyAccountChangeDataEvent(2));
                    } else {
                        EventBus.getDefault().postSticky(new MyAccountChangeDataEvent(0));
                    }
                    getActivity().finish();
                }, createErrorHandler().setNext(errorCommandProvider.get().setTrackingPageRes(getOmnitureViewId()))));
    }

    /**
     * Handles only an ApiError with code VAL00328 whose UpdateMemberResponse carries
     * addressCorrectness. onMemberUpdated is called whenever that correctness is present.
     * Result.Return comes only when getUniservError maps the correctness to a code; every other
     * case returns Result.Continue for the next command.
     */
    private Command<Throwable> createErrorHandler() {
        return new Command<Throwable>() {

            @Override
            protected Result process(Throwable throwable) {
                if (throwable instanceof ApiError) {
                    ApiError apiError = (ApiError) throwable;

                    if (apiError.getErrorCode().equals(ErrorCode.VAL00328)) {
                        // The cast relies on this error code always carrying an
                        // UpdateMemberResponse.
                        UpdateMemberResponse response = (UpdateMemberResponse) apiError.getResponse();

                        if (response.addressCorrectness != null) {
                            onMemberUpdated(response);

                            ErrorCode postalAddressError = ErrorCode.getUniservError(
                                    response.addressCorrectness.postalAddressCorrectness);

                            if (postalAddressError != null) {
                                // The error event and a snackbar built from the mapped code are
                                // both posted before the chain stops.
                                EventBus.getDefault().post(new ApiErrorEvent(throwable));
                                EventBus.getDefault().post(
                                        SnackbarEventFactory.fromErrorCode(getContext(), postalAddressError));
                                return Result.Return;
                            }
                        }
                    }
                }
                return Result.Continue;
            }

        };
    }

    /**
     * Returning true consumes the back press. That happens only for loaded, changed data when
     * backBehaviour.showToast() returns true; otherwise the activity handles back normally.
     */
    @Override
	public boolean handleBackPressed() {
		if(this.memberData != null&& memberData.hasChanged() && backBehaviour.showToast()){
			return true;
		}
		return false;
	}


}
