/*
 * Binds the newsletter permission layout to its view model and turns the observable's property
 * changes into feedback for the user. It shows a snackbar warning while the mail field is visible
 * and tracks the current view. Once the view model records an outcome, it posts a sticky snackbar,
 * opens the feed in MainActivity and finishes the host activity. Event bus events either reload
 * the permission status (ReloadViewEvent) or send the request again (LoginConfirmedEvent).
 */
package de.jaltavo.app.ui.feed.newsletterpermission;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.databinding.NewsletterPermissionFragmentBinding;
import de.jaltavo.app.ui.BaseMvvmFragment;
import de.jaltavo.app.ui.feed.FeedFragment;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.core.events.LoginConfirmedEvent;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.ui.snackbar.HideSnackbarEvent;
import de.jaltavo.core.ui.snackbar.ShowSnackbarEvent;
import de.jaltavo.core.ui.snackbar.SnackbarType;

public class NewsletterPermissionFragment extends BaseMvvmFragment<NewsletterPermissionViewModel> {

	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passes false for attaching because the fragment manager inserts the returned root into
		// the container itself.
		final NewsletterPermissionFragmentBinding newsletterPermissionBinding = DataBindingUtil.inflate(inflater, getLayoutResId(),
			container, false);
		newsletterPermissionBinding.setViewModel(getViewModel());

		return newsletterPermissionBinding.getRoot();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.newsletter_permission_fragment;
	}

	@Override
	protected void injectGraph(PBGraph graph) {
		graph.inject(this);
	}

	@Override
	public void onEvent(ReloadViewEvent reloadViewEvent) {
		// Starts a new status query; the result arrives later through the observable and reaches
		// onPropertyChanged, not this method.
		getViewModel().loadNewsletterStatus();
	}

	public void onEvent(LoginConfirmedEvent loginConfirmedEvent) {
		// Resubmits with whatever page mode the observable holds at that moment; in UNSET mode
		// submitRequest sends nothing.
		getViewModel().submitRequest();
	}

	@Override
	public int getOmnitureViewId() {
		return getViewModel().getOmnitureViewId();
	}

	@Override
	protected void onPropertyChanged(Observable observable, int propertyId) {
		// data binding property ids, 0 stands for all properties
		switch (propertyId) {
			// Id 0 comes from notifyChange, which setFlag calls, so each flag change both checks
			// the mail warning and tracks the view.
			case 0:
				showMailRequiredWarning();
				trackOmnitureView();
				break;
			case 33:
				showMailRequiredWarning();
				break;
			case 69:
				trackOmnitureView();
				break;
			// 124 is the id that setViewAction notifies, so this branch runs each time the view
			// model stores an outcome.
			case 124:
				handleViewAction();
				break;
			default:
				break;
		}
	}

	/**
	 * The warning appears only in WITH_EMAIL mode, where the mail field is visible; a hide event
	 * is posted first so any current snackbar is dismissed before the warning.
	 */
	protected void showMailRequiredWarning() {
		if(getViewModel().getObservable().getMailFieldVisibility() == View.VISIBLE) {
			EventBus.getDefault().post(new HideSnackbarEvent());
			EventBus.getDefault().post(new ShowSnackbarEvent(SnackbarType.WARNING, getString(R.string.permission_newsletter_mail_needed)));
		}
	}

	private void handleViewAction() {
		int viewAction = getViewModel().getObservable().getViewAction();
		// NONE is the initial value, so nothing happens until an outcome is set; an unknown value
		// throws before any navigation starts.
		if (viewAction != NewsletterPermissionViewModelObservable.ViewActions.NONE) {
			switch (viewAction) {
				case NewsletterPermissionViewModelObservable.ViewActions.ERROR:
					// Posting sticky keeps the event stored on the bus after this activity
					// finishes, so a subscriber that registers later, such as the feed screen, can
					// still receive it.
					EventBus.getDefault().postSticky(new ShowSnackbarEvent(SnackbarType.ERROR, getString(R.string.error_default)));
					break;
				case NewsletterPermissionViewModelObservable.ViewActions.ALREADY_SET:
					EventBus.getDefault().postSticky(
						new ShowSnackbarEvent(SnackbarType.SUCCESS, getString(R.string.permission_newsletter_already_set)));
					break;
				case NewsletterPermissionViewModelObservable.ViewActions.FRESH_SET:
					// Only the fresh-set outcome is tracked; its view id is the observable's
					// message resource id.
					tracker.omnitureAction(R.string.adb_permission_newsletterflag_set).setViewId(getOmnitureViewId()).track();
					EventBus.getDefault()
						.postSticky(new ShowSnackbarEvent(SnackbarType.SUCCESS, getString(R.string.permission_newsletter_fresh_set)));
					break;
				default:
					throw new UnsupportedOperationException("Unknown ViewAction " + viewAction);
			}

			// open the feed in every case
			startActivity(MainActivity.createIntent(getContext(), FeedFragment.class, null));
			// getActivity returns null once the fragment is detached; in that case the feed is
			// started but nothing is finished.
			FragmentActivity activity = getActivity();
			if (activity != null) {
				activity.finish();
			}
		}
	}
}
