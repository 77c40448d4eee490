/*
 * Handles tel URLs by asking the user to confirm before opening the dialer.
 */
package de.jaltavo.core.util.url.target;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import de.jaltavo.app.R;
import de.jaltavo.core.util.PlaceholderHelper;

public class PhoneTarget extends RegexUrlTarget {

  @Override
  public Intent createIntent(Context context, String url) {
    // ACTION_DIAL only pre-fills the number in the dialer and does not place the call.
    return new Intent(Intent.ACTION_DIAL, Uri.parse(url));
  }

  @Override
  protected String getPattern() {
    return "tel:.+";
  }

  @Override
  public void handle(Context context, PlaceholderHelper placeholderHelper, String url) {
    // The intent is built up front, and the dialog's positive button launches it.
    showConfirmDialog(context, context.getString(R.string.coupons_popup_online_with_phonenumber),
        createIntent(context, url),
        context.getString(R.string.general_button_call),
        context.getString(R.string.general_button_cancel));
  }

  private void showConfirmDialog(Context context,
      String message,
      Intent intent,
      String positiveButtonText,
      String negativeButtonText) {
    // The context must be able to show a dialog window, such as an Activity. The negative button
    // has no listener, so it only dismisses the dialog.
    new AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(positiveButtonText, (dialogInterface, i) -> context.startActivity(intent))
        .setNegativeButton(negativeButtonText, null)
        .create().show();
  }
}
