/*
 * Holds the bindable state of the newsletter permission page and derives view properties from it.
 * The page flag decides button visibility, button text, mail field visibility and the message
 * resource id, while a separate view action records the final outcome. setFlag notifies every
 * property, setViewAction notifies only id 124, and setEmail notifies ids 30 and 32. The flag,
 * message id and email go through the Parcel, but the view action is not written, so a restored
 * instance starts at NONE.
 */
package de.jaltavo.app.ui.feed.newsletterpermission;

import android.annotation.SuppressLint;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class NewsletterPermissionViewModelObservable extends BaseObservable implements Parcelable {

	/**
	 * Outcome codes; NONE means there is no outcome yet, and the fragment ignores it.
	 */
	@IntDef({ ViewActions.NONE, ViewActions.ERROR, ViewActions.ALREADY_SET, ViewActions.FRESH_SET }) @Retention(RetentionPolicy.SOURCE)
	@interface ViewActions {
		int NONE = 0;
		int ERROR = 1;
		int ALREADY_SET = 2;
		int FRESH_SET = 3;
	}

	private int viewAction = ViewActions.NONE;

	@Inject
	public NewsletterPermissionViewModelObservable() {
		// empty
		// used by dagger
	}

	/**
	 * Restores through the Parcel constructor, which must read fields in the order writeToParcel
	 * writes them.
	 */
	@SuppressWarnings("all") public static final Parcelable.Creator<NewsletterPermissionViewModelObservable> CREATOR = new Creator<NewsletterPermissionViewModelObservable>() {
		@Override
		public NewsletterPermissionViewModelObservable createFromParcel(Parcel source) {
			return new NewsletterPermissionViewModelObservable(source);
		}

		@Override
		public NewsletterPermissionViewModelObservable[] newArray(int size) {
			return new NewsletterPermissionViewModelObservable[size];
		}
	};

	@Bindable @ViewActions int getViewAction() {
		return viewAction;
	}

	void setViewAction(@ViewActions int viewAction) {
		this.viewAction = viewAction;
		// Notifies only this id, so the derived flag properties are not re-read.
		notifyPropertyChanged(124);
	}

	@IntDef({ PageVisibility.UNSET, PageVisibility.WITHOUT_EMAIL, PageVisibility.WITH_EMAIL }) @Retention(RetentionPolicy.SOURCE)
	@interface PageVisibility {
		int UNSET = 0;
		int WITHOUT_EMAIL = 1;
		int WITH_EMAIL = 2;
	}

	private int flag = PageVisibility.UNSET;
	private int messageResId;

	/** Determine if the newsletter permission flag is set or not. */
	@PageVisibility int getFlag() {
		return flag;
	}

	/**
	 * Set the newsletter permission flag. Will update the information message and enable/disable button and text field.
	 *
	 * @param flag the newsletter permission flag that should be set.
	 */
	void setFlag(@PageVisibility int flag) {
		this.flag = flag;
		// The message id is updated before notifyChange, so listeners see the id that matches the
		// new flag.
		updateMessage(flag);
		notifyChange();
	}

	@SuppressLint("SwitchIntDef")
	private void updateMessage(@PageVisibility int flag) {
		switch (flag) {
			case PageVisibility.WITHOUT_EMAIL:
				setMessageResId(R.string.adb_permission_newsletterflag_without_mail);
				break;
			case PageVisibility.WITH_EMAIL:
				setMessageResId(R.string.adb_permission_newsletterflag_with_mail);
				break;
			default:
				// UNSET, or any value outside the known modes, resets the message id to 0.
				setMessageResId(0);
				break;
		}
	}

	@Bindable @StringRes public int getMessageResId() {
		return messageResId;
	}

	private void setMessageResId(@StringRes int messageResId) {
		this.messageResId = messageResId;
	}

	@Bindable public int getButtonVisibility() {
		// only show button if we know the newsletter state
		return getFlag() != PageVisibility.UNSET ? View.VISIBLE : View.GONE;
	}

	@Bindable @StringRes
	public int getLandingPageButtonText() {
		// Any flag other than WITHOUT_EMAIL, including UNSET, gives the mail-field button text; in
		// UNSET the button is hidden anyway.
		return getFlag() == PageVisibility.WITHOUT_EMAIL ? R.string.permission_newsletter_lp_button : R.string.permission_newsletter_lp_with_mailfield_button;
	}

	@Bindable public int getMailFieldVisibility() {
		return getFlag() == PageVisibility.WITH_EMAIL ? View.VISIBLE : View.GONE;
	}

	private CharSequence email;

	@Bindable public CharSequence getEmail() {
		return email;
	}

	public void setEmail(CharSequence email) {
		this.email = email;

		notifyPropertyChanged(30);
		notifyPropertyChanged(32);
	}

	@Bindable @StringRes public int getEmailErrorResId() {
		// TODO this currently only displays errors for wrong mail addresses. The first submit with wrong values wont do anything.
		return !isEmailValid() && !StringUtils.isBlank(getEmail()) ? R.string.error_nl_perm_address_wrong : 0;
	}

	@Bindable public boolean isEmailValid() {
		return getFlag() == PageVisibility.WITHOUT_EMAIL || !StringUtils.isBlank(getEmail()) && Patterns.EMAIL_ADDRESS.matcher(getEmail()).matches();
	}

	protected NewsletterPermissionViewModelObservable(Parcel in) {
		// The read order (flag, message id, email) mirrors writeToParcel.
		flag = in.readInt();
		messageResId = in.readInt();
		email = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(flag);
		dest.writeInt(messageResId);
		TextUtils.writeToParcel(email, dest, flags);
	}
}
