/*
 * Relogin mask whose secret field accepts 8 to 255 characters and shows the invalid-password
 * message otherwise.
 */
package de.jaltavo.core.ui.login;

import android.content.Context;
import android.util.AttributeSet;

import de.jaltavo.app.R;
import de.jaltavo.core.ui.validation.DynamicValidator;
import de.jaltavo.core.ui.validation.ValidationParams;
import de.jaltavo.core.ui.validation.Validator;

public class ReloginMaskView extends AbstractReloginMaskView {

	public ReloginMaskView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ReloginMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public Validator createSecretValidator() {
		// "." skips line terminators, so a 10-character value passes while 7 characters fail.
		return new DynamicValidator(new ValidationParams("^.{8,255}$", this.getContext().getString(R.string.invalid_password)));
	}
}
