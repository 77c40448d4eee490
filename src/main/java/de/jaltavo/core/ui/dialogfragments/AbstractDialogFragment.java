/*
 * Base for two-button dialogs. A click on the positive or negative button goes to the subclass's
 * onButtonClicked, and then the dialog is dismissed. Any other button id throws
 * IllegalStateException.
 */
package de.jaltavo.core.ui.dialogfragments;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public abstract class AbstractDialogFragment extends DialogFragment implements DialogInterface.OnClickListener, IButtonClickCallback {
  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    switch (which) {
      case AlertDialog.BUTTON_POSITIVE:
      case AlertDialog.BUTTON_NEGATIVE:
        onButtonClicked(which);
        dismiss();
        break;
      default:
        throw new IllegalStateException("unknown button click");
    }
  }
}
