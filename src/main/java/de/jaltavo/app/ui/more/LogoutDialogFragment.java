/*
 * Shows a logout confirmation dialog and reports each step to the tracker. The constructor pulls
 * logoutSubject and trackerDelegate from the application graph. Because of that, both are set
 * before onCreateDialog uses them, including when the framework recreates the fragment through the
 * no-argument constructor. onCreateDialog tracks the page view each time it builds the dialog. It
 * wires the negative button to logout() and the positive button to dismiss(). dismiss() is
 * overridden so that the stay-logged-in path is tracked as a cancel action.
 */
package de.jaltavo.app.ui.more;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBApplication;
import de.jaltavo.app.R;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.omniture.TrackingContext;
import de.jaltavo.core.ui.progressdialog.ShowProgressDialogEvent;

import javax.inject.Inject;

public class LogoutDialogFragment extends DialogFragment implements TrackingContext {

  @Inject
  LogoutSubject logoutSubject;
  @Inject
  TrackerDelegate trackerDelegate;

  public LogoutDialogFragment() {
    PBApplication.getInstance().getGraph().inject(this);
  }

  public static LogoutDialogFragment newInstance() {
    return new LogoutDialogFragment();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Relies on onCreateDialog having already built the dialog. Disabling outside touches leaves
    // the two buttons as the way to answer.
    this.getDialog().setCanceledOnTouchOutside(false);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    trackerDelegate.omniturePage(getOmnitureViewId()).track();
    return new AlertDialog.Builder(getActivity())
               .setTitle(R.string.logout_popup_headline)
               .setMessage(R.string.logout_popup_subline)
               .setNegativeButton(R.string.logout_btn_logout, (dialog, which) -> logout())
               .setPositiveButton(R.string.logout_btn_stay_logged_in, (dialog, which) -> dismiss())
               .create();
  }

  private void logout() {
    // The progress event is posted and the continue action tracked before logoutSubject.logout()
    // starts, both with this dialog's view id.
    EventBus.getDefault().post(new ShowProgressDialogEvent(false));
    trackerDelegate.omnitureAction(R.string.adb_logoutcontinue).setViewId(getOmnitureViewId()).track();
    logoutSubject.logout();
  }

  @Override
  public void dismiss() {
    super.dismiss();
    trackerDelegate.omnitureAction(R.string.adb_logoutcancel).setViewId(getOmnitureViewId()).track();
  }

  @Override
  public int getOmnitureViewId() {
    return R.string.adb_logout_popup;
  }
}
