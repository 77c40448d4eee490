/*
 * Borderless progress dialog built from a layout on a transparent AlertDialog window. The
 * cancelable flag is passed through the fragment arguments so it survives recreation. A user
 * cancel is posted as a ProgressDialogCanceledEvent on the default EventBus.
 */
package de.jaltavo.core.ui.progressdialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;

public class ProgressDialogFragment extends DialogFragment {

	/**
	 * @param cancelable {@code true} if the dialog should be cancelable when the user presses the backbutton.
	 * Canceling posts a {@link ProgressDialogCanceledEvent}.
	 * @return A new instance of the ProgressDialogFragment.
	 */
	public static ProgressDialogFragment newInstance(boolean cancelable) {
		Bundle args = new Bundle();
		ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
		args.putBoolean("cancelable", cancelable);
		progressDialogFragment.setArguments(args);
		return progressDialogFragment;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		boolean cancelable = getArguments().getBoolean("cancelable", false);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_No_Border);

		builder.setView(R.layout.fragment_progress_dialog);

		AlertDialog dialog = builder.create();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The flag is set on the fragment because DialogFragment copies its own cancelable flag
		// onto the dialog when it is shown.
		setCancelable(cancelable);
		return dialog;
	}

	@Override
	public void onCancel(DialogInterface di) {
		// Called on a user cancel such as the back button, but not when the dialog is dismissed in
		// code.
		EventBus.getDefault().post(new ProgressDialogCanceledEvent());
		super.onCancel(di);
	}
}
