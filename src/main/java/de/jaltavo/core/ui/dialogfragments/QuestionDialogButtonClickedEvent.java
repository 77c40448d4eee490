/*
 * Event carrying the id of the clicked question-dialog button. ButtonType limits that id, at
 * source level only, to AlertDialog's positive and negative button constants.
 */
package de.jaltavo.core.ui.dialogfragments;

import android.support.annotation.IntDef;
import android.support.v7.app.AlertDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QuestionDialogButtonClickedEvent {
  private int buttonId;

  public QuestionDialogButtonClickedEvent(@ButtonType final int buttonId) {
    this.buttonId = buttonId;
  }

  @ButtonType
  public int getButtonId() {
    return buttonId;
  }

  @IntDef({AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE})
  @Retention(RetentionPolicy.SOURCE)
  @interface ButtonType {}
}
