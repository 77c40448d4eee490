/*
 * Progress button that enables itself from the state of the input views it watches. addValidation
 * registers the button as each view's dependant, and views then call onValidationChanged, which
 * enables the button only if every view is valid. setLoginEnabled switches all watched views, the
 * progress indicator and the button together. While it is off, validation changes are ignored.
 */
package de.jaltavo.core.ui.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import de.jaltavo.core.ui.widget.ProgressButtonWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Widget for login button
 *
 *
 */
public class LoginButtonWidget extends ProgressButtonWidget implements IValidationDependant {

    private final List<IViewValidation> validations = new ArrayList<>();
    /**
     * False while a login runs, so input changes cannot re-enable the button.
     */
    private boolean validationEnabled = true;

    public LoginButtonWidget(Context context) {
        this(context, null);
    }

    public LoginButtonWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginButtonWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Add a validation to observe
     *
     * @param view the view
     */
    public void addValidation(IViewValidation view) {
        view.setValidationDependant(this);
        validations.add(view);
    }

    @Override
    public void onValidationChanged() {
        if (validationEnabled) {
            boolean valid = true;

            for (IViewValidation dependant : validations) {
                // No short circuit: isValid runs on every view. True, false, true gives false, and
                // an empty list gives true.
                valid = dependant.isValid() ? valid : false;
            }

            setButtonEnabled(valid);
        }
    }

    @Override
    public boolean isEnabled() {
        // Reports the inner button state rather than the view's own enabled flag.
        return isButtonEnabled();
    }

    /**
     * Every added validation must be a View, since each is cast to one here.
     */
    public void setLoginEnabled(boolean enabled) {
        validationEnabled = enabled;
        for (IViewValidation validation : validations) {
            ((View) validation).setEnabled(enabled);
        }
        if (enabled) {
            hideProgress();
        } else {
            showProgress();
        }
        setButtonEnabled(enabled);
    }

}
