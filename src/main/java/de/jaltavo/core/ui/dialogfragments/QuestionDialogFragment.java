/*
 * Builds a non-cancelable alert dialog whose title, message and two button labels are string
 * resource ids read from the arguments under headline, message, positive and negative. Both
 * buttons report to this fragment, and a click posts a QuestionDialogButtonClickedEvent on the
 * default EventBus.
 */
package de.jaltavo.core.ui.dialogfragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import de.greenrobot.event.EventBus;

public class QuestionDialogFragment extends AbstractDialogFragment {
  @Override
  @NonNull
  public Dialog onCreateDialog(final Bundle savedInstanceState) {
    return new AlertDialog.Builder(getActivity())
               .setTitle(getArguments().getInt("headline"))
               .setMessage(getArguments().getInt("message"))
               .setPositiveButton(getArguments().getInt("positive"), this)
               .setNegativeButton(getArguments().getInt("negative"), this)
               .setCancelable(false)
               .create();
  }

  @Override
  public void onButtonClicked(@QuestionDialogButtonClickedEvent.ButtonType final int which) {
    EventBus.getDefault().post(new QuestionDialogButtonClickedEvent(which));
  }
}
