/*
 * Base for field validators: holds the Context used for messages and turns a string into a
 * ValidationResult.
 */
package de.jaltavo.core.ui.validation;

import android.content.Context;

public abstract class Validator {
  private final Context mContext;

  public Validator(Context context) {
    mContext = context;
  }

  public Context getContext() {
    return mContext;
  }

  public abstract ValidationResult validate(String value);
}
