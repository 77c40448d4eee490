/*
 * Runs the newsletter permission flow through NewsletterPermissionManager, using the current
 * user's token. onCreate asks whether the marketing permission is set: a true result ends as
 * ALREADY_SET, and a false result switches the page to WITHOUT_EMAIL. submitRequest then either
 * sets the permission or, in WITH_EMAIL mode, sends the entered address. Inner observers write
 * each result into the shared observable, as a view action or a new page flag, and the fragment
 * reacts to those changes. The observable is saved to and restored from the bundle under its class
 * name.
 */
package de.jaltavo.app.ui.feed.newsletterpermission;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import de.jaltavo.app.ui.BaseViewModel;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.reactive.ApiError;
import de.jaltavo.core.reactive.manager.NewsletterPermissionManager;
import de.jaltavo.core.ui.widget.FocusEditText;
import de.jaltavo.core.util.ErrorCode;
import de.jaltavo.core.util.UiUtil;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import javax.inject.Inject;

import timber.log.Timber;

public class NewsletterPermissionViewModel extends BaseViewModel<NewsletterPermissionViewModelObservable> {

	private final NewsletterPermissionManager newsletterPermissionManager;

	private final UserManager userManager;

	@Inject
	NewsletterPermissionViewModel(NewsletterPermissionManager newsletterPermissionManager, UserManager userManager) {
		this.newsletterPermissionManager = newsletterPermissionManager;
		this.userManager = userManager;
	}

	@Override
	public void onCreate(@Nullable Bundle savedViewModelState) {
		super.onCreate(savedViewModelState);
		// Hands the manager the observable's current message resource id, which stays 0 until a
		// flag has been set, before the first status request.
		newsletterPermissionManager.setMessageRes(getOmnitureViewId());
		loadNewsletterStatus();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The key is the observable's class name; onRestoreInstanceState reads the same key.
		outState.putParcelable(NewsletterPermissionViewModelObservable.class.getName(), getObservable());
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onRestoreInstanceState(@NonNull Bundle savedViewModelState) {
		super.onRestoreInstanceState(savedViewModelState);
		// If the key is missing, the injected observable stays in place.
		if (savedViewModelState.containsKey(NewsletterPermissionViewModelObservable.class.getName())) {
			setObservable((NewsletterPermissionViewModelObservable) savedViewModelState
				.getParcelable(NewsletterPermissionViewModelObservable.class.getName()));
		}
	}

	public void loadNewsletterStatus() {
		try {
			// Without a logged-in user the exception is only logged and no request is sent, so the
			// flag stays UNSET and the button stays hidden.
			final String token = userManager.getUser().getToken();
			newsletterPermissionManager.checkMarketingPermission(token, new NewsletterPermissionStatusObserver());
		} catch (UserMissingException e) {
			Timber.i(e);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		newsletterPermissionManager.dispose();
	}

	/**
	 * The tracking view id follows the page mode. For example, WITHOUT_EMAIL gives
	 * adb_permission_newsletterflag_without_mail and UNSET gives 0.
	 */
	public int getOmnitureViewId() {
		return getObservable().getMessageResId();
	}

	public void submitRequest() {
		try {
			final String token = userManager.getUser().getToken();
			// The page mode picks the request: WITHOUT_EMAIL sets the permission, WITH_EMAIL sends
			// the address, and UNSET sends nothing.
			switch (getObservable().getFlag()) {
				case NewsletterPermissionViewModelObservable.PageVisibility.WITHOUT_EMAIL:
					newsletterPermissionManager.setMarketingPermission(token, new NewsletterPermissionRequestObserver());
					break;
				case NewsletterPermissionViewModelObservable.PageVisibility.WITH_EMAIL:
					// On the editor path, isEmailValid has already required a non-blank address
					// that matches the email pattern.
					newsletterPermissionManager.updateMemberEmail(token, getObservable().getEmail().toString(), new EmailAndNewsletterPermissionRequestObserver());
					break;
				default: // no need to do anything
					break;
			}
		} catch (UserMissingException e) {
			Timber.i(e);
		}
	}

	public boolean onEditorAction(final TextView view, int actionId, KeyEvent event) {
		refreshState();
		if (getObservable().isEmailValid()) {
			submitRequest();
		}
		UiUtil.hideKeyboard(view);
		// Returns true in every case and hides the keyboard in every case, even when the address
		// was invalid and nothing was sent.
		return true;
	}

	public void onTextChanged(final FocusEditText emailEditText, Editable editable) {
		refreshState();
	}

	/**
	 * Both the editor action and each text change go through here, firing binding id 31 without
	 * changing any stored value.
	 */
	private void refreshState() {
		getObservable().notifyPropertyChanged(31);
	}

	/**
	 * Reads the status check: true becomes ALREADY_SET, which makes the fragment open the feed,
	 * and false becomes WITHOUT_EMAIL, which shows the submit button.
	 */
	private class NewsletterPermissionStatusObserver extends DisposableSingleObserver<Boolean> {
		@Override
		public void onSuccess(Boolean value) {
			handleStatus(value);
		}

		public void handleStatus(Boolean value) {
			if (value) {
				getObservable().setViewAction(NewsletterPermissionViewModelObservable.ViewActions.ALREADY_SET);
			} else {
				getObservable().setFlag(NewsletterPermissionViewModelObservable.PageVisibility.WITHOUT_EMAIL);
			}
		}

		@Override
		public void onError(Throwable throwable) {
			// Any failure of the status check becomes ERROR, which ends the screen with an error
			// snackbar.
			getObservable().setViewAction(NewsletterPermissionViewModelObservable.ViewActions.ERROR);
		}
	}

	private class NewsletterPermissionRequestObserver extends DisposableCompletableObserver {
		@Override
		public void onComplete() {
			getObservable().setViewAction(NewsletterPermissionViewModelObservable.ViewActions.FRESH_SET);
		}

		@Override
		public void onError(Throwable throwable) {
			// This error does not end the screen. The page switches to WITH_EMAIL, which shows the
			// mail field and, through notifyChange, the mail warning, so the user can enter an
			// address and submit again.
			if (isAlreadySetError(throwable)) {
				getObservable().setFlag(NewsletterPermissionViewModelObservable.PageVisibility.WITH_EMAIL);
			} else {
				getObservable().setViewAction(NewsletterPermissionViewModelObservable.ViewActions.ERROR);
			}
		}

		private boolean isAlreadySetError(Throwable throwable) {
			// Counts only an ApiError whose code equals ErrorCode.VAL00328; any other throwable
			// type returns false.
			return throwable instanceof ApiError && ErrorCode.VAL00328.equals(((ApiError) throwable).getErrorCode());
		}
	}

	private class EmailAndNewsletterPermissionRequestObserver extends DisposableCompletableObserver {
		@Override
		public void onComplete() {
			getObservable().setViewAction(NewsletterPermissionViewModelObservable.ViewActions.FRESH_SET);
		}

		@Override
		public void onError(Throwable throwable) {
			// Ignorable errors set no view action, so the screen stays in WITH_EMAIL with the
			// entered address.
			if (!isIgnorableError(throwable)) {
				getObservable().setViewAction(NewsletterPermissionViewModelObservable.ViewActions.ERROR);
			}
		}

		private boolean isIgnorableError(Throwable throwable) {
			if (throwable instanceof ApiError) {
				final String errorCode = ((ApiError) throwable).getErrorCode().errorCode;
				// matches needs the whole string to fit, so "COM-00003" is ignorable and
				// "COM-00006" is not.
				if (errorCode.matches("COM-0000[1-5]")) {
					return true;
				} else if (errorCode.matches("LOY-0024[378]")) {
					return true;
				}
			}

			return false;
		}
	}
}
